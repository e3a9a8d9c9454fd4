/*
 * Binds the search layout to typed references for its input, its search button and image, the
 * toolbar, three RecyclerViews and the views of the type panel. inflate builds the tree from the
 * layout and passes the root to bind, which looks up the nineteen required children in a fixed
 * order. The binding is created only when every lookup finds its view; otherwise bind throws an
 * exception naming the first missing ID. getRoot gives the top ConstraintLayout for display.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageAllText;

  @NonNull
  public final RecyclerView ageAndTypeAll;

  @NonNull
  public final Guideline bottom;

  /**
   * A MaterialButton, separate from searchImg, which is an ImageButton; each lookup must find a
   * view of its own declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton searchBg;

  @NonNull
  public final ImageButton searchImg;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final Guideline start;

  @NonNull
  public final RecyclerView themeAll;

  @NonNull
  public final TextView themeAllText;

  /**
   * The view under the ID title is a Toolbar, not a TextView, so a layout change to a plain text
   * view would break the cast in bind.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final Guideline top;

  /**
   * typeAllShow and typeTitleShow are ConstraintLayouts nested below the root; bind finds them by
   * the same search beneath rootView as every other child.
   */
  @NonNull
  public final ConstraintLayout typeAllShow;

  @NonNull
  public final TextView typeAllText;

  /**
   * Typed as a plain View, so a view of any class under this ID satisfies bind.
   */
  @NonNull
  public final View typeBg;

  @NonNull
  public final ImageView typeBgSwitch;

  @NonNull
  public final Guideline typeCentre;

  @NonNull
  public final ConstraintLayout typeTitleShow;

  @NonNull
  public final Guideline typeTop;

  /**
   * Private; reached only from bind after all nineteen lookups have returned views, so every field
   * is non-null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageAllText,
      @NonNull RecyclerView ageAndTypeAll, @NonNull Guideline bottom,
      @NonNull MaterialButton searchBg, @NonNull ImageButton searchImg,
      @NonNull EditText searchInput, @NonNull RecyclerView searchRecycler, @NonNull Guideline start,
      @NonNull RecyclerView themeAll, @NonNull TextView themeAllText, @NonNull Toolbar title,
      @NonNull Guideline top, @NonNull ConstraintLayout typeAllShow, @NonNull TextView typeAllText,
      @NonNull View typeBg, @NonNull ImageView typeBgSwitch, @NonNull Guideline typeCentre,
      @NonNull ConstraintLayout typeTitleShow, @NonNull Guideline typeTop) {
    this.rootView = rootView;
    this.ageAllText = ageAllText;
    this.ageAndTypeAll = ageAndTypeAll;
    this.bottom = bottom;
    this.searchBg = searchBg;
    this.searchImg = searchImg;
    this.searchInput = searchInput;
    this.searchRecycler = searchRecycler;
    this.start = start;
    this.themeAll = themeAll;
    this.themeAllText = themeAllText;
    this.title = title;
    this.top = top;
    this.typeAllShow = typeAllShow;
    this.typeAllText = typeAllText;
    this.typeBg = typeBg;
    this.typeBgSwitch = typeBgSwitch;
    this.typeCentre = typeCentre;
    this.typeTitleShow = typeTitleShow;
    this.typeTop = typeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to the addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the throw, and the return at its end
    // is reached only when every lookup succeeds.
    missingId: {
      id = R.id.ageAllText;
      TextView ageAllText = ViewBindings.findChildViewById(rootView, id);
      if (ageAllText == null) {
        break missingId;
      }

      id = R.id.ageAndTypeAll;
      RecyclerView ageAndTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (ageAndTypeAll == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.searchBg;
      MaterialButton searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageButton searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // Example: if searchInput is missing, the five lookups before it succeed, id holds
      // R.id.searchInput, the break skips the remaining thirteen lookups, and the message reports
      // only that one name.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.themeAll;
      RecyclerView themeAll = ViewBindings.findChildViewById(rootView, id);
      if (themeAll == null) {
        break missingId;
      }

      id = R.id.themeAllText;
      TextView themeAllText = ViewBindings.findChildViewById(rootView, id);
      if (themeAllText == null) {
        break missingId;
      }

      id = R.id.title;
      Toolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.typeAllShow;
      ConstraintLayout typeAllShow = ViewBindings.findChildViewById(rootView, id);
      if (typeAllShow == null) {
        break missingId;
      }

      id = R.id.typeAllText;
      TextView typeAllText = ViewBindings.findChildViewById(rootView, id);
      if (typeAllText == null) {
        break missingId;
      }

      id = R.id.typeBg;
      View typeBg = ViewBindings.findChildViewById(rootView, id);
      if (typeBg == null) {
        break missingId;
      }

      id = R.id.typeBgSwitch;
      ImageView typeBgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeBgSwitch == null) {
        break missingId;
      }

      id = R.id.typeCentre;
      Guideline typeCentre = ViewBindings.findChildViewById(rootView, id);
      if (typeCentre == null) {
        break missingId;
      }

      id = R.id.typeTitleShow;
      ConstraintLayout typeTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleShow == null) {
        break missingId;
      }

      id = R.id.typeTop;
      Guideline typeTop = ViewBindings.findChildViewById(rootView, id);
      if (typeTop == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise the cast throws ClassCastException,
      // even after every child was found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, ageAllText, ageAndTypeAll,
          bottom, searchBg, searchImg, searchInput, searchRecycler, start, themeAll, themeAllText,
          title, top, typeAllShow, typeAllText, typeBg, typeBgSwitch, typeCentre, typeTitleShow,
          typeTop);
    }
    // getResourceName converts the numeric ID to its package:id/entry name, and the exception
    // thrown is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
