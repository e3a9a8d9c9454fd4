/*
 * Gives typed access to the three child views of the layout_item_fow1 resource: a base view and
 * two image views. Inflate builds that layout and hands its root to bind. Bind checks baseView,
 * image and imageFrame in order, then builds the binding with the root cast to ConstraintLayout.
 * The first absent id stops binding with a NullPointerException that names it.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

public final class LayoutItemFow1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFrame;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private LayoutItemFow1Binding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull ImageView image, @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.image = image;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFow1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and attached separately. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_fow1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFow1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so a break leaves it on the view that was not found.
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

      // Unlike the layout_item_fow binding, there is no text view here; only the three views above
      // are required.
      return new LayoutItemFow1Binding((ConstraintLayout) rootView, baseView, image, imageFrame);
    }
    // Example: if baseView and image exist but imageFrame does not, the message ends in
    // id/imageFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
