/*
 * Binds the views of the activity_log_in layout into final fields of a single object, reached
 * through either inflate overload or directly through bind on an existing tree. bind checks each
 * id in a fixed sequence and treats the input and title ids as included layouts, building a
 * LayoutPhoneVerifyInputBinding and a LayoutTitleBinding from them so their children are reached
 * through nested fields. The first id that cannot be found stops the lookup and is reported by
 * name in a NullPointerException, so a partly populated instance is never returned.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLogInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomBtn;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconWX;

  /**
   * Nested binding for the view under the input id; its own fields reach the controls inside that
   * included layout.
   */
  @NonNull
  public final LayoutPhoneVerifyInputBinding input;

  @NonNull
  public final MaterialButton logInPhone;

  @NonNull
  public final MaterialButton logInWXBtn;

  @NonNull
  public final CheckBox privacyAgreement;

  @NonNull
  public final MaterialButton switchingLoginMode;

  /**
   * Same nested form as input, built from the view under the title id.
   */
  @NonNull
  public final LayoutTitleBinding title;

  private ActivityLogInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineBottomBtn,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView iconWX,
      @NonNull LayoutPhoneVerifyInputBinding input, @NonNull MaterialButton logInPhone,
      @NonNull MaterialButton logInWXBtn, @NonNull CheckBox privacyAgreement,
      @NonNull MaterialButton switchingLoginMode, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomBtn = guidelineBottomBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.iconWX = iconWX;
    this.input = input;
    this.logInPhone = logInPhone;
    this.logInWXBtn = logInWXBtn;
    this.privacyAgreement = privacyAgreement;
    this.switchingLoginMode = switchingLoginMode;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout handed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout's own root, which bind needs; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding these ids, including one inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a lookup fails and control breaks out of this
    // block, the message below names that exact view; lookups after it never run.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineBottomBtn;
      Guideline guidelineBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomBtn == null) {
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

      id = R.id.iconWX;
      ImageView iconWX = ViewBindings.findChildViewById(rootView, id);
      if (iconWX == null) {
        break missingId;
      }

      id = R.id.input;
      // Fetched as a plain View, since LayoutPhoneVerifyInputBinding handles the structure inside
      // it.
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // Binding the included layout happens mid-sequence, so an exception from its own bind stops
      // the checks for logInPhone and later ids.
      LayoutPhoneVerifyInputBinding binding_input = LayoutPhoneVerifyInputBinding.bind(input);

      id = R.id.logInPhone;
      MaterialButton logInPhone = ViewBindings.findChildViewById(rootView, id);
      if (logInPhone == null) {
        break missingId;
      }

      id = R.id.logInWXBtn;
      MaterialButton logInWXBtn = ViewBindings.findChildViewById(rootView, id);
      if (logInWXBtn == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      CheckBox privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.switchingLoginMode;
      MaterialButton switchingLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (switchingLoginMode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast fails with ClassCastException if the root was not a ConstraintLayout, even though
      // all children were found.
      return new ActivityLogInBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineBottomBtn, guidelineEnd, guidelineStart, guidelineTop, iconWX, binding_input,
          logInPhone, logInWXBtn, privacyAgreement, switchingLoginMode, binding_title);
    }
    // For example, a tree without privacyAgreement ends here with id equal to
    // R.id.privacyAgreement and a message ending in id/privacyAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
