/*
 * Maps the activity_add_feedback layout onto 21 typed references: six radio buttons, five
 * guidelines, a list, two text inputs with image backgrounds, labels, a submit button, a nested
 * ConstraintLayout, and the included title. inflate creates the tree and delegates to bind. bind
 * checks each id in a fixed order and stops at the first one that is missing, so an error names
 * only that single view. A binding is only returned once all 21 lookups succeed, and the private
 * constructor then stores them unchanged.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bug, content, design, function, online and other are held as six separate RadioButton
   * references; this class does not group them or track which one is checked, so that state must
   * be read from the buttons themselves.
   */
  @NonNull
  public final RadioButton bug;

  @NonNull
  public final RadioButton content;

  @NonNull
  public final RadioButton design;

  @NonNull
  public final RadioButton function;

  /**
   * The five Guideline fields are ConstraintLayout positioning helpers that draw nothing; they are
   * exposed mainly so their positions can be read or adjusted in code.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Nothing here assigns an adapter or layout manager, so the list stays empty until the caller
   * configures this RecyclerView.
   */
  @NonNull
  public final RecyclerView imageShowList;

  @NonNull
  public final RadioButton online;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final MaterialButton submitFeedback;

  @NonNull
  public final ShapeableImageView suggestBg;

  /**
   * suggestMsgInput and titleInput are the two editable fields; their current text is read
   * directly from these references.
   */
  @NonNull
  public final EditText suggestMsgInput;

  /**
   * Unlike typeLayout, which is a plain view reference, the included title layout is wrapped in
   * its own binding.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final ShapeableImageView titleInputBg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Private so every instance passes through bind's null checks first; the argument order matches
   * the field order and must be kept in step with the call in bind.
   */
  private ActivityAddFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton bug, @NonNull RadioButton content, @NonNull RadioButton design,
      @NonNull RadioButton function, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTitle, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView imageShowList, @NonNull RadioButton online, @NonNull RadioButton other,
      @NonNull MaterialButton submitFeedback, @NonNull ShapeableImageView suggestBg,
      @NonNull EditText suggestMsgInput, @NonNull LayoutTitleBinding title,
      @NonNull EditText titleInput, @NonNull ShapeableImageView titleInputBg,
      @NonNull TextView titleText, @NonNull ConstraintLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bug = bug;
    this.content = content;
    this.design = design;
    this.function = function;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTitle = guidelineTitle;
    this.guidelineTop = guidelineTop;
    this.imageShowList = imageShowList;
    this.online = online;
    this.other = other;
    this.submitFeedback = submitFeedback;
    this.suggestBg = suggestBg;
    this.suggestMsgInput = suggestMsgInput;
    this.title = title;
    this.titleInput = titleInput;
    this.titleInputBg = titleInputBg;
    this.titleText = titleText;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so that the inflated root, not
    // the parent, is what gets bound; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_feedback, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException on
    // addView, so callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, and a null result breaks out of this block, so
    // the code after it always reports the id that failed.
    missingId: {
      id = R.id.bug;
      RadioButton bug = ViewBindings.findChildViewById(rootView, id);
      if (bug == null) {
        break missingId;
      }

      id = R.id.content;
      RadioButton content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.design;
      RadioButton design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.function;
      RadioButton function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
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

      id = R.id.guidelineTitle;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageShowList;
      // The generic lookup is cast to the declared type, so a view carrying this id that is not a
      // RecyclerView fails with ClassCastException instead of being reported as missing.
      RecyclerView imageShowList = ViewBindings.findChildViewById(rootView, id);
      if (imageShowList == null) {
        break missingId;
      }

      id = R.id.online;
      RadioButton online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.submitFeedback;
      MaterialButton submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.suggestBg;
      ShapeableImageView suggestBg = ViewBindings.findChildViewById(rootView, id);
      if (suggestBg == null) {
        break missingId;
      }

      id = R.id.suggestMsgInput;
      EditText suggestMsgInput = ViewBindings.findChildViewById(rootView, id);
      if (suggestMsgInput == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's own views are bound here, so a problem inside the include surfaces before
      // titleInput and the remaining ids are checked.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.titleInput;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.titleInputBg;
      ShapeableImageView titleInputBg = ViewBindings.findChildViewById(rootView, id);
      if (titleInputBg == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityAddFeedbackBinding((ConstraintLayout) rootView, bug, content, design,
          function, guidelineBottom, guidelineEnd, guidelineStart, guidelineTitle, guidelineTop,
          imageShowList, online, other, submitFeedback, suggestBg, suggestMsgInput, binding_title,
          titleInput, titleInputBg, titleText, typeLayout, typeText);
    }
    // For example, if only typeText is absent, all twenty earlier lookups succeed, id is left at
    // R.id.typeText, and the message ends with its name in the form package:id/typeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
