/*
 * Binds the adapter_search_type layout, which has a single TextView under the searchType ID inside
 * a ConstraintLayout root. inflate builds the view and calls bind. bind returns the holder, or
 * throws with the resource name of searchType when that view is absent.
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

public final class AdapterSearchTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchType;

  private AdapterSearchTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchType) {
    this.rootView = rootView;
    this.searchType = searchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attachToRoot is false. The explicit
    // addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchTypeBinding bind(@NonNull View rootView) {
    // There is only one lookup, so any exception thrown below always names searchType.
    int id;
    missingId: {
      id = R.id.searchType;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterSearchTypeBinding((ConstraintLayout) rootView, searchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
