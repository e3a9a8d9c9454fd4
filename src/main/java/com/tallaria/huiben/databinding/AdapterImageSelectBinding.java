/*
 * Binds the adapter_image_select layout to its delete and image ImageViews under a
 * ConstraintLayout root. Both inflate overloads route through bind. bind checks that each child
 * exists before building the holder, and otherwise throws with the missing ID's resource name.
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

public final class AdapterImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  private AdapterImageSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a parent apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater only reads layout params from the parent. The
    // following addView does the attaching, so attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.adapter_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageSelectBinding bind(@NonNull View rootView) {
    // Keeps the most recent ID looked up; on a break it is the ID that returned null.
    int id;
    missingId: {
      // The order is fixed: delete first, then image. The first absent view is the only one
      // reported.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterImageSelectBinding((ConstraintLayout) rootView, delete, image);
    }
    // For example, if image is absent, the message ends with the full resource name of image, such
    // as package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
