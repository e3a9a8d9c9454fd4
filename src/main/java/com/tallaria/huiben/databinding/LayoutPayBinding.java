/*
 * Binds the layout_pay layout, a ConstraintLayout root holding seven looked-up children: two plain
 * Views, a Guideline, three ImageViews and a TextView. inflate builds the views and hands the root
 * to bind. bind fetches each child by id in a fixed order and fails with the resource name of the
 * first one that is absent. The layout field and getRoot both refer to the root itself, so nothing
 * is looked up for it.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

/**
 * 支付选择支付方式
 * 微信支付宝
 */
public final class LayoutPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView imageWX;

  @NonNull
  public final ImageView imageZFB;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View selectedBg;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, after every child has been found, so each public field is set once and
   * is never null.
   */
  private LayoutPayBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull Guideline guideline, @NonNull ImageView hot, @NonNull ImageView imageWX,
      @NonNull ImageView imageZFB, @NonNull ConstraintLayout layout, @NonNull View selectedBg,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.guideline = guideline;
    this.hot = hot;
    this.imageWX = imageWX;
    this.imageZFB = imageZFB;
    this.layout = layout;
    this.selectedBg = selectedBg;
    this.text = text;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so its layout params come from parent.
    // The addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, and a break out of this block skips the return and
    // reaches the throw with that id. If baseView and text were both absent, only baseView would
    // be named, because it is checked first.
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hot;
      ImageView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.imageWX;
      ImageView imageWX = ViewBindings.findChildViewById(rootView, id);
      if (imageWX == null) {
        break missingId;
      }

      id = R.id.imageZFB;
      ImageView imageZFB = ViewBindings.findChildViewById(rootView, id);
      if (imageZFB == null) {
        break missingId;
      }

      // The root is the layout view itself, so it is cast rather than searched for. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.selectedBg;
      View selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutPayBinding((ConstraintLayout) rootView, baseView, guideline, hot, imageWX,
          imageZFB, layout, selectedBg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
