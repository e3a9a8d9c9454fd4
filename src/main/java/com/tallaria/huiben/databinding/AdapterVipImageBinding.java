package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

/**
 * A view binding for the XML layout file {@code R.layout.adapter_vip_image}.
 * <p>
 * To get an instance of this binding, use one of the available {@code inflate} methods.
 * <p>
 * If this binding is used in a RecyclerView adapter, use the inflate
 * method with the three arguments: the LayoutInflater,
 * the parent ViewGroup, and pass {@code false} for {@code attachToParent}.
 */
public final class AdapterVipImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline top;

  @NonNull
  public final ImageView vipImage;

  private AdapterVipImageBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline top, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.top = top;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the layout root, not parent, is returned. Parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.adapter_vip_image, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * guideline, top and vipImage must all exist under rootView, and rootView must be a
   * ConstraintLayout. Guidelines are required like any other view.
   */
  @NonNull
  public static AdapterVipImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Alphabetical lookup order decides which id is named when more than one is missing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException only after all three views were found.
      return new AdapterVipImageBinding((ConstraintLayout) rootView, guideline, top, vipImage);
    }
    // Only reached via break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
