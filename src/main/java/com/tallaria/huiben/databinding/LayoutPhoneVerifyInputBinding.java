/*
 * Binds layout_phone_verify_input: a ConstraintLayout root holding two EditTexts and a
 * MaterialButton, found by id. inflate hands its root to bind, which requires code, phoneNumber
 * and sendCoder in that order. If one is absent, bind throws and names the first missing view.
 * layout is the root itself.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutPhoneVerifyInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final MaterialButton sendCoder;

  /**
   * Only bind calls this, with all three children found.
   */
  private LayoutPhoneVerifyInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code,
      @NonNull ConstraintLayout layout, @NonNull EditText phoneNumber,
      @NonNull MaterialButton sendCoder) {
    this.rootView = rootView;
    this.code = code;
    this.layout = layout;
    this.phoneNumber = phoneNumber;
    this.sendCoder = sendCoder;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneVerifyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneVerifyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the root receives matching layout params, but attaching is left
    // to the addView below. That addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phone_verify_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneVerifyInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so whichever lookup breaks out leaves its own id for the
    // message after the block.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Taken from the root, so no id is set and no lookup can fail for it.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sendCoder;
      MaterialButton sendCoder = ViewBindings.findChildViewById(rootView, id);
      if (sendCoder == null) {
        break missingId;
      }

      return new LayoutPhoneVerifyInputBinding((ConstraintLayout) rootView, code, layout,
          phoneNumber, sendCoder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
