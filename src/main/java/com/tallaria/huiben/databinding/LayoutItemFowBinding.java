/*
 * Gives typed access to the layout_item_fow resource, which has the same base view and two images
 * as layout_item_fow1 plus a text view. Inflate creates the layout and forwards its root to bind.
 * Bind looks up baseView, image, imageFrame and text in that order. It returns a binding only when
 * all four exist, with the root cast to ConstraintLayout. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class LayoutItemFowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFrame;

  @NonNull
  public final TextView text;

  /**
   * Private, so every instance comes from bind with all four views already non-null.
   */
  private LayoutItemFowBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull ImageView image, @NonNull ImageView imageFrame, @NonNull TextView text) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.image = image;
    this.imageFrame = imageFrame;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout root. Attachment happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_fow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the missing view.
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      // text is looked up last, so any earlier absent view is reported before it.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutItemFowBinding((ConstraintLayout) rootView, baseView, image, imageFrame,
          text);
    }
    // Example: with only text absent, id is R.id.text and the message ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
