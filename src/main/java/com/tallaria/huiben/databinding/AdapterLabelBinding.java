/*
 * Holds the baseView and label children of the adapter_label layout under its ConstraintLayout
 * root. inflate builds the views and hands the root to bind. bind resolves both IDs in turn, then
 * builds the holder or throws naming the first one not found.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

public final class AdapterLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view class under baseView is accepted.
   */
  @NonNull
  public final View baseView;

  @NonNull
  public final TextView label;

  private AdapterLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false. The addView call below
    // attaches the root and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLabelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup, it still holds the ID that could not
    // be found for the error message.
    int id;
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      // label is only checked after baseView is found; if both are missing, the message names
      // baseView.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterLabelBinding((ConstraintLayout) rootView, baseView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
