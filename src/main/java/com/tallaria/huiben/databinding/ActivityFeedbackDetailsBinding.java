/*
 * Wraps the activity_feedback_details layout in an object with one typed, final field per
 * looked-up view, so callers reach views without repeated id searches. Both inflate overloads
 * inflate the layout and pass its root to bind. Bind finds each of sixteen children by id in a
 * fixed order and only then calls the private constructor, so an instance exists only when every
 * one of them was found. The included title block is stored as its own LayoutTitleBinding rather
 * than as a plain View. The first id not found stops binding with a NullPointerException that
 * names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityFeedbackDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that class, so a layout whose top element is another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton feedbackEnd;

  @NonNull
  public final TextView feedbackTypeTitle;

  /**
   * The four guidelines are required exactly like the visible views: bind throws if any one of
   * them is missing from the layout.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final TextView replied;

  @NonNull
  public final MaterialButton reply;

  @NonNull
  public final RecyclerView replyRecycler;

  @NonNull
  public final View suggestBg;

  @NonNull
  public final TextView suggestMsg;

  @NonNull
  public final TextView suggestTime;

  @NonNull
  public final TextView suggestTitle;

  /**
   * Holds a nested binding, not a View. Bind wraps the view found under R.id.title with
   * LayoutTitleBinding.bind, so that layout's own children are reached through this field.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only path to an instance, and bind passes only references it has
   * already checked for null. Each field is assigned once here and never changes.
   */
  private ActivityFeedbackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton feedbackEnd, @NonNull TextView feedbackTypeTitle,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView imageRecycler, @NonNull TextView replied,
      @NonNull MaterialButton reply, @NonNull RecyclerView replyRecycler, @NonNull View suggestBg,
      @NonNull TextView suggestMsg, @NonNull TextView suggestTime, @NonNull TextView suggestTitle,
      @NonNull LayoutTitleBinding title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.feedbackEnd = feedbackEnd;
    this.feedbackTypeTitle = feedbackTypeTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageRecycler = imageRecycler;
    this.replied = replied;
    this.reply = reply;
    this.replyRecycler = replyRecycler;
    this.suggestBg = suggestBg;
    this.suggestMsg = suggestMsg;
    this.suggestTime = suggestTime;
    this.suggestTitle = suggestTitle;
    this.title = title;
    this.titleText = titleText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same root instance
   * on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent, when given, only supplies layout params,
    // and attaching is done by hand below. This way bind receives the layout's own root and not
    // the parent that inflating with attach would return.
    View root = inflater.inflate(R.layout.activity_feedback_details, parent, false);
    // Callers passing true must also pass a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Id is assigned
    // before each lookup, so after a break it still holds the id that was not found. Lookups run
    // in the listed order, so only the first missing view is reported.
    missingId: {
      id = R.id.feedbackEnd;
      // A null result means no view with that id exists under rootView. A view of a different
      // class at that id fails on assignment with a ClassCastException.
      MaterialButton feedbackEnd = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEnd == null) {
        break missingId;
      }

      id = R.id.feedbackTypeTitle;
      TextView feedbackTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeTitle == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageRecycler;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.replied;
      TextView replied = ViewBindings.findChildViewById(rootView, id);
      if (replied == null) {
        break missingId;
      }

      id = R.id.reply;
      MaterialButton reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.replyRecycler;
      RecyclerView replyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (replyRecycler == null) {
        break missingId;
      }

      id = R.id.suggestBg;
      View suggestBg = ViewBindings.findChildViewById(rootView, id);
      if (suggestBg == null) {
        break missingId;
      }

      id = R.id.suggestMsg;
      TextView suggestMsg = ViewBindings.findChildViewById(rootView, id);
      if (suggestMsg == null) {
        break missingId;
      }

      id = R.id.suggestTime;
      TextView suggestTime = ViewBindings.findChildViewById(rootView, id);
      if (suggestTime == null) {
        break missingId;
      }

      id = R.id.suggestTitle;
      TextView suggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title layout is wrapped only after its root view is found. LayoutTitleBinding.bind
      // runs outside this block's null checks, so anything it throws leaves this method directly
      // rather than through the missing-id message.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView to ConstraintLayout
      // happens here, after the children were found.
      return new ActivityFeedbackDetailsBinding((ConstraintLayout) rootView, feedbackEnd,
          feedbackTypeTitle, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          imageRecycler, replied, reply, replyRecycler, suggestBg, suggestMsg, suggestTime,
          suggestTitle, binding_title, titleText);
    }
    // getResourceName turns the numeric id into a package:type/entry name. If replyRecycler were
    // absent, for example, the message would end in id/replyRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
