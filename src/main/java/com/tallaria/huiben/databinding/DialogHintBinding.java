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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for the XML layout file {@code R.layout.dialog_hint}.
 * <p>
 * To get an instance of this binding, use one of the available {@code inflate} methods.
 * <p>
 * If this binding is used in a RecyclerView adapter, use the inflate
 * method with the three arguments: the LayoutInflater,
 * the parent ViewGroup, and pass {@code false} for {@code attachToParent}.
 */
public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  /**
   * Same object as rootView. It is not a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final View updateBg;

  @NonNull
  public final ShapeableImageView updateImg;

  private DialogHintBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull ConstraintLayout layout, @NonNull TextView msg,
      @NonNull TextView title, @NonNull View updateBg, @NonNull ShapeableImageView updateImg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.layout = layout;
    this.msg = msg;
    this.title = title;
    this.updateBg = updateBg;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the dialog root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs cancel, confirm, msg, title, updateBg and updateImg under rootView. A missing one throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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

      // layout is taken as the root itself, not looked up. The cast sits mid-sequence, so a
      // non-ConstraintLayout root throws ClassCastException after cancel and confirm are found but
      // before msg, title, updateBg and updateImg are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Remaining lookups continue in alphabetical order of id name.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new DialogHintBinding((ConstraintLayout) rootView, cancel, confirm, layout, msg, title,
          updateBg, updateImg);
    }
    // id here is always the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
