/*
 * Binds the fragment_reader_end layout: a ConstraintLayout root with twenty-seven required
 * descendant views, twelve of them Guidelines, reached through public final fields. Control always
 * flows inflate, then bind, then the private constructor. bind checks every view before anything
 * is built, so a binding either exists with all fields non-null or is never created. The class
 * keeps no state of its own beyond these references, and it holds the same view tree that getRoot
 * hands back.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * A view binding for the XML layout file {@code R.layout.fragment_reader_end}.
 * <p>
 * To get an instance of this binding, use one of the available {@code inflate} methods.
 * <p>
 * If this binding is used in a RecyclerView adapter, use the inflate
 * method with the three arguments: the LayoutInflater,
 * the parent ViewGroup, and pass {@code false} for {@code attachToParent}.
 */
public final class FragmentReaderEndBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * attempt and readComplete are ConstraintLayouts below the root. Views inside them are found by
   * the same search from the root in bind, so a field does not show which container its view sits
   * in.
   */
  @NonNull
  public final ConstraintLayout attempt;

  @NonNull
  public final ImageView back;

  /**
   * bind requires each of the twelve Guideline fields, like any other view. Removing a guideline
   * from the XML therefore makes bind throw, even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline centre;

  @NonNull
  public final Guideline completeBottom;

  @NonNull
  public final Guideline completeCentre;

  @NonNull
  public final Guideline completeEnd;

  @NonNull
  public final Guideline completeImg;

  @NonNull
  public final Guideline completeList;

  @NonNull
  public final Guideline completeStart;

  @NonNull
  public final Guideline completeTop;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final ImageButton lookAgain;

  @NonNull
  public final Guideline mainEnd;

  @NonNull
  public final ImageButton quitPlay;

  @NonNull
  public final ImageButton quitPlayComplete;

  @NonNull
  public final ConstraintLayout readComplete;

  @NonNull
  public final TextView readCompleteText;

  @NonNull
  public final ImageView readEndImg;

  /**
   * Only the reference is bound here. No items appear until a caller sets an adapter and a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * This is the AndroidX Toolbar type, so the layout must use that class. Any other Toolbar class
   * makes the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline top;

  @NonNull
  public final ImageView trySeeBg;

  @NonNull
  public final Button trySeeGoVIP;

  @NonNull
  public final TextView vipMsgShow;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found. The
   * parameters follow field order, which is also bind's lookup order.
   */
  private FragmentReaderEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attempt, @NonNull ImageView back, @NonNull Guideline bottom,
      @NonNull Guideline centre, @NonNull Guideline completeBottom, @NonNull Guideline completeCentre,
      @NonNull Guideline completeEnd, @NonNull Guideline completeImg, @NonNull Guideline completeList,
      @NonNull Guideline completeStart, @NonNull Guideline completeTop, @NonNull Guideline end,
      @NonNull ImageView iconVip, @NonNull ImageButton lookAgain, @NonNull Guideline mainEnd,
      @NonNull ImageButton quitPlay, @NonNull ImageButton quitPlayComplete,
      @NonNull ConstraintLayout readComplete, @NonNull TextView readCompleteText,
      @NonNull ImageView readEndImg, @NonNull RecyclerView recommendedRecycler,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull Guideline top,
      @NonNull ImageView trySeeBg, @NonNull Button trySeeGoVIP, @NonNull TextView vipMsgShow) {
    this.rootView = rootView;
    this.attempt = attempt;
    this.back = back;
    this.bottom = bottom;
    this.centre = centre;
    this.completeBottom = completeBottom;
    this.completeCentre = completeCentre;
    this.completeEnd = completeEnd;
    this.completeImg = completeImg;
    this.completeList = completeList;
    this.completeStart = completeStart;
    this.completeTop = completeTop;
    this.end = end;
    this.iconVip = iconVip;
    this.lookAgain = lookAgain;
    this.mainEnd = mainEnd;
    this.quitPlay = quitPlay;
    this.quitPlayComplete = quitPlayComplete;
    this.readComplete = readComplete;
    this.readCompleteText = readCompleteText;
    this.readEndImg = readEndImg;
    this.recommendedRecycler = recommendedRecycler;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.top = top;
    this.trySeeBg = trySeeBg;
    this.trySeeGoVIP = trySeeGoVIP;
    this.vipMsgShow = vipMsgShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is inflated without container layout params
    // and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent, while
    // parent still shapes the layout params. With attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reader_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderEndBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in field order, and the first null breaks out with id left on that view. For
    // example, a layout missing both back and toolbar reports back, because back is checked second
    // and toolbar twenty-third.
    missingId: {
      // id is reassigned before each lookup so the throw below names exactly the view that failed,
      // not the last one that succeeded.
      id = R.id.attempt;
      ConstraintLayout attempt = ViewBindings.findChildViewById(rootView, id);
      if (attempt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.centre;
      Guideline centre = ViewBindings.findChildViewById(rootView, id);
      if (centre == null) {
        break missingId;
      }

      id = R.id.completeBottom;
      Guideline completeBottom = ViewBindings.findChildViewById(rootView, id);
      if (completeBottom == null) {
        break missingId;
      }

      id = R.id.completeCentre;
      Guideline completeCentre = ViewBindings.findChildViewById(rootView, id);
      if (completeCentre == null) {
        break missingId;
      }

      id = R.id.completeEnd;
      Guideline completeEnd = ViewBindings.findChildViewById(rootView, id);
      if (completeEnd == null) {
        break missingId;
      }

      id = R.id.completeImg;
      Guideline completeImg = ViewBindings.findChildViewById(rootView, id);
      if (completeImg == null) {
        break missingId;
      }

      id = R.id.completeList;
      Guideline completeList = ViewBindings.findChildViewById(rootView, id);
      if (completeList == null) {
        break missingId;
      }

      id = R.id.completeStart;
      Guideline completeStart = ViewBindings.findChildViewById(rootView, id);
      if (completeStart == null) {
        break missingId;
      }

      id = R.id.completeTop;
      Guideline completeTop = ViewBindings.findChildViewById(rootView, id);
      if (completeTop == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.iconVip;
      ImageView iconVip = ViewBindings.findChildViewById(rootView, id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.lookAgain;
      ImageButton lookAgain = ViewBindings.findChildViewById(rootView, id);
      if (lookAgain == null) {
        break missingId;
      }

      id = R.id.mainEnd;
      Guideline mainEnd = ViewBindings.findChildViewById(rootView, id);
      if (mainEnd == null) {
        break missingId;
      }

      id = R.id.quitPlay;
      ImageButton quitPlay = ViewBindings.findChildViewById(rootView, id);
      if (quitPlay == null) {
        break missingId;
      }

      id = R.id.quitPlayComplete;
      ImageButton quitPlayComplete = ViewBindings.findChildViewById(rootView, id);
      if (quitPlayComplete == null) {
        break missingId;
      }

      id = R.id.readComplete;
      // readComplete must be a ConstraintLayout. A different view type with this ID passes the
      // null check only to fail the typed assignment with ClassCastException.
      ConstraintLayout readComplete = ViewBindings.findChildViewById(rootView, id);
      if (readComplete == null) {
        break missingId;
      }

      id = R.id.readCompleteText;
      TextView readCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (readCompleteText == null) {
        break missingId;
      }

      id = R.id.readEndImg;
      ImageView readEndImg = ViewBindings.findChildViewById(rootView, id);
      if (readEndImg == null) {
        break missingId;
      }

      id = R.id.recommendedRecycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.trySeeBg;
      ImageView trySeeBg = ViewBindings.findChildViewById(rootView, id);
      if (trySeeBg == null) {
        break missingId;
      }

      id = R.id.trySeeGoVIP;
      Button trySeeGoVIP = ViewBindings.findChildViewById(rootView, id);
      if (trySeeGoVIP == null) {
        break missingId;
      }

      id = R.id.vipMsgShow;
      TextView vipMsgShow = ViewBindings.findChildViewById(rootView, id);
      if (vipMsgShow == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed. The cast of rootView then also
      // requires the layout root itself to be a ConstraintLayout.
      return new FragmentReaderEndBinding((ConstraintLayout) rootView, attempt, back, bottom, centre,
          completeBottom, completeCentre, completeEnd, completeImg, completeList, completeStart,
          completeTop, end, iconVip, lookAgain, mainEnd, quitPlay, quitPlayComplete, readComplete,
          readCompleteText, readEndImg, recommendedRecycler, titleText, toolbar, top, trySeeBg,
          trySeeGoVIP, vipMsgShow);
    }
    // getResourceName resolves the stored int ID to its package:type/entry name. For a missing
    // toolbar, the message therefore ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
