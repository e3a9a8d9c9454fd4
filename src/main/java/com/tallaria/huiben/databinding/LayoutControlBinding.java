/*
 * Gives typed access to the views of the layout_control resource, which include page buttons, a
 * toolbar, image controls, a checkbox and a hint area. Inflate builds the tree from
 * R.layout.layout_control and sends its root to bind. Bind resolves twelve child ids and also
 * stores the root itself a second time as the layout field. Lookups run in a fixed order and stop
 * at the first absent id, which is reported in a NullPointerException. On success, every field
 * holds a non-null view captured once at bind time.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutControlBinding implements ViewBinding {
  /**
   * Same object as the layout field below. Both come from the single cast of the bound root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Not a child lookup: bind assigns the cast root here, so this field can never be reported
   * missing and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageButton pageDown;

  @NonNull
  public final ImageButton previousPage;

  @NonNull
  public final FrameLayout readerEndLayout;

  @NonNull
  public final ImageView readerExit;

  @NonNull
  public final MaterialCheckBox readerPlaySet;

  @NonNull
  public final TextView readerPlaySetText;

  @NonNull
  public final ImageView readerSetSound;

  @NonNull
  public final ImageView readerState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vipHint;

  @NonNull
  public final ConstraintLayout vipHintBg;

  /**
   * Private, so construction happens only through bind. It receives the root twice, once as
   * rootView and once as layout.
   */
  private LayoutControlBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layout, @NonNull ImageButton pageDown,
      @NonNull ImageButton previousPage, @NonNull FrameLayout readerEndLayout,
      @NonNull ImageView readerExit, @NonNull MaterialCheckBox readerPlaySet,
      @NonNull TextView readerPlaySetText, @NonNull ImageView readerSetSound,
      @NonNull ImageView readerState, @NonNull Toolbar toolbar, @NonNull TextView vipHint,
      @NonNull ConstraintLayout vipHintBg) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layout = layout;
    this.pageDown = pageDown;
    this.previousPage = previousPage;
    this.readerEndLayout = readerEndLayout;
    this.readerExit = readerExit;
    this.readerPlaySet = readerPlaySet;
    this.readerPlaySetText = readerPlaySetText;
    this.readerSetSound = readerSetSound;
    this.readerState = readerState;
    this.toolbar = toolbar;
    this.vipHint = vipHint;
    this.vipHintBg = vipHintBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent. The parent
    // argument still lets its layout params apply. Requesting attachment with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before every lookup so that, after a break, it names the first missing view in
    // this order.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given and searches only below it, so
      // the root is taken directly. This cast runs after only guideline has been checked. A root
      // that is not a ConstraintLayout therefore throws ClassCastException before the remaining
      // ids are examined.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pageDown;
      ImageButton pageDown = ViewBindings.findChildViewById(rootView, id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.previousPage;
      ImageButton previousPage = ViewBindings.findChildViewById(rootView, id);
      if (previousPage == null) {
        break missingId;
      }

      id = R.id.readerEndLayout;
      FrameLayout readerEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerEndLayout == null) {
        break missingId;
      }

      id = R.id.readerExit;
      ImageView readerExit = ViewBindings.findChildViewById(rootView, id);
      if (readerExit == null) {
        break missingId;
      }

      id = R.id.readerPlaySet;
      // findChildViewById casts to the declared type, so a view with this id but of another class
      // throws ClassCastException here and is not reported as missing.
      MaterialCheckBox readerPlaySet = ViewBindings.findChildViewById(rootView, id);
      if (readerPlaySet == null) {
        break missingId;
      }

      id = R.id.readerPlaySetText;
      TextView readerPlaySetText = ViewBindings.findChildViewById(rootView, id);
      if (readerPlaySetText == null) {
        break missingId;
      }

      id = R.id.readerSetSound;
      ImageView readerSetSound = ViewBindings.findChildViewById(rootView, id);
      if (readerSetSound == null) {
        break missingId;
      }

      id = R.id.readerState;
      ImageView readerState = ViewBindings.findChildViewById(rootView, id);
      if (readerState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vipHint;
      TextView vipHint = ViewBindings.findChildViewById(rootView, id);
      if (vipHint == null) {
        break missingId;
      }

      id = R.id.vipHintBg;
      ConstraintLayout vipHintBg = ViewBindings.findChildViewById(rootView, id);
      if (vipHintBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. rootView and layout refer to the same
      // ConstraintLayout.
      return new LayoutControlBinding((ConstraintLayout) rootView, guideline, layout, pageDown,
          previousPage, readerEndLayout, readerExit, readerPlaySet, readerPlaySetText,
          readerSetSound, readerState, toolbar, vipHint, vipHintBg);
    }
    // Example: if toolbar is the first absent id, id still holds R.id.toolbar and the message ends
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
