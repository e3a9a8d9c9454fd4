/*
 * Binds the adapter_reply layout to ten views in two groups. The first group is the my container
 * with its content, image list, inner layout, name and time views. The second is the service
 * container with its own content, name and time views. inflate creates the tree and hands the root
 * to bind. bind resolves every ID in a fixed order and returns the holder only if all ten are
 * present. Otherwise it throws naming the first absent ID. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

public final class AdapterReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container view, held by reference so callers can act on the whole group at once, for example
   * by changing its visibility.
   */
  @NonNull
  public final ConstraintLayout my;

  @NonNull
  public final TextView myReplyContent;

  /**
   * Only the reference is held. bind sets no adapter or layout manager on this RecyclerView, so it
   * shows no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView myReplyImage;

  @NonNull
  public final ConstraintLayout myReplyLayout;

  @NonNull
  public final TextView myReplyName;

  @NonNull
  public final TextView myReplyTime;

  /**
   * A second container alongside my, whose children are looked up from the root like all the
   * others.
   */
  @NonNull
  public final ConstraintLayout service;

  @NonNull
  public final TextView serviceReplyContent;

  @NonNull
  public final TextView serviceReplyName;

  @NonNull
  public final TextView serviceReplyTime;

  private AdapterReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout my,
      @NonNull TextView myReplyContent, @NonNull RecyclerView myReplyImage,
      @NonNull ConstraintLayout myReplyLayout, @NonNull TextView myReplyName,
      @NonNull TextView myReplyTime, @NonNull ConstraintLayout service,
      @NonNull TextView serviceReplyContent, @NonNull TextView serviceReplyName,
      @NonNull TextView serviceReplyTime) {
    this.rootView = rootView;
    this.my = my;
    this.myReplyContent = myReplyContent;
    this.myReplyImage = myReplyImage;
    this.myReplyLayout = myReplyLayout;
    this.myReplyName = myReplyName;
    this.myReplyTime = myReplyTime;
    this.service = service;
    this.serviceReplyContent = serviceReplyContent;
    this.serviceReplyName = serviceReplyName;
    this.serviceReplyTime = serviceReplyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params without
    // adding the root. The addView below does the attaching and needs parent to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReplyBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that returned null.
    int id;
    missingId: {
      // Each search covers every level below the root, so views inside my or service are found
      // directly rather than by searching inside those containers.
      id = R.id.my;
      ConstraintLayout my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.myReplyContent;
      TextView myReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (myReplyContent == null) {
        break missingId;
      }

      id = R.id.myReplyImage;
      RecyclerView myReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (myReplyImage == null) {
        break missingId;
      }

      id = R.id.myReplyLayout;
      ConstraintLayout myReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myReplyLayout == null) {
        break missingId;
      }

      id = R.id.myReplyName;
      TextView myReplyName = ViewBindings.findChildViewById(rootView, id);
      if (myReplyName == null) {
        break missingId;
      }

      id = R.id.myReplyTime;
      TextView myReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (myReplyTime == null) {
        break missingId;
      }

      // The service group is checked only after the whole my group has been found. A missing view
      // in my is therefore reported even if service views are missing too.
      id = R.id.service;
      ConstraintLayout service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.serviceReplyContent;
      TextView serviceReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (serviceReplyContent == null) {
        break missingId;
      }

      id = R.id.serviceReplyName;
      TextView serviceReplyName = ViewBindings.findChildViewById(rootView, id);
      if (serviceReplyName == null) {
        break missingId;
      }

      id = R.id.serviceReplyTime;
      TextView serviceReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceReplyTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterReplyBinding((ConstraintLayout) rootView, my, myReplyContent, myReplyImage,
          myReplyLayout, myReplyName, myReplyTime, service, serviceReplyContent, serviceReplyName,
          serviceReplyTime);
    }
    // For example, if myReplyImage is absent, id is R.id.myReplyImage here, and the message ends
    // with its full name, such as package:id/myReplyImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
