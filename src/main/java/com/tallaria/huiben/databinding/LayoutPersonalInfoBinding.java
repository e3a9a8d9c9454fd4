/*
 * Binds the layout_personal_info layout: the root ConstraintLayout, two ShapeableImageViews, two
 * TextViews and one ImageView. inflate produces the root and passes it to bind, which looks up
 * each child by id in declaration order. If a child is missing, bind throws and names the first
 * one it could not find. layout is the root cast to ConstraintLayout, the same object getRoot
 * returns.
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
 * 个人信息
 */
public final class LayoutPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView headPortraits;

  @NonNull
  public final ShapeableImageView headPortraitsCase;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView memberMsg;

  @NonNull
  public final TextView userNameRegister;

  @NonNull
  public final ImageView vipStateImage;

  /**
   * Reached only from bind once all five child lookups succeed, so no field is null.
   */
  private LayoutPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView headPortraits,
      @NonNull ShapeableImageView headPortraitsCase, @NonNull ConstraintLayout layout,
      @NonNull TextView memberMsg, @NonNull TextView userNameRegister,
      @NonNull ImageView vipStateImage) {
    this.rootView = rootView;
    this.headPortraits = headPortraits;
    this.headPortraitsCase = headPortraitsCase;
    this.layout = layout;
    this.memberMsg = memberMsg;
    this.userNameRegister = userNameRegister;
    this.vipStateImage = vipStateImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id still set to the view just tried. The code after
    // the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.headPortraits;
      ShapeableImageView headPortraits = ViewBindings.findChildViewById(rootView, id);
      if (headPortraits == null) {
        break missingId;
      }

      id = R.id.headPortraitsCase;
      ShapeableImageView headPortraitsCase = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitsCase == null) {
        break missingId;
      }

      // No lookup is needed for layout, because it is the root; it never sets id and so can never
      // be the name reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.memberMsg;
      TextView memberMsg = ViewBindings.findChildViewById(rootView, id);
      if (memberMsg == null) {
        break missingId;
      }

      id = R.id.userNameRegister;
      TextView userNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (userNameRegister == null) {
        break missingId;
      }

      id = R.id.vipStateImage;
      ImageView vipStateImage = ViewBindings.findChildViewById(rootView, id);
      if (vipStateImage == null) {
        break missingId;
      }

      return new LayoutPersonalInfoBinding((ConstraintLayout) rootView, headPortraits,
          headPortraitsCase, layout, memberMsg, userNameRegister, vipStateImage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception says
    // which view the layout file lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
