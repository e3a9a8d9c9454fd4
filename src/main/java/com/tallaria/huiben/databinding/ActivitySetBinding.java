/*
 * Holds typed references to the views of the activity_set layout, so callers can reach them
 * without repeated lookups. Both inflate methods create the view tree and pass it to bind, and
 * callers with an already inflated root can call bind directly. bind looks up each required view
 * by id, stops at the first one it cannot find and throws, and otherwise hands them all to the
 * private constructor. The included title view is stored as a LayoutTitleBinding rather than as a
 * plain view. Every field is final and set once, so an instance reflects the view tree as it was
 * when bind ran.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The constructor is private, so an instance can only come from bind, after every lookup in it has
 * succeeded.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, like clearCache and recommend, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View bgMusic;

  @NonNull
  public final ProgressBar cacheProgress;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final View clearCache;

  @NonNull
  public final ImageView clearCacheBg;

  @NonNull
  public final TextView clearCacheHint;

  @NonNull
  public final ConstraintLayout clearCacheLayout;

  @NonNull
  public final TextView clearCacheTitle;

  @NonNull
  public final TextView deleteText;

  /**
   * bind still requires all five Guideline fields even though they are only layout helpers, and it
   * fails if any of them is absent from the layout.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBtn;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageButton iconDelete;

  @NonNull
  public final View recommend;

  @NonNull
  public final TextView recommendText;

  /**
   * bind looks up this group and each timeSet button separately, each by its own id, not through
   * the group.
   */
  @NonNull
  public final RadioGroup setTime;

  @NonNull
  public final MaterialCheckBox swtBgMusic;

  @NonNull
  public final MaterialCheckBox swtIndividuation;

  @NonNull
  public final RadioButton timeSet15;

  @NonNull
  public final RadioButton timeSet30;

  @NonNull
  public final RadioButton timeSet45;

  @NonNull
  public final RadioButton timeSet60;

  @NonNull
  public final RadioButton timeSetNot;

  /**
   * Binding of the included title layout rather than the raw view, built in bind from the view
   * found under R.id.title.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is null here.
   */
  private ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull View bgMusic,
      @NonNull ProgressBar cacheProgress, @NonNull TextView cacheText,
      @NonNull MaterialButton cancel, @NonNull MaterialButton clear, @NonNull View clearCache,
      @NonNull ImageView clearCacheBg, @NonNull TextView clearCacheHint,
      @NonNull ConstraintLayout clearCacheLayout, @NonNull TextView clearCacheTitle,
      @NonNull TextView deleteText, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineBtn, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageButton iconDelete, @NonNull View recommend, @NonNull TextView recommendText,
      @NonNull RadioGroup setTime, @NonNull MaterialCheckBox swtBgMusic,
      @NonNull MaterialCheckBox swtIndividuation, @NonNull RadioButton timeSet15,
      @NonNull RadioButton timeSet30, @NonNull RadioButton timeSet45, @NonNull RadioButton timeSet60,
      @NonNull RadioButton timeSetNot, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.bgMusic = bgMusic;
    this.cacheProgress = cacheProgress;
    this.cacheText = cacheText;
    this.cancel = cancel;
    this.clear = clear;
    this.clearCache = clearCache;
    this.clearCacheBg = clearCacheBg;
    this.clearCacheHint = clearCacheHint;
    this.clearCacheLayout = clearCacheLayout;
    this.clearCacheTitle = clearCacheTitle;
    this.deleteText = deleteText;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBtn = guidelineBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.iconDelete = iconDelete;
    this.recommend = recommend;
    this.recommendText = recommendText;
    this.setTime = setTime;
    this.swtBgMusic = swtBgMusic;
    this.swtIndividuation = swtIndividuation;
    this.timeSet15 = timeSet15;
    this.timeSet30 = timeSet30;
    this.timeSet45 = timeSet45;
    this.timeSet60 = timeSet60;
    this.timeSetNot = timeSetNot;
    this.title = title;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout because bind casts
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params. Attaching
    // is always false here and is done by addView below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing view is reported the same way as for a root the
    // caller supplies.
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so after a break id names the first missing view
    // in this order. For example, if bgMusic exists but cacheProgress does not, the message names
    // cacheProgress even if later views are also absent.
    missingId: {
      id = R.id.bgMusic;
      // findChildViewById searches the root's descendants and returns null when no view there has
      // the id.
      View bgMusic = ViewBindings.findChildViewById(rootView, id);
      if (bgMusic == null) {
        break missingId;
      }

      id = R.id.cacheProgress;
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ProgressBar cacheProgress = ViewBindings.findChildViewById(rootView, id);
      if (cacheProgress == null) {
        break missingId;
      }

      id = R.id.cacheText;
      TextView cacheText = ViewBindings.findChildViewById(rootView, id);
      if (cacheText == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearCache;
      View clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clearCacheBg;
      ImageView clearCacheBg = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheBg == null) {
        break missingId;
      }

      id = R.id.clearCacheHint;
      TextView clearCacheHint = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheHint == null) {
        break missingId;
      }

      id = R.id.clearCacheLayout;
      ConstraintLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.clearCacheTitle;
      TextView clearCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTitle == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineBtn;
      Guideline guidelineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtn == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      ImageButton iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.recommend;
      View recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommendText;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.setTime;
      RadioGroup setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.swtBgMusic;
      MaterialCheckBox swtBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (swtBgMusic == null) {
        break missingId;
      }

      id = R.id.swtIndividuation;
      MaterialCheckBox swtIndividuation = ViewBindings.findChildViewById(rootView, id);
      if (swtIndividuation == null) {
        break missingId;
      }

      id = R.id.timeSet15;
      RadioButton timeSet15 = ViewBindings.findChildViewById(rootView, id);
      if (timeSet15 == null) {
        break missingId;
      }

      id = R.id.timeSet30;
      RadioButton timeSet30 = ViewBindings.findChildViewById(rootView, id);
      if (timeSet30 == null) {
        break missingId;
      }

      id = R.id.timeSet45;
      RadioButton timeSet45 = ViewBindings.findChildViewById(rootView, id);
      if (timeSet45 == null) {
        break missingId;
      }

      id = R.id.timeSet60;
      RadioButton timeSet60 = ViewBindings.findChildViewById(rootView, id);
      if (timeSet60 == null) {
        break missingId;
      }

      id = R.id.timeSetNot;
      RadioButton timeSetNot = ViewBindings.findChildViewById(rootView, id);
      if (timeSetNot == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and then handed to LayoutTitleBinding.bind, which builds the nested
      // binding from it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after title was found, so a null view never reaches the nested bind. Anything
      // this call throws propagates directly, without passing through the missingId report below.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivitySetBinding((ConstraintLayout) rootView, bgMusic, cacheProgress, cacheText,
          cancel, clear, clearCache, clearCacheBg, clearCacheHint, clearCacheLayout,
          clearCacheTitle, deleteText, guidelineBottom, guidelineBtn, guidelineEnd, guidelineStart,
          guidelineTop, iconDelete, recommend, recommendText, setTime, swtBgMusic,
          swtIndividuation, timeSet15, timeSet30, timeSet45, timeSet60, timeSetNot, binding_title);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing cacheText, for example, the message ends in id/cacheText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
