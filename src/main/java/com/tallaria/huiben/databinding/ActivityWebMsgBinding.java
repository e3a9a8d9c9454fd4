/*
 * Gives typed access to the three views of the activity_web_msg layout. inflate creates the view
 * tree and passes its root to bind, which finds text, toolbar and webMsg by id. If one of them is
 * absent, bind throws and names the first one missing.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

public final class ActivityWebMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Typed as the AppCompat Toolbar, so the layout must use that class or a subclass for this id,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout webMsg;

  private ActivityWebMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull LinearLayout webMsg) {
    this.rootView = rootView;
    this.text = text;
    this.toolbar = toolbar;
    this.webMsg = webMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens once, below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order text, toolbar, webMsg, so if both toolbar and webMsg are missing,
    // the message names toolbar.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webMsg;
      LinearLayout webMsg = ViewBindings.findChildViewById(rootView, id);
      if (webMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityWebMsgBinding((ConstraintLayout) rootView, text, toolbar, webMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
