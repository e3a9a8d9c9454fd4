/*
 * Wraps the adapter_guidance layout, whose only required child is a TagFlowLayout under the
 * flowLayout ID. inflate builds the tree and hands its root to bind. bind either returns a holder
 * with that child or throws with the resource name of the missing ID.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.tallaria.huiben.view.TagFlowLayout.TagFlowLayout;

public final class AdapterGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's TagFlowLayout, so a view of another class under flowLayout fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  private AdapterGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done just below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuidanceBinding bind(@NonNull View rootView) {
    // There is just one lookup, so reaching the throw always means flowLayout was absent from the
    // inflated tree.
    int id;
    missingId: {
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AdapterGuidanceBinding((ConstraintLayout) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
