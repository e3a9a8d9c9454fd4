/*
 * Provides typed access to the activity_feedback layout: a button, two guidelines, a RecyclerView
 * and the included title. inflate inflates the layout and passes the root to bind. bind resolves
 * the five ids in order and throws on the first one that is missing, so a returned binding is
 * always complete. The title include is returned as its own LayoutTitleBinding, so its inner views
 * are reached through that object.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFeedback;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This binding sets no adapter on the list; until the caller attaches one, it shows no rows.
   */
  @NonNull
  public final RecyclerView serviceRecycler;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Private so that construction is always preceded by bind's checks; the argument order must
   * match the call in bind.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFeedback, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineStart, @NonNull RecyclerView serviceRecycler,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.addFeedback = addFeedback;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.serviceRecycler = serviceRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that bind always receives the inflated root; the
    // optional attach is done afterwards.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Callers passing true must supply a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it identifies the missing view for the
    // exception below.
    missingId: {
      id = R.id.addFeedback;
      MaterialButton addFeedback = ViewBindings.findChildViewById(rootView, id);
      if (addFeedback == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.serviceRecycler;
      RecyclerView serviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the include here means any failure inside the title's views is raised at this
      // point, after the first four lookups have already succeeded.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, addFeedback, guidelineBottom,
          guidelineStart, serviceRecycler, binding_title);
    }
    // For example, if serviceRecycler is absent, id remains R.id.serviceRecycler and the message
    // ends with package:id/serviceRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
