/*
 * Binds layout_price, a ConstraintLayout root with eight children looked up by id: two plain
 * Views, four TextViews, a ShapeableImageView and a LinearLayout. inflate builds the tree and
 * passes its root to bind. bind fetches the children in field order and either returns a binding
 * holding all of them or throws with the resource name of the first one missing. Unlike the other
 * multi-view bindings here, this one keeps no separate layout field; the root is reachable only
 * through getRoot.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ShapeableImageView preferenceBg;

  @NonNull
  public final LinearLayout presentLayout;

  @NonNull
  public final TextView presentPriceText;

  @NonNull
  public final TextView presentRMB;

  @NonNull
  public final TextView typeText;

  /**
   * Every argument has passed a null check in bind before reaching here.
   */
  private LayoutPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull View bgView, @NonNull TextView originalPriceText,
      @NonNull ShapeableImageView preferenceBg, @NonNull LinearLayout presentLayout,
      @NonNull TextView presentPriceText, @NonNull TextView presentRMB,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.bgView = bgView;
    this.originalPriceText = originalPriceText;
    this.preferenceBg = preferenceBg;
    this.presentLayout = presentLayout;
    this.presentPriceText = presentPriceText;
    this.presentRMB = presentRMB;
    this.typeText = typeText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The view is attached by the addView below when
    // asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom. The first null breaks out with id still naming that view, so
    // later views are not searched.
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.preferenceBg;
      ShapeableImageView preferenceBg = ViewBindings.findChildViewById(rootView, id);
      if (preferenceBg == null) {
        break missingId;
      }

      id = R.id.presentLayout;
      // findChildViewById is generic, so its result is assigned straight to LinearLayout. A view
      // with this id but of another type would throw ClassCastException at this assignment.
      LinearLayout presentLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentLayout == null) {
        break missingId;
      }

      id = R.id.presentPriceText;
      TextView presentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (presentPriceText == null) {
        break missingId;
      }

      id = R.id.presentRMB;
      TextView presentRMB = ViewBindings.findChildViewById(rootView, id);
      if (presentRMB == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new LayoutPriceBinding((ConstraintLayout) rootView, baseView, bgView, originalPriceText,
          preferenceBg, presentLayout, presentPriceText, presentRMB, typeText);
    }
    // Reached only after a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
