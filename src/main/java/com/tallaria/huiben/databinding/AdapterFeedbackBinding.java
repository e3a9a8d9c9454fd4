/*
 * Holds direct references to the eight child views of the adapter_feedback layout, so a list item
 * can fill them without searching again. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks each required child up by ID and stops at the first one it cannot find.
 * It then either builds an immutable holder or throws with that ID's resource name. The layout's
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final TextView connect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Declared as ShapeableImageView, so the view found under typeBg must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView typeBg;

  private AdapterFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull TextView connect, @NonNull View line, @NonNull TextView state,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView type,
      @NonNull ShapeableImageView typeBg) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.connect = connect;
    this.line = line;
    this.state = state;
    this.time = time;
    this.title = title;
    this.type = type;
    this.typeBg = typeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false. Attaching happens in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup returns null, the block is left with
    // id still set to that ID, so the exception names the first missing view.
    int id;
    missingId: {
      // Each lookup searches the views below the root, not the root itself, and the IDs are
      // checked in a fixed order from baseView to typeBg.
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.connect;
      TextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeBg;
      ShapeableImageView typeBg = ViewBindings.findChildViewById(rootView, id);
      if (typeBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type makes
      // this throw ClassCastException.
      return new AdapterFeedbackBinding((ConstraintLayout) rootView, baseView, connect, line, state,
          time, title, type, typeBg);
    }
    // For example, if baseView through time are found but title is absent, id holds R.id.title
    // here, and the message ends with that entry's full resource name, in the form
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
