/*
 * Wraps the activity_launch layout in an object with typed, final references: a FrameLayout, two
 * MaterialButtons, an inner ConstraintLayout, four text views, three guidelines, and a nested
 * LayoutShapeBg2Binding for the included dialog background. Both inflate overloads inflate the
 * layout and hand its root to bind. Bind resolves twelve children by id in a fixed order and only
 * then builds the object through the private constructor. The first id not found stops binding
 * with a NullPointerException naming it.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agreeUse;

  /**
   * A ConstraintLayout found by id below the root and distinct from rootView. Both share the type,
   * but only rootView comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout agreementPrivacy;

  /**
   * The fields bottom, center and top are Guidelines whose names do not say so. Bind requires them
   * like every other child.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline center;

  /**
   * Nested binding for the view at R.id.dialog_bg. The resource id is snake_case while the field
   * is camelCase, so search the layout for dialog_bg rather than dialogBg.
   */
  @NonNull
  public final LayoutShapeBg2Binding dialogBg;

  @NonNull
  public final TextView dialogHint;

  @NonNull
  public final TextView dialogHint2;

  @NonNull
  public final MaterialButton disagree;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Looked up by R.id.splash_container, with the same snake_case-to-camelCase mapping as dialogBg.
   */
  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView userAgreement;

  /**
   * Only bind calls this, passing references already checked for null; each field is set once
   * here.
   */
  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreeUse, @NonNull ConstraintLayout agreementPrivacy,
      @NonNull Guideline bottom, @NonNull Guideline center, @NonNull LayoutShapeBg2Binding dialogBg,
      @NonNull TextView dialogHint, @NonNull TextView dialogHint2, @NonNull MaterialButton disagree,
      @NonNull TextView privacyPolicy, @NonNull FrameLayout splashContainer,
      @NonNull Guideline top, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreeUse = agreeUse;
    this.agreementPrivacy = agreementPrivacy;
    this.bottom = bottom;
    this.center = center;
    this.dialogBg = dialogBg;
    this.dialogHint = dialogHint;
    this.dialogHint2 = dialogHint2;
    this.disagree = disagree;
    this.privacyPolicy = privacyPolicy;
    this.splashContainer = splashContainer;
    this.top = top;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the inflated root. When
    // attachToParent is true, a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is set before every lookup, so a break leaves it naming the first missing view. Lookups
    // after that one are skipped.
    missingId: {
      id = R.id.agreeUse;
      MaterialButton agreeUse = ViewBindings.findChildViewById(rootView, id);
      if (agreeUse == null) {
        break missingId;
      }

      id = R.id.agreementPrivacy;
      ConstraintLayout agreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agreementPrivacy == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      // Looked up as a plain View because it is only handed on to LayoutShapeBg2Binding.bind.
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }
      // This nested bind runs outside the block's null checks, so an exception from it propagates
      // unchanged rather than through the missing-id message.
      LayoutShapeBg2Binding binding_dialogBg = LayoutShapeBg2Binding.bind(dialogBg);

      id = R.id.dialogHint;
      TextView dialogHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogHint == null) {
        break missingId;
      }

      id = R.id.dialogHint2;
      TextView dialogHint2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogHint2 == null) {
        break missingId;
      }

      id = R.id.disagree;
      MaterialButton disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to ConstraintLayout here,
      // so another root class fails with a ClassCastException.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, agreeUse, agreementPrivacy,
          bottom, center, binding_dialogBg, dialogHint, dialogHint2, disagree, privacyPolicy,
          splashContainer, top, userAgreement);
    }
    // Turns the numeric id into a package:type/entry name. If the splash container were absent,
    // for example, the message would end in id/splash_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
