/*
 * Wraps the activity_guidance layout in an object holding typed, final references to a ViewPager2,
 * the custom Indicator, text and image views, and three guidelines. The two inflate overloads
 * inflate the layout and pass its root to bind. Bind looks up each of ten children by id in a
 * fixed order and only then calls the private constructor. Binding stops at the first id not found
 * and throws a NullPointerException naming it, so every instance carries non-null references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tallaria.huiben.R;
import com.tallaria.huiben.view.Indicator;

public final class ActivityGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseHint;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as the app's own Indicator class, so the view at R.id.indicator must be that class. Any
   * other class there fails on assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Indicator indicator;

  @NonNull
  public final TextView jumpOver;

  @NonNull
  public final ImageView pageDown;

  @NonNull
  public final ImageView pageUp;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded. Fields are assigned once and never
   * reassigned.
   */
  private ActivityGuidanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chooseHint,
      @NonNull ImageView contentBg, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Indicator indicator, @NonNull TextView jumpOver, @NonNull ImageView pageDown,
      @NonNull ImageView pageUp, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chooseHint = chooseHint;
    this.contentBg = contentBg;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.indicator = indicator;
    this.jumpOver = jumpOver;
    this.pageDown = pageDown;
    this.pageUp = pageUp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from.
   */
  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects. When
    // attachToParent is true, the root is added to the parent by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // Once one lookup fails, later ids are never checked.
    missingId: {
      id = R.id.chooseHint;
      TextView chooseHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseHint == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.indicator;
      Indicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.jumpOver;
      TextView jumpOver = ViewBindings.findChildViewById(rootView, id);
      if (jumpOver == null) {
        break missingId;
      }

      id = R.id.pageDown;
      ImageView pageDown = ViewBindings.findChildViewById(rootView, id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.pageUp;
      ImageView pageUp = ViewBindings.findChildViewById(rootView, id);
      if (pageUp == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast to ConstraintLayout here. A layout with
      // another root class therefore fails with a ClassCastException even when every child exists.
      return new ActivityGuidanceBinding((ConstraintLayout) rootView, chooseHint, contentBg,
          guidelineBottom, guidelineEnd, guidelineStart, indicator, jumpOver, pageDown, pageUp,
          viewPager);
    }
    // Resolves the failing numeric id to its resource name and reports it through a
    // NullPointerException. If the pager were absent, for example, the name would end in
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
