/*
 * Exposes the views of the activity_check_version layout as typed final fields: a cancel image, a
 * background view, an image, a title, a message and an action button. inflate creates the tree and
 * hands the root to bind. bind checks each of the six ids in order and stops at the first one it
 * cannot find. Unlike the other screens, this layout has no included title, so every field is a
 * direct view reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCheckVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView rather than a button; any click handling has to be attached to this
   * reference by the caller.
   */
  @NonNull
  public final ImageView cancel;

  /**
   * Declared as a generic View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View updateBg;

  @NonNull
  public final ShapeableImageView updateImg;

  @NonNull
  public final TextView updateMsg;

  @NonNull
  public final MaterialButton updateNow;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private so that callers can obtain an instance only through bind, which has already rejected
   * any missing view.
   */
  private ActivityCheckVersionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull View updateBg, @NonNull ShapeableImageView updateImg, @NonNull TextView updateMsg,
      @NonNull MaterialButton updateNow, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.updateBg = updateBg;
    this.updateImg = updateImg;
    this.updateMsg = updateMsg;
    this.updateNow = updateNow;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done afterwards, so the object returned here is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.activity_check_version, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break out of this block leaves id pointing at the
    // view that was absent.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.updateBg;
      View updateBg = ViewBindings.findChildViewById(rootView, id);
      if (updateBg == null) {
        break missingId;
      }

      id = R.id.updateImg;
      ShapeableImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      id = R.id.updateMsg;
      TextView updateMsg = ViewBindings.findChildViewById(rootView, id);
      if (updateMsg == null) {
        break missingId;
      }

      id = R.id.updateNow;
      MaterialButton updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups are non-null; the cast also requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityCheckVersionBinding((ConstraintLayout) rootView, cancel, updateBg,
          updateImg, updateMsg, updateNow, updateTitle);
    }
    // For example, if cancel and updateBg exist but updateImg does not, id stays R.id.updateImg,
    // and the message reports it as package:id/updateImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
