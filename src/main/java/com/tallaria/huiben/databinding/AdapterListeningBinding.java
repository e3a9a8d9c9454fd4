package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binds the seven child views of the adapter_listening layout: three images, one text view and
 * three buttons. inflate creates the view tree and passes its root to bind. bind looks up each ID
 * in a fixed order and returns the filled holder only when every view exists. Otherwise it throws
 * with the resource name of the first missing ID. The root is cast to ConstraintLayout, so the
 * layout must use one as its root.
 */
public final class AdapterListeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView; a view of another class under bookCircle fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView bookCircle;

  @NonNull
  public final ImageView circleBg;

  @NonNull
  public final ImageView listeningBg;

  @NonNull
  public final TextView nameText;

  /**
   * next, play and previous are typed as Button, so each matching view must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button next;

  @NonNull
  public final Button play;

  @NonNull
  public final Button previous;

  private AdapterListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookCircle, @NonNull ImageView circleBg,
      @NonNull ImageView listeningBg, @NonNull TextView nameText, @NonNull Button next,
      @NonNull Button play, @NonNull Button previous) {
    this.rootView = rootView;
    this.bookCircle = bookCircle;
    this.circleBg = circleBg;
    this.listeningBg = listeningBg;
    this.nameText = nameText;
    this.next = next;
    this.play = play;
    this.previous = previous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params. The explicit
    // addView below attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListeningBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so a failed lookup leaves it pointing at the missing view for
    // the message below.
    int id;
    missingId: {
      // Lookups go from bookCircle through previous, and each search covers the views below the
      // root but not the root itself.
      id = R.id.bookCircle;
      ShapeableImageView bookCircle = ViewBindings.findChildViewById(rootView, id);
      if (bookCircle == null) {
        break missingId;
      }

      id = R.id.circleBg;
      ImageView circleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.listeningBg;
      ImageView listeningBg = ViewBindings.findChildViewById(rootView, id);
      if (listeningBg == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AdapterListeningBinding((ConstraintLayout) rootView, bookCircle, circleBg,
          listeningBg, nameText, next, play, previous);
    }
    // For example, if every view up to nameText is found but next is missing, id is R.id.next
    // here, and the message ends with its full name, such as package:id/next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
