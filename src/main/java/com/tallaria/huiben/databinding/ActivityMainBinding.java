/*
 * Gives typed, non-null references to the views of the activity_main layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up eleven required ids in a fixed
 * order and builds an instance only when every one is found; otherwise it throws with the name of
 * the first absent id. The constructor is private and only bind calls it, so every public field is
 * set once and is never null.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Always the view passed to bind, cast to ConstraintLayout there; a layout whose root is
     * another class fails with ClassCastException, but only after all eleven lookups succeed.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView bookTypeRecycler;

    public final RecyclerView booksRecycler;

    public final OverScrollLayoutHorizontal booksRecyclerScroll;

    /**
     * Guidelines draw nothing but are still required: removing either one from the layout makes
     * bind throw.
     */
    public final Guideline guideline;

    public final Guideline guidelineEnd;

    public final MaterialButton listeningMode;

    public final MaterialButton memberCenter;

    public final MaterialButton mySet;

    public final OverScrollLayoutHorizontal overScrollLayoutHorizontal;

    public final MaterialButton personalCenter;

    public final MaterialButton search;

    private ActivityMainBinding(ConstraintLayout rootView, RecyclerView bookTypeRecycler,
            RecyclerView booksRecycler, OverScrollLayoutHorizontal booksRecyclerScroll,
            Guideline guideline, Guideline guidelineEnd, MaterialButton listeningMode,
            MaterialButton memberCenter, MaterialButton mySet,
            OverScrollLayoutHorizontal overScrollLayoutHorizontal, MaterialButton personalCenter,
            MaterialButton search) {
        this.rootView = rootView;
        this.bookTypeRecycler = bookTypeRecycler;
        this.booksRecycler = booksRecycler;
        this.booksRecyclerScroll = booksRecyclerScroll;
        this.guideline = guideline;
        this.guidelineEnd = guidelineEnd;
        this.listeningMode = listeningMode;
        this.memberCenter = memberCenter;
        this.mySet = mySet;
        this.overScrollLayoutHorizontal = overScrollLayoutHorizontal;
        this.personalCenter = personalCenter;
        this.search = search;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root and the
        // parent only supplies layout params; passing true would return the parent instead, and
        // bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent may be null only when attachToParent is false, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in "id".
        int id;
        // Ids are checked in the order written and the first failure ends the block: if the layout
        // lacks both mySet and search, the exception names mySet.
        missingId: {
            id = R.id.bookTypeRecycler;
            // findChildViewById searches the root's descendants and yields null when no view has
            // the id; its generic result is cast to the local's type, so a view of another class
            // under this id throws ClassCastException before the null check.
            RecyclerView bookTypeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bookTypeRecycler == null) {
                break missingId;
            }

            id = R.id.booksRecycler;
            RecyclerView booksRecycler = ViewBindings.findChildViewById(rootView, id);
            if (booksRecycler == null) {
                break missingId;
            }

            id = R.id.booksRecyclerScroll;
            OverScrollLayoutHorizontal booksRecyclerScroll = ViewBindings.findChildViewById(rootView, id);
            if (booksRecyclerScroll == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.listeningMode;
            MaterialButton listeningMode = ViewBindings.findChildViewById(rootView, id);
            if (listeningMode == null) {
                break missingId;
            }

            id = R.id.memberCenter;
            MaterialButton memberCenter = ViewBindings.findChildViewById(rootView, id);
            if (memberCenter == null) {
                break missingId;
            }

            id = R.id.mySet;
            MaterialButton mySet = ViewBindings.findChildViewById(rootView, id);
            if (mySet == null) {
                break missingId;
            }

            id = R.id.overScrollLayoutHorizontal;
            OverScrollLayoutHorizontal overScrollLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (overScrollLayoutHorizontal == null) {
                break missingId;
            }

            id = R.id.personalCenter;
            MaterialButton personalCenter = ViewBindings.findChildViewById(rootView, id);
            if (personalCenter == null) {
                break missingId;
            }

            id = R.id.search;
            MaterialButton search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so all eleven locals are non-null here.
            return new ActivityMainBinding((ConstraintLayout) rootView, bookTypeRecycler,
                    booksRecycler, booksRecyclerScroll, guideline, guidelineEnd, listeningMode,
                    memberCenter, mySet, overScrollLayoutHorizontal, personalCenter, search);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, for example
        // ending in id/search; this local and the block label share a name without conflict, since
        // Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull result of bind and of both inflate
        // overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
