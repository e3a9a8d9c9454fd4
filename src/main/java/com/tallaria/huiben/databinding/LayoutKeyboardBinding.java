/*
 * Gives typed access to the views of the layout_keyboard resource, including the custom
 * KeyBoardView, several text views, two background images and a close button. Inflate builds the
 * layout and passes its root to bind. Bind resolves eight child ids in a fixed order and gives
 * them to the private constructor with the root cast to ConstraintLayout. The first absent id ends
 * binding with a NullPointerException naming it.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.tallaria.huiben.ui.set.rest.KeyBoardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final ShapeableImageView bgInput;

  @NonNull
  public final MaterialButton closeRest;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as the custom KeyBoardView, so the view with id keyboard in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final KeyBoardView keyboard;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView resultInput;

  @NonNull
  public final TextView validationProblem;

  /**
   * Private, so instances are built only by bind once all eight views are non-null.
   */
  private LayoutKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImage, @NonNull ShapeableImageView bgInput,
      @NonNull MaterialButton closeRest, @NonNull Guideline guideline,
      @NonNull KeyBoardView keyboard, @NonNull TextView msgText, @NonNull TextView resultInput,
      @NonNull TextView validationProblem) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bgInput = bgInput;
    this.closeRest = closeRest;
    this.guideline = guideline;
    this.keyboard = keyboard;
    this.msgText = msgText;
    this.resultInput = resultInput;
    this.validationProblem = validationProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, and attachment is done by addView.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each search so that, on a break, it identifies the first view that was not
    // found.
    missingId: {
      id = R.id.bgImage;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bgInput;
      ShapeableImageView bgInput = ViewBindings.findChildViewById(rootView, id);
      if (bgInput == null) {
        break missingId;
      }

      id = R.id.closeRest;
      MaterialButton closeRest = ViewBindings.findChildViewById(rootView, id);
      if (closeRest == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The generic lookup casts to the assigned type. A view with this id that is not a
      // KeyBoardView throws ClassCastException here instead of being reported as missing.
      KeyBoardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.resultInput;
      TextView resultInput = ViewBindings.findChildViewById(rootView, id);
      if (resultInput == null) {
        break missingId;
      }

      id = R.id.validationProblem;
      TextView validationProblem = ViewBindings.findChildViewById(rootView, id);
      if (validationProblem == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new LayoutKeyboardBinding((ConstraintLayout) rootView, bgImage, bgInput, closeRest,
          guideline, keyboard, msgText, resultInput, validationProblem);
    }
    // Example: if validationProblem is the only absent view, id is R.id.validationProblem and the
    // message ends in id/validationProblem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
