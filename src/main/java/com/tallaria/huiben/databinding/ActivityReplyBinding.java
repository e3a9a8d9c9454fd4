/*
 * Binds the reply layout to typed references to its input field, message text, image list, line
 * image and buttons. inflate builds the tree from the layout and passes the root to bind, which
 * looks up the nine required children in a fixed order. The binding is built only when every
 * lookup finds its view; otherwise bind throws an exception that names the first absent ID.
 * getRoot returns the top ConstraintLayout for a screen to display.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addImageRecycler;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final Guideline guidelineReplyBottom;

  @NonNull
  public final Guideline guidelineReplyTop;

  @NonNull
  public final ImageView line;

  @NonNull
  public final EditText replyInput;

  @NonNull
  public final TextView replyMessage;

  /**
   * Private; bind is the only caller, and it calls it only after every lookup has returned
   * non-null.
   */
  private ActivityReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addImageRecycler, @NonNull View bgView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull Guideline guidelineReplyBottom,
      @NonNull Guideline guidelineReplyTop, @NonNull ImageView line, @NonNull EditText replyInput,
      @NonNull TextView replyMessage) {
    this.rootView = rootView;
    this.addImageRecycler = addImageRecycler;
    this.bgView = bgView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guidelineReplyBottom = guidelineReplyBottom;
    this.guidelineReplyTop = guidelineReplyTop;
    this.line = line;
    this.replyInput = replyInput;
    this.replyMessage = replyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the throw below with id still set to that view's ID; for
    // example, if replyInput is absent, the seven earlier lookups succeed, the message names
    // replyInput, and replyMessage is never checked.
    missingId: {
      id = R.id.addImageRecycler;
      RecyclerView addImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecycler == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.guidelineReplyBottom;
      Guideline guidelineReplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineReplyBottom == null) {
        break missingId;
      }

      id = R.id.guidelineReplyTop;
      Guideline guidelineReplyTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineReplyTop == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.replyInput;
      EditText replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.replyMessage;
      TextView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all children were found.
      return new ActivityReplyBinding((ConstraintLayout) rootView, addImageRecycler, bgView, cancel,
          confirm, guidelineReplyBottom, guidelineReplyTop, line, replyInput, replyMessage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so that the thrown
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
