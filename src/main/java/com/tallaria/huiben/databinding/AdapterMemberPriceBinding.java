/*
 * Binds the adapter_member_price layout, which holds three nested price sections. Each section is
 * wrapped in its own LayoutPriceBinding rather than held as a plain view. inflate builds the tree
 * and calls bind. bind finds each section's root view by ID and passes it to
 * LayoutPriceBinding.bind before checking the next ID. It then either returns the holder of the
 * three nested bindings or throws naming the first ID not found.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

public final class AdapterMemberPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are nested binding objects, so callers reach a section's inner views through them rather
   * than through this class.
   */
  @NonNull
  public final LayoutPriceBinding priceCentre;

  @NonNull
  public final LayoutPriceBinding priceEnd;

  @NonNull
  public final LayoutPriceBinding priceStart;

  private AdapterMemberPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPriceBinding priceCentre, @NonNull LayoutPriceBinding priceEnd,
      @NonNull LayoutPriceBinding priceStart) {
    this.rootView = rootView;
    this.priceCentre = priceCentre;
    this.priceEnd = priceEnd;
    this.priceStart = priceStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_member_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberPriceBinding bind(@NonNull View rootView) {
    // Tracks the section ID being resolved, so a failed lookup leaves it naming that section.
    int id;
    missingId: {
      id = R.id.priceCentre;
      View priceCentre = ViewBindings.findChildViewById(rootView, id);
      if (priceCentre == null) {
        break missingId;
      }
      // The nested bind runs right after its section is found and before the next ID is checked.
      // Any failure it raises therefore comes before priceEnd and priceStart are looked up.
      LayoutPriceBinding binding_priceCentre = LayoutPriceBinding.bind(priceCentre);

      id = R.id.priceEnd;
      View priceEnd = ViewBindings.findChildViewById(rootView, id);
      if (priceEnd == null) {
        break missingId;
      }
      LayoutPriceBinding binding_priceEnd = LayoutPriceBinding.bind(priceEnd);

      // priceStart is checked last, although it is the last constructor argument in the same order
      // as the others; only the lookup order decides which missing section gets reported.
      id = R.id.priceStart;
      View priceStart = ViewBindings.findChildViewById(rootView, id);
      if (priceStart == null) {
        break missingId;
      }
      LayoutPriceBinding binding_priceStart = LayoutPriceBinding.bind(priceStart);

      // The cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new AdapterMemberPriceBinding((ConstraintLayout) rootView, binding_priceCentre,
          binding_priceEnd, binding_priceStart);
    }
    // For example, if priceEnd is absent, id holds R.id.priceEnd, and the message ends with its
    // full name, such as package:id/priceEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
