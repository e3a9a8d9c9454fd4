/*
 * Collects the views of the activity_logout layout into final fields, resolved once by bind so
 * later code reads them without searching the tree. Both inflate overloads end in bind, which
 * searches for each id in a set sequence, wraps the views under input and title in
 * LayoutPhoneVerifyInputBinding and LayoutTitleBinding, and passes everything to the private
 * constructor. A missing id halts the sequence at that point and raises a NullPointerException
 * naming the id.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only bind can create instances; once built, none of the references change, since every field is
 * final.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView, so the view under this id must be of that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final MaterialButton cancel;

  /**
   * Nested binding built from the included layout under the input id.
   */
  @NonNull
  public final LayoutPhoneVerifyInputBinding input;

  @NonNull
  public final MaterialButton logoutAccount;

  @NonNull
  public final ImageView logoutImage;

  @NonNull
  public final TextView logoutMsg;

  @NonNull
  public final TextView logoutMsgHint;

  @NonNull
  public final TextView logoutMsgTitle;

  @NonNull
  public final Guideline startImg;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline topImg;

  /**
   * Parameter order follows the lookup order in bind, where the title binding sits between
   * startImg and top.
   */
  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImage, @NonNull MaterialButton cancel,
      @NonNull LayoutPhoneVerifyInputBinding input, @NonNull MaterialButton logoutAccount,
      @NonNull ImageView logoutImage, @NonNull TextView logoutMsg, @NonNull TextView logoutMsgHint,
      @NonNull TextView logoutMsgTitle, @NonNull Guideline startImg,
      @NonNull LayoutTitleBinding title, @NonNull Guideline top, @NonNull Guideline topImg) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.cancel = cancel;
    this.input = input;
    this.logoutAccount = logoutAccount;
    this.logoutImage = logoutImage;
    this.logoutMsg = logoutMsg;
    this.logoutMsgHint = logoutMsgHint;
    this.logoutMsgTitle = logoutMsgTitle;
    this.startImg = startImg;
    this.title = title;
    this.top = top;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated layout root, not parent, as the returned view, while parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that is only checked by the cast at the end, after all
   * lookups pass.
   */
  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets a break carry the failing id to the error path below; ids
    // after it are then not checked.
    missingId: {
      id = R.id.bgImage;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // Runs before logoutAccount is looked up, so a failure inside the included layout's bind
      // takes precedence over any missing id further down.
      LayoutPhoneVerifyInputBinding binding_input = LayoutPhoneVerifyInputBinding.bind(input);

      id = R.id.logoutAccount;
      MaterialButton logoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccount == null) {
        break missingId;
      }

      id = R.id.logoutImage;
      ImageView logoutImage = ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      id = R.id.logoutMsg;
      TextView logoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (logoutMsg == null) {
        break missingId;
      }

      id = R.id.logoutMsgHint;
      TextView logoutMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (logoutMsgHint == null) {
        break missingId;
      }

      id = R.id.logoutMsgTitle;
      TextView logoutMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutMsgTitle == null) {
        break missingId;
      }

      id = R.id.startImg;
      Guideline startImg = ViewBindings.findChildViewById(rootView, id);
      if (startImg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Same pattern as input: the plain View found under title is handed to
      // LayoutTitleBinding.bind, and any exception it throws propagates unchanged.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topImg;
      Guideline topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new ActivityLogoutBinding((ConstraintLayout) rootView, bgImage, cancel,
          binding_input, logoutAccount, logoutImage, logoutMsg, logoutMsgHint, logoutMsgTitle,
          startImg, binding_title, top, topImg);
    }
    // Converts the numeric id into its full resource name, so a missing topImg is reported with a
    // name ending in id/topImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
