/*
 * Gives typed access to the views of the layout_book resource so callers skip their own id
 * lookups. An instance comes only from inflate or bind. Inflate builds the tree from
 * R.layout.layout_book and passes its root to bind. Bind finds each of the nine required child ids
 * and hands them to the private constructor. The fields keep the views found at bind time and are
 * never looked up again. If any id is absent, bind throws a NullPointerException and no partial
 * binding is returned.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutBookBinding implements ViewBinding {
  /**
   * Root of the bound tree. Bind casts the view it receives to ConstraintLayout, so a root of
   * another class throws ClassCastException, but only after all nine lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final ImageView bookBaseBg;

  @NonNull
  public final ShapeableImageView bookImgShow;

  @NonNull
  public final ConstraintLayout bookMsg;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final TextView isFree;

  @NonNull
  public final ShapeableImageView isFreeBg;

  @NonNull
  public final ShapeableImageView nameBg;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutBookBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull ImageView bookBaseBg, @NonNull ShapeableImageView bookImgShow,
      @NonNull ConstraintLayout bookMsg, @NonNull TextView bookName, @NonNull Guideline bottom,
      @NonNull TextView isFree, @NonNull ShapeableImageView isFreeBg,
      @NonNull ShapeableImageView nameBg) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.bookBaseBg = bookBaseBg;
    this.bookImgShow = bookImgShow;
    this.bookMsg = bookMsg;
    this.bookName = bookName;
    this.bottom = bottom;
    this.isFree = isFree;
    this.isFreeBg = isFreeBg;
    this.nameBg = nameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not the parent. Passing parent still lets its layout params apply to the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent view
    // in this order. Reaching the return means every one was found.
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.bookBaseBg;
      ImageView bookBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (bookBaseBg == null) {
        break missingId;
      }

      id = R.id.bookImgShow;
      ShapeableImageView bookImgShow = ViewBindings.findChildViewById(rootView, id);
      if (bookImgShow == null) {
        break missingId;
      }

      id = R.id.bookMsg;
      ConstraintLayout bookMsg = ViewBindings.findChildViewById(rootView, id);
      if (bookMsg == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.isFree;
      TextView isFree = ViewBindings.findChildViewById(rootView, id);
      if (isFree == null) {
        break missingId;
      }

      id = R.id.isFreeBg;
      ShapeableImageView isFreeBg = ViewBindings.findChildViewById(rootView, id);
      if (isFreeBg == null) {
        break missingId;
      }

      id = R.id.nameBg;
      ShapeableImageView nameBg = ViewBindings.findChildViewById(rootView, id);
      if (nameBg == null) {
        break missingId;
      }

      // The cast is the only check that the layout root is a ConstraintLayout.
      return new LayoutBookBinding((ConstraintLayout) rootView, baseView, bookBaseBg, bookImgShow,
          bookMsg, bookName, bottom, isFree, isFreeBg, nameBg);
    }
    // Example: if bookMsg is present but bookName is absent, id was last set to R.id.bookName, so
    // the message ends in id/bookName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
