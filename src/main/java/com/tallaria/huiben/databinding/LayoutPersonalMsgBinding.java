/*
 * Binds layout_personal_msg, whose ConstraintLayout root holds two TextViews and three ImageViews
 * found by id. Callers either inflate the layout or pass an existing root to bind. bind checks the
 * children in the order contactMsg, duplication, goTo, image, text, and throws with the first
 * absent id, so a partial binding is never returned.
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

public final class LayoutPersonalMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactMsg;

  @NonNull
  public final ImageView duplication;

  @NonNull
  public final ImageView goTo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView text;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private LayoutPersonalMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactMsg,
      @NonNull ImageView duplication, @NonNull ImageView goTo, @NonNull ImageView image,
      @NonNull ConstraintLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.contactMsg = contactMsg;
    this.duplication = duplication;
    this.goTo = goTo;
    this.image = image;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent, while the
    // caller's flag decides the addView. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_personal_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block takes the place of a flag: any break lands after the return with id naming
    // the missing child.
    missingId: {
      id = R.id.contactMsg;
      TextView contactMsg = ViewBindings.findChildViewById(rootView, id);
      if (contactMsg == null) {
        break missingId;
      }

      id = R.id.duplication;
      ImageView duplication = ViewBindings.findChildViewById(rootView, id);
      if (duplication == null) {
        break missingId;
      }

      id = R.id.goTo;
      ImageView goTo = ViewBindings.findChildViewById(rootView, id);
      if (goTo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layout and the root are one object, cast twice.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutPersonalMsgBinding((ConstraintLayout) rootView, contactMsg, duplication,
          goTo, image, layout, text);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
