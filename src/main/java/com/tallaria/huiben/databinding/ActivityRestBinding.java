/*
 * Binds the rest-screen layout, including a keyboard sub-layout, to typed references. inflate
 * builds the tree and hands its root to bind, which finds each required child by ID in a fixed
 * order. For the keyboard, bind wraps the found view in a LayoutKeyboardBinding, and that nested
 * binding is what the keyboard field holds. The instance is built only if all nine lookups
 * succeed; otherwise bind throws an exception that names the first missing ID.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final MaterialButton closeRest;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Holds a nested binding made from the child with ID keyboard, not the view itself.
   */
  @NonNull
  public final LayoutKeyboardBinding keyboard;

  @NonNull
  public final TextView restHint;

  @NonNull
  public final TextView timeShow;

  @NonNull
  public final ImageView view1;

  private ActivityRestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull MaterialButton closeRest, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull LayoutKeyboardBinding keyboard, @NonNull TextView restHint,
      @NonNull TextView timeShow, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeRest = closeRest;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.keyboard = keyboard;
    this.restHint = restHint;
    this.timeShow = timeShow;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout's own root; it is
    // added to parent afterwards only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeRest;
      MaterialButton closeRest = ViewBindings.findChildViewById(rootView, id);
      if (closeRest == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged and never reaches the
      // missing-ID message below.
      LayoutKeyboardBinding binding_keyboard = LayoutKeyboardBinding.bind(keyboard);

      id = R.id.restHint;
      TextView restHint = ViewBindings.findChildViewById(rootView, id);
      if (restHint == null) {
        break missingId;
      }

      id = R.id.timeShow;
      TextView timeShow = ViewBindings.findChildViewById(rootView, id);
      if (timeShow == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Passes the nested binding rather than the keyboard view; rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ActivityRestBinding((ConstraintLayout) rootView, bgImage, closeRest, guidelineEnd,
          guidelineStart, guidelineTop, binding_keyboard, restHint, timeShow, view1);
    }
    // Example: if timeShow is absent, the lookups up to restHint succeed, id is R.id.timeShow, and
    // the message ends with its package:id/timeShow name; view1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
