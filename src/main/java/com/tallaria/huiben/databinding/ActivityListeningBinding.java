/*
 * Wraps the view tree inflated from the activity_listening layout in one object whose final fields
 * point straight at the views the layout declares by id, so callers reach them without lookups of
 * their own. Control enters through either inflate overload, which creates the tree and hands its
 * root to bind. bind resolves each id in a fixed order, wraps the included title view in its own
 * LayoutTitleBinding, and passes everything to the private constructor. No static state is kept,
 * so each inflate or bind call yields a fresh, independent set of references. If any looked-up id
 * is absent, bind throws an exception naming that id instead of returning a partly filled object.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tallaria.huiben.R;
import com.tallaria.huiben.view.OverScrollLayout;
import com.tallaria.huiben.view.RadioGroupX;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind creates instances, because the constructor is private; each view field is assigned
 * once, from a value bind has already checked against null.
 */
public final class ActivityListeningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assistConstraint;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline bottomMain;

  @NonNull
  public final RadioButton daytime;

  @NonNull
  public final Guideline end;

  @NonNull
  public final TextView hintListening;

  @NonNull
  public final ImageView iconAudition;

  @NonNull
  public final ViewPager2 listening;

  @NonNull
  public final ConstraintLayout listeningBg;

  @NonNull
  public final RadioGroup listeningType;

  @NonNull
  public final RadioButton minutes15;

  @NonNull
  public final RadioButton minutes30;

  @NonNull
  public final RadioButton minutes60;

  @NonNull
  public final RadioButton night;

  @NonNull
  public final RadioButton notOpen;

  @NonNull
  public final MaterialButton story;

  @NonNull
  public final ImageView storyBg;

  @NonNull
  public final RecyclerView storyRecyclerView;

  @NonNull
  public final OverScrollLayout storyRecyclerViewBg;

  @NonNull
  public final MaterialButton timing;

  @NonNull
  public final ImageView timingBg;

  @NonNull
  public final RadioGroupX timingSet;

  /**
   * Holds the binding of the included layout found under the title id rather than a view, so its
   * children are reached as fields of title.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Takes its arguments in the same order bind resolves them, with the root first; it does no
   * checking of its own and relies on bind having rejected nulls.
   */
  private ActivityListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assistConstraint, @NonNull Guideline bottom,
      @NonNull Guideline bottomMain, @NonNull RadioButton daytime, @NonNull Guideline end,
      @NonNull TextView hintListening, @NonNull ImageView iconAudition,
      @NonNull ViewPager2 listening, @NonNull ConstraintLayout listeningBg,
      @NonNull RadioGroup listeningType, @NonNull RadioButton minutes15,
      @NonNull RadioButton minutes30, @NonNull RadioButton minutes60, @NonNull RadioButton night,
      @NonNull RadioButton notOpen, @NonNull MaterialButton story, @NonNull ImageView storyBg,
      @NonNull RecyclerView storyRecyclerView, @NonNull OverScrollLayout storyRecyclerViewBg,
      @NonNull MaterialButton timing, @NonNull ImageView timingBg, @NonNull RadioGroupX timingSet,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.assistConstraint = assistConstraint;
    this.bottom = bottom;
    this.bottomMain = bottomMain;
    this.daytime = daytime;
    this.end = end;
    this.hintListening = hintListening;
    this.iconAudition = iconAudition;
    this.listening = listening;
    this.listeningBg = listeningBg;
    this.listeningType = listeningType;
    this.minutes15 = minutes15;
    this.minutes30 = minutes30;
    this.minutes60 = minutes60;
    this.night = night;
    this.notOpen = notOpen;
    this.story = story;
    this.storyBg = storyBg;
    this.storyRecyclerView = storyRecyclerView;
    this.storyRecyclerViewBg = storyRecyclerViewBg;
    this.timing = timing;
    this.timingBg = timingBg;
    this.timingSet = timingSet;
    this.title = title;
  }

  /**
   * Returns the top of the bound tree; the covariant return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into
   * LayoutParams; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because that path calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, and uses parent only to build the root's LayoutParams; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_listening, parent, false);
    // Attaching afterwards, with LayoutParams already taken from parent, gives the same tree as
    // attach-on-inflate while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated tree lacks an expected id; when attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; a root that is not a
   * ConstraintLayout fails with ClassCastException at the final cast, after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityListeningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding exactly the id that was not found; if several are missing, only the first
    // in this order is reported.
    missingId: {
      // findChildViewById returns the match typed to the declared variable, so a view of another
      // class under this id surfaces as ClassCastException, not as a missing id.
      id = R.id.assistConstraint;
      ConstraintLayout assistConstraint = ViewBindings.findChildViewById(rootView, id);
      if (assistConstraint == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomMain;
      Guideline bottomMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomMain == null) {
        break missingId;
      }

      id = R.id.daytime;
      RadioButton daytime = ViewBindings.findChildViewById(rootView, id);
      if (daytime == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.hintListening;
      TextView hintListening = ViewBindings.findChildViewById(rootView, id);
      if (hintListening == null) {
        break missingId;
      }

      id = R.id.iconAudition;
      ImageView iconAudition = ViewBindings.findChildViewById(rootView, id);
      if (iconAudition == null) {
        break missingId;
      }

      id = R.id.listening;
      ViewPager2 listening = ViewBindings.findChildViewById(rootView, id);
      if (listening == null) {
        break missingId;
      }

      id = R.id.listeningBg;
      ConstraintLayout listeningBg = ViewBindings.findChildViewById(rootView, id);
      if (listeningBg == null) {
        break missingId;
      }

      id = R.id.listeningType;
      RadioGroup listeningType = ViewBindings.findChildViewById(rootView, id);
      if (listeningType == null) {
        break missingId;
      }

      id = R.id.minutes15;
      RadioButton minutes15 = ViewBindings.findChildViewById(rootView, id);
      if (minutes15 == null) {
        break missingId;
      }

      id = R.id.minutes30;
      RadioButton minutes30 = ViewBindings.findChildViewById(rootView, id);
      if (minutes30 == null) {
        break missingId;
      }

      id = R.id.minutes60;
      RadioButton minutes60 = ViewBindings.findChildViewById(rootView, id);
      if (minutes60 == null) {
        break missingId;
      }

      id = R.id.night;
      RadioButton night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.notOpen;
      RadioButton notOpen = ViewBindings.findChildViewById(rootView, id);
      if (notOpen == null) {
        break missingId;
      }

      id = R.id.story;
      MaterialButton story = ViewBindings.findChildViewById(rootView, id);
      if (story == null) {
        break missingId;
      }

      id = R.id.storyBg;
      ImageView storyBg = ViewBindings.findChildViewById(rootView, id);
      if (storyBg == null) {
        break missingId;
      }

      id = R.id.storyRecyclerView;
      RecyclerView storyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyRecyclerView == null) {
        break missingId;
      }

      id = R.id.storyRecyclerViewBg;
      OverScrollLayout storyRecyclerViewBg = ViewBindings.findChildViewById(rootView, id);
      if (storyRecyclerViewBg == null) {
        break missingId;
      }

      id = R.id.timing;
      MaterialButton timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
        break missingId;
      }

      id = R.id.timingBg;
      ImageView timingBg = ViewBindings.findChildViewById(rootView, id);
      if (timingBg == null) {
        break missingId;
      }

      id = R.id.timingSet;
      RadioGroupX timingSet = ViewBindings.findChildViewById(rootView, id);
      if (timingSet == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because LayoutTitleBinding, not this class, binds the views inside
      // the included layout.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Whatever LayoutTitleBinding.bind throws for the included layout propagates out of this
      // method unchanged.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Reached only when every lookup above found its view.
      return new ActivityListeningBinding((ConstraintLayout) rootView, assistConstraint, bottom,
          bottomMain, daytime, end, hintListening, iconAudition, listening, listeningBg,
          listeningType, minutes15, minutes30, minutes60, night, notOpen, story, storyBg,
          storyRecyclerView, storyRecyclerViewBg, timing, timingBg, timingSet, binding_title);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // hintListening produces a name ending in id/hintListening.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object exists for a tree lacking a required view, so no
    // caller can hold a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
