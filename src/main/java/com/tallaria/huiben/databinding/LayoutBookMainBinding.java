/*
 * Gives typed access to the views of the layout_book_main resource without repeated id lookups.
 * Inflate creates the tree from R.layout.layout_book_main and forwards its root to bind. Bind
 * resolves the nine required child ids in a fixed order and passes them to the private
 * constructor. Its ids match the layout_book binding except that bookShow replaces bookMsg and is
 * looked up after bookName. A missing id makes bind throw a NullPointerException naming that id,
 * so callers never receive a binding with absent views.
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

public final class LayoutBookMainBinding implements ViewBinding {
  /**
   * Bind casts the supplied view to ConstraintLayout when it constructs the binding, so a root of
   * another class fails with ClassCastException even if every child id was found.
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
  public final TextView bookName;

  @NonNull
  public final ConstraintLayout bookShow;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final TextView isFree;

  @NonNull
  public final ShapeableImageView isFreeBg;

  @NonNull
  public final ShapeableImageView nameBg;

  /**
   * Private, so instances are made only by bind after all ten views are non-null. The fields are
   * final and stay fixed for the binding's life.
   */
  private LayoutBookMainBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull ImageView bookBaseBg, @NonNull ShapeableImageView bookImgShow,
      @NonNull TextView bookName, @NonNull ConstraintLayout bookShow, @NonNull Guideline bottom,
      @NonNull TextView isFree, @NonNull ShapeableImageView isFreeBg,
      @NonNull ShapeableImageView nameBg) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.bookBaseBg = bookBaseBg;
    this.bookImgShow = bookImgShow;
    this.bookName = bookName;
    this.bookShow = bookShow;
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
  public static LayoutBookMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent means no parent-derived layout params for the root and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself, and attachment is
    // done separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_book_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Because id is assigned before each lookup, breaking out leaves it on the first view that was
    // not found. Views checked earlier are simply discarded.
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

      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // Checked after bookName, so when both are absent the error names bookName.
      id = R.id.bookShow;
      ConstraintLayout bookShow = ViewBindings.findChildViewById(rootView, id);
      if (bookShow == null) {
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

      return new LayoutBookMainBinding((ConstraintLayout) rootView, baseView, bookBaseBg,
          bookImgShow, bookName, bookShow, bottom, isFree, isFreeBg, nameBg);
    }
    // Example: with every view present except nameBg, the last assignment was R.id.nameBg, so the
    // thrown message ends in id/nameBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
