/*
 * Wraps the activity_book_show layout in typed references to a RecyclerView, a bottom guideline,
 * the app's horizontal over-scroll container and the included title. inflate builds the view tree
 * and then calls bind. bind checks the four ids in order and throws as soon as one is absent, so a
 * returned instance always holds all four.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.tallaria.huiben.view.OverScrollLayoutHorizontal;

public final class ActivityBookShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookReadingRecord;

  @NonNull
  public final Guideline bottom;

  /**
   * This is an app-defined view type, so the layout must declare this exact class under this id.
   */
  @NonNull
  public final OverScrollLayoutHorizontal overScrollLayout;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityBookShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookReadingRecord, @NonNull Guideline bottom,
      @NonNull OverScrollLayoutHorizontal overScrollLayout, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.bookReadingRecord = bookReadingRecord;
    this.bottom = bottom;
    this.overScrollLayout = overScrollLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when requested, it is added below so that bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_book_show, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShowBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that after a break, id names the view that was not
    // found.
    missingId: {
      id = R.id.bookReadingRecord;
      RecyclerView bookReadingRecord = ViewBindings.findChildViewById(rootView, id);
      if (bookReadingRecord == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.overScrollLayout;
      // The result is cast to the declared type, so a view of some other class under this id
      // throws ClassCastException rather than taking the missing-view path.
      OverScrollLayoutHorizontal overScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (overScrollLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityBookShowBinding((ConstraintLayout) rootView, bookReadingRecord, bottom,
          overScrollLayout, binding_title);
    }
    // A missing bottom guideline, for instance, leaves id at R.id.bottom, and the exception text
    // ends with a name like package:id/bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
