/*
 * Maps the adapter_books layout to typed fields, including ten nested LayoutBookMainBinding
 * objects for the included book views. Inflation and roots supplied by the caller both go through
 * bind. bind looks up each id in a fixed order and wraps every book view in its own binding as
 * soon as it is found. It throws with the resource name of the first missing id, and otherwise
 * passes everything to the constructor, which stores the values unchanged.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;

public final class AdapterBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View baseView;

  /**
   * book1 to book9 and bookMore share one type, so code can treat them alike. Each was built from
   * the view with the matching id.
   */
  @NonNull
  public final LayoutBookMainBinding book1;

  @NonNull
  public final LayoutBookMainBinding book2;

  @NonNull
  public final LayoutBookMainBinding book3;

  @NonNull
  public final LayoutBookMainBinding book4;

  @NonNull
  public final LayoutBookMainBinding book5;

  @NonNull
  public final LayoutBookMainBinding book6;

  @NonNull
  public final LayoutBookMainBinding book7;

  @NonNull
  public final LayoutBookMainBinding book8;

  @NonNull
  public final LayoutBookMainBinding book9;

  @NonNull
  public final LayoutBookMainBinding bookMore;

  @NonNull
  public final MaterialButton bookTypeName;

  /**
   * Guidelines are bound like any other view, and bind fails if the layout lacks either centre or
   * start.
   */
  @NonNull
  public final Guideline centre;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final Guideline start;

  /**
   * Named after the id R.id.view but typed as LinearLayout, so the layout must use LinearLayout or
   * a subclass for that id.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Called only by bind, with non-null arguments. The ten book parameters are already nested
   * bindings, not raw views.
   */
  private AdapterBooksBinding(@NonNull ConstraintLayout rootView, @NonNull View baseView,
      @NonNull LayoutBookMainBinding book1, @NonNull LayoutBookMainBinding book2,
      @NonNull LayoutBookMainBinding book3, @NonNull LayoutBookMainBinding book4,
      @NonNull LayoutBookMainBinding book5, @NonNull LayoutBookMainBinding book6,
      @NonNull LayoutBookMainBinding book7, @NonNull LayoutBookMainBinding book8,
      @NonNull LayoutBookMainBinding book9, @NonNull LayoutBookMainBinding bookMore,
      @NonNull MaterialButton bookTypeName, @NonNull Guideline centre,
      @NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton,
      @NonNull Guideline start, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.book1 = book1;
    this.book2 = book2;
    this.book3 = book3;
    this.book4 = book4;
    this.book5 = book5;
    this.book6 = book6;
    this.book7 = book7;
    this.book8 = book8;
    this.book9 = book9;
    this.bookMore = bookMore;
    this.bookTypeName = bookTypeName;
    this.centre = centre;
    this.linearLayout = linearLayout;
    this.materialButton = materialButton;
    this.start = start;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens once, below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so failures look the same as for a root the caller supplies.
    return bind(root);
  }

  @NonNull
  public static AdapterBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is baseView, the nine numbered books, bookMore, then the remaining views. For
    // example, if book3 and centre are both missing, the message names book3, and by then nested
    // bindings for book1 and book2 have already been built.
    missingId: {
      id = R.id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.book1;
      // Kept as a plain View; only the nested binding built from it is stored in the result.
      View book1 = ViewBindings.findChildViewById(rootView, id);
      if (book1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later id is checked. So an
      // exception thrown inside it surfaces before a later missing view could be reported.
      LayoutBookMainBinding binding_book1 = LayoutBookMainBinding.bind(book1);

      id = R.id.book2;
      View book2 = ViewBindings.findChildViewById(rootView, id);
      if (book2 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book2 = LayoutBookMainBinding.bind(book2);

      id = R.id.book3;
      View book3 = ViewBindings.findChildViewById(rootView, id);
      if (book3 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book3 = LayoutBookMainBinding.bind(book3);

      id = R.id.book4;
      View book4 = ViewBindings.findChildViewById(rootView, id);
      if (book4 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book4 = LayoutBookMainBinding.bind(book4);

      id = R.id.book5;
      View book5 = ViewBindings.findChildViewById(rootView, id);
      if (book5 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book5 = LayoutBookMainBinding.bind(book5);

      id = R.id.book6;
      View book6 = ViewBindings.findChildViewById(rootView, id);
      if (book6 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book6 = LayoutBookMainBinding.bind(book6);

      id = R.id.book7;
      View book7 = ViewBindings.findChildViewById(rootView, id);
      if (book7 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book7 = LayoutBookMainBinding.bind(book7);

      id = R.id.book8;
      View book8 = ViewBindings.findChildViewById(rootView, id);
      if (book8 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book8 = LayoutBookMainBinding.bind(book8);

      id = R.id.book9;
      View book9 = ViewBindings.findChildViewById(rootView, id);
      if (book9 == null) {
        break missingId;
      }
      LayoutBookMainBinding binding_book9 = LayoutBookMainBinding.bind(book9);

      id = R.id.bookMore;
      View bookMore = ViewBindings.findChildViewById(rootView, id);
      if (bookMore == null) {
        break missingId;
      }
      // bookMore uses the same nested binding type as the numbered books and is bound the same
      // way.
      LayoutBookMainBinding binding_bookMore = LayoutBookMainBinding.bind(bookMore);

      id = R.id.bookTypeName;
      // bookTypeName and materialButton are both MaterialButton lookups. A view of another class
      // under either id throws ClassCastException rather than the missing-view error.
      MaterialButton bookTypeName = ViewBindings.findChildViewById(rootView, id);
      if (bookTypeName == null) {
        break missingId;
      }

      id = R.id.centre;
      Guideline centre = ViewBindings.findChildViewById(rootView, id);
      if (centre == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup. Any break from here reports R.id.view as the missing id.
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every local reached here is non-null. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new AdapterBooksBinding((ConstraintLayout) rootView, baseView, binding_book1,
          binding_book2, binding_book3, binding_book4, binding_book5, binding_book6, binding_book7,
          binding_book8, binding_book9, binding_bookMore, bookTypeName, centre, linearLayout,
          materialButton, start, view);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
