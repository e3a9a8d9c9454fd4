/*
 * Wraps the root ConstraintLayout of layout_shape_bg2 and exposes no child views. bind only checks
 * for null and casts, and inflate reaches it through the same bind.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallaria.huiben.R;

public final class LayoutShapeBg2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutShapeBg2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShapeBg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShapeBg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which
    // requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shape_bg2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShapeBg2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new LayoutShapeBg2Binding((ConstraintLayout) rootView);
  }
}
