/*
 * Holds direct references to the seven child views of the adapter_story layout and to its
 * ConstraintLayout root, so callers can read fields instead of repeating view lookups. Both
 * inflate overloads end in bind. bind looks each view up once, in field order, and then either
 * builds the instance or throws with the name of the first absent ID. After construction every
 * field is final and non-null, and the binding only points into the view tree it was given.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for the XML layout file {@code R.layout.adapter_story}.
 * <p>
 * To get an instance of this binding, use one of the available {@code inflate} methods.
 * <p>
 * If this binding is used in a RecyclerView adapter, use the inflate
 * method with the three arguments: the LayoutInflater,
 * the parent ViewGroup, and pass {@code false} for {@code attachToParent}.
 */
public final class AdapterStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseView;

  @NonNull
  public final TextView directionalDash;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final ShapeableImageView imageSelectedBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView nameBg;

  private AdapterStoryBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull TextView directionalDash, @NonNull ShapeableImageView image,
      @NonNull ImageView imageSelected, @NonNull ShapeableImageView imageSelectedBg,
      @NonNull TextView name, @NonNull ShapeableImageView nameBg) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.directionalDash = directionalDash;
    this.image = image;
    this.imageSelected = imageSelected;
    this.imageSelectedBg = imageSelectedBg;
    this.name = name;
    this.nameBg = nameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached;
    // the caller has to add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so control skips
    // the constructor and reaches the throw. The method returns only after all seven lookups
    // succeed.
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.directionalDash;
      TextView directionalDash = ViewBindings.findChildViewById(rootView, id);
      if (directionalDash == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSelected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.imageSelectedBg;
      ShapeableImageView imageSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameBg;
      ShapeableImageView nameBg = ViewBindings.findChildViewById(rootView, id);
      if (nameBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all seven children were found.
      return new AdapterStoryBinding((ConstraintLayout) rootView, baseView, directionalDash, image,
          imageSelected, imageSelectedBg, name, nameBg);
    }
    // getResourceName turns the int ID into its full package:type/entry name; for example, a tree
    // without nameBg gives a message ending in id/nameBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
