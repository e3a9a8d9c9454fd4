/*
 * Turns the activity_about layout into typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and either returns a fully
 * populated instance or throws on the first id it cannot find. Every field is final and set once
 * in the private constructor, so a returned binding never holds a null view. The included title
 * layout is exposed as its own LayoutTitleBinding rather than as a raw view.
 */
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agreement;

  @NonNull
  public final TextView appName;

  @NonNull
  public final View baseView;

  @NonNull
  public final View baseView2;

  @NonNull
  public final MaterialButton checkUpdates;

  @NonNull
  public final ShapeableImageView icLauncher;

  @NonNull
  public final MaterialButton privacyPolicy;

  /**
   * A nested binding for the included title layout, so the title's own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView versionsName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreement, @NonNull TextView appName, @NonNull View baseView,
      @NonNull View baseView2, @NonNull MaterialButton checkUpdates,
      @NonNull ShapeableImageView icLauncher, @NonNull MaterialButton privacyPolicy,
      @NonNull LayoutTitleBinding title, @NonNull TextView versionsName) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appName = appName;
    this.baseView = baseView;
    this.baseView2 = baseView2;
    this.checkUpdates = checkUpdates;
    this.icLauncher = icLauncher;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
    this.versionsName = versionsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, but attaching is done
    // separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the break leaves this
    // labeled block, id still names the view that was missing.
    missingId: {
      id = R.id.agreement;
      MaterialButton agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.baseView2;
      View baseView2 = ViewBindings.findChildViewById(rootView, id);
      if (baseView2 == null) {
        break missingId;
      }

      id = R.id.checkUpdates;
      MaterialButton checkUpdates = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdates == null) {
        break missingId;
      }

      id = R.id.ic_launcher;
      ShapeableImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
      if (icLauncher == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      MaterialButton privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the include here means any failure inside the title's own views is raised before
      // versionsName is checked.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.versionsName;
      TextView versionsName = ViewBindings.findChildViewById(rootView, id);
      if (versionsName == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root element is a ConstraintLayout; any other
      // root type throws ClassCastException even after every lookup has passed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, agreement, appName, baseView,
          baseView2, checkUpdates, icLauncher, privacyPolicy, binding_title, versionsName);
    }
    // For example, if agreement is found but appName is not, id still holds R.id.appName, and the
    // message ends with a resource name of the form package:id/appName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
