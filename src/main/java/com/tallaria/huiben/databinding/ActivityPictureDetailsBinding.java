/*
 * Binds the picture-details layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which finds each of the 21 required children by ID and stores them in
 * the final fields of a new instance. Callers can either inflate through this class or pass an
 * already inflated root to bind, and both paths end in the same lookups. The binding holds only
 * these references, and getRoot returns the top ConstraintLayout for a screen to display. A single
 * absent child makes bind throw instead of returning a partial binding.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after every lookup has returned a view.
 */
public final class ActivityPictureDetailsBinding implements ViewBinding {
  /**
   * Comes from the View passed to bind, cast to ConstraintLayout, so that view must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bookDelete;

  /**
   * Guideline fields are layout helpers for the constraint layout, yet bind requires them like any
   * other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline centre;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ShapeableImageView detailsImgShow;

  @NonNull
  public final TextView drawProfile;

  @NonNull
  public final TextView drawProfileMsg;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline endImg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView readNumber;

  @NonNull
  public final TextView readText;

  /**
   * A ConstraintLayout nested below the root, found by the same search beneath rootView as every
   * other child.
   */
  @NonNull
  public final ConstraintLayout snackbarLayout;

  @NonNull
  public final Guideline start;

  @NonNull
  public final MaterialButton startReading;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView unitsText;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ActivityPictureDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookDelete, @NonNull Guideline bottom, @NonNull Guideline centre,
      @NonNull TextView confirm, @NonNull ShapeableImageView detailsImgShow,
      @NonNull TextView drawProfile, @NonNull TextView drawProfileMsg, @NonNull Guideline end,
      @NonNull Guideline endImg, @NonNull ImageView imageView,
      @NonNull RecyclerView labelRecyclerView, @NonNull TextView labelText,
      @NonNull TextView readNumber, @NonNull TextView readText,
      @NonNull ConstraintLayout snackbarLayout, @NonNull Guideline start,
      @NonNull MaterialButton startReading, @NonNull TextView text, @NonNull Toolbar toolbar,
      @NonNull Guideline top, @NonNull TextView unitsText) {
    this.rootView = rootView;
    this.bookDelete = bookDelete;
    this.bottom = bottom;
    this.centre = centre;
    this.confirm = confirm;
    this.detailsImgShow = detailsImgShow;
    this.drawProfile = drawProfile;
    this.drawProfileMsg = drawProfileMsg;
    this.end = end;
    this.endImg = endImg;
    this.imageView = imageView;
    this.labelRecyclerView = labelRecyclerView;
    this.labelText = labelText;
    this.readNumber = readNumber;
    this.readText = readText;
    this.snackbarLayout = snackbarLayout;
    this.start = start;
    this.startReading = startReading;
    this.text = text;
    this.toolbar = toolbar;
    this.top = top;
    this.unitsText = unitsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the parent only supplies layout params and the
    // returned view is the layout's own root; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDetailsBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress; after a break it still names the view that
    // was not found, which the error message reports.
    int id;
    // Each failed lookup breaks out to the throw below, and only falling through to the return
    // inside this block avoids it; the lookups run in a fixed order, so only the first absent view
    // is reported.
    missingId: {
      id = R.id.bookDelete;
      // findChildViewById searches beneath rootView and returns null when no view has that ID; a
      // found view of the wrong class throws ClassCastException at this assignment rather than
      // giving null.
      MaterialButton bookDelete = ViewBindings.findChildViewById(rootView, id);
      if (bookDelete == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.centre;
      Guideline centre = ViewBindings.findChildViewById(rootView, id);
      if (centre == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.detailsImgShow;
      ShapeableImageView detailsImgShow = ViewBindings.findChildViewById(rootView, id);
      if (detailsImgShow == null) {
        break missingId;
      }

      id = R.id.drawProfile;
      TextView drawProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawProfile == null) {
        break missingId;
      }

      id = R.id.drawProfileMsg;
      TextView drawProfileMsg = ViewBindings.findChildViewById(rootView, id);
      if (drawProfileMsg == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endImg;
      Guideline endImg = ViewBindings.findChildViewById(rootView, id);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelRecyclerView;
      RecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclerView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.readNumber;
      TextView readNumber = ViewBindings.findChildViewById(rootView, id);
      if (readNumber == null) {
        break missingId;
      }

      id = R.id.readText;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.snackbarLayout;
      ConstraintLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startReading;
      MaterialButton startReading = ViewBindings.findChildViewById(rootView, id);
      if (startReading == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.unitsText;
      TextView unitsText = ViewBindings.findChildViewById(rootView, id);
      if (unitsText == null) {
        break missingId;
      }

      return new ActivityPictureDetailsBinding((ConstraintLayout) rootView, bookDelete, bottom,
          centre, confirm, detailsImgShow, drawProfile, drawProfileMsg, end, endImg, imageView,
          labelRecyclerView, labelText, readNumber, readText, snackbarLayout, start, startReading,
          text, toolbar, top, unitsText);
    }
    // Example: if the layout lacks confirm, the first three lookups succeed, id is left as
    // R.id.confirm, and the message reads "Missing required view with ID: " followed by a name of
    // the form package:id/confirm; the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
