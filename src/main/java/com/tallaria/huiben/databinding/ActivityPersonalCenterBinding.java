/*
 * Binds the activity_personal_center layout. The inflate overloads create the view tree and pass
 * its root to bind, which checks twenty-three required ids in a fixed order. It returns an
 * instance only if every id is found and otherwise throws with the first missing id's name. Twelve
 * of those ids are included sub-layouts, each wrapped in its own binding as soon as it is found:
 * eight as LayoutPersonalMsgBinding, two as LayoutPersonalTextBinding, one as
 * LayoutPersonalInfoBinding and one as LayoutTitleBinding. The other eleven are guidelines, an
 * ImageButton, a TextView and a nested ConstraintLayout, stored as found.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;

/**
 * Final with a private constructor; instances exist only through bind.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout from the cast in bind; it is distinct from the layout field,
     * which is a ConstraintLayout found below it.
     */
    private final ConstraintLayout rootView;

    /**
     * Eight fields share the LayoutPersonalMsgBinding type, each wrapping a different include
     * found under its own id, so they are separate objects even though their inner fields have the
     * same names.
     */
    public final LayoutPersonalMsgBinding aboutUs;

    public final LayoutPersonalMsgBinding cancelAccount;

    /**
     * Guidelines are bound and required like any other view, so deleting center, centerLine or any
     * guideline below from the layout makes bind throw.
     */
    public final Guideline center;

    public final Guideline centerLine;

    public final LayoutPersonalMsgBinding checkUpdates;

    public final LayoutPersonalMsgBinding contactService;

    /**
     * download and history use LayoutPersonalTextBinding, a different nested type from the eight
     * LayoutPersonalMsgBinding fields.
     */
    public final LayoutPersonalTextBinding download;

    public final LayoutPersonalMsgBinding feedback;

    /**
     * Bound as ImageButton; a different class under this id fails the implicit cast in bind.
     */
    public final ImageButton gotoVIP;

    public final Guideline guidelineBottom;

    public final Guideline guidelineEnd;

    public final Guideline guidelineRecord;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final Guideline guidelineVIP;

    public final LayoutPersonalTextBinding history;

    /**
     * A ConstraintLayout nested inside the root; getRoot returns the outer one, not this.
     */
    public final ConstraintLayout layout;

    /**
     * The same nested type as userMsg in the member-center binding.
     */
    public final LayoutPersonalInfoBinding layoutMsg;

    public final LayoutPersonalMsgBinding logOut;

    public final TextView privacyAgreement;

    public final LayoutPersonalMsgBinding share;

    public final LayoutTitleBinding title;

    public final LayoutPersonalMsgBinding usingHelp;

    /**
     * Receives the nested bindings already built instead of the include views; only bind calls it,
     * after every check has passed.
     */
    private ActivityPersonalCenterBinding(ConstraintLayout rootView, LayoutPersonalMsgBinding aboutUs,
            LayoutPersonalMsgBinding cancelAccount, Guideline center, Guideline centerLine,
            LayoutPersonalMsgBinding checkUpdates, LayoutPersonalMsgBinding contactService,
            LayoutPersonalTextBinding download, LayoutPersonalMsgBinding feedback,
            ImageButton gotoVIP, Guideline guidelineBottom, Guideline guidelineEnd,
            Guideline guidelineRecord, Guideline guidelineStart, Guideline guidelineTop,
            Guideline guidelineVIP, LayoutPersonalTextBinding history, ConstraintLayout layout,
            LayoutPersonalInfoBinding layoutMsg, LayoutPersonalMsgBinding logOut,
            TextView privacyAgreement, LayoutPersonalMsgBinding share, LayoutTitleBinding title,
            LayoutPersonalMsgBinding usingHelp) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.cancelAccount = cancelAccount;
        this.center = center;
        this.centerLine = centerLine;
        this.checkUpdates = checkUpdates;
        this.contactService = contactService;
        this.download = download;
        this.feedback = feedback;
        this.gotoVIP = gotoVIP;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineRecord = guidelineRecord;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineVIP = guidelineVIP;
        this.history = history;
        this.layout = layout;
        this.layoutMsg = layoutMsg;
        this.logOut = logOut;
        this.privacyAgreement = privacyAgreement;
        this.share = share;
        this.title = title;
        this.usingHelp = usingHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-generated layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root and not
        // the parent, which bind then searches and casts.
        View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in "id".
        int id;
        // Each step stores its id and then looks it up, and the first failure ends the block; if
        // gotoVIP and logOut are both missing, only gotoVIP is reported, because it is checked
        // first.
        missingId: {
            id = R.id.aboutUs;
            // Fetched as a plain View because only its binding is stored;
            // LayoutPersonalMsgBinding.bind runs only after the null check, so it never receives
            // null from here.
            View aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }
            // Any exception from the nested bind surfaces here, before the remaining twenty-two
            // ids are looked up.
            LayoutPersonalMsgBinding binding_aboutUs = LayoutPersonalMsgBinding.bind(aboutUs);

            id = R.id.cancelAccount;
            View cancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (cancelAccount == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_cancelAccount = LayoutPersonalMsgBinding.bind(cancelAccount);

            id = R.id.center;
            Guideline center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.centerLine;
            Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.checkUpdates;
            View checkUpdates = ViewBindings.findChildViewById(rootView, id);
            if (checkUpdates == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_checkUpdates = LayoutPersonalMsgBinding.bind(checkUpdates);

            id = R.id.contactService;
            View contactService = ViewBindings.findChildViewById(rootView, id);
            if (contactService == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_contactService = LayoutPersonalMsgBinding.bind(contactService);

            id = R.id.download;
            View download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }
            // The first of two includes bound as LayoutPersonalTextBinding; history, further down,
            // is the other.
            LayoutPersonalTextBinding binding_download = LayoutPersonalTextBinding.bind(download);

            id = R.id.feedback;
            View feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_feedback = LayoutPersonalMsgBinding.bind(feedback);

            id = R.id.gotoVIP;
            // The implicit cast to ImageButton happens inside this assignment, before the null
            // check.
            ImageButton gotoVIP = ViewBindings.findChildViewById(rootView, id);
            if (gotoVIP == null) {
                break missingId;
            }

            id = R.id.guidelineBottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineRecord;
            Guideline guidelineRecord = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRecord == null) {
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

            id = R.id.guidelineVIP;
            Guideline guidelineVIP = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVIP == null) {
                break missingId;
            }

            id = R.id.history;
            View history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }
            LayoutPersonalTextBinding binding_history = LayoutPersonalTextBinding.bind(history);

            id = R.id.layout;
            // findChildViewById searches all descendants of rootView, so this finds the nested
            // ConstraintLayout however deeply it sits.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layoutMsg;
            View layoutMsg = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsg == null) {
                break missingId;
            }
            // The only include here bound as LayoutPersonalInfoBinding.
            LayoutPersonalInfoBinding binding_layoutMsg = LayoutPersonalInfoBinding.bind(layoutMsg);

            id = R.id.logOut;
            View logOut = ViewBindings.findChildViewById(rootView, id);
            if (logOut == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_logOut = LayoutPersonalMsgBinding.bind(logOut);

            id = R.id.privacyAgreement;
            TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreement == null) {
                break missingId;
            }

            id = R.id.share;
            View share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_share = LayoutPersonalMsgBinding.bind(share);

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The title include becomes a LayoutTitleBinding, the same type the member-center
            // binding stores in its own title field.
            LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

            id = R.id.usingHelp;
            View usingHelp = ViewBindings.findChildViewById(rootView, id);
            if (usingHelp == null) {
                break missingId;
            }
            LayoutPersonalMsgBinding binding_usingHelp = LayoutPersonalMsgBinding.bind(usingHelp);

            // Reached only after all twenty-three lookups and twelve nested binds succeed; the
            // argument order must match the constructor's parameter list, which mixes binding_
            // locals with plain views.
            return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, binding_aboutUs,
                    binding_cancelAccount, center, centerLine, binding_checkUpdates,
                    binding_contactService, binding_download, binding_feedback, gotoVIP,
                    guidelineBottom, guidelineEnd, guidelineRecord, guidelineStart, guidelineTop,
                    guidelineVIP, binding_history, layout, binding_layoutMsg, binding_logOut,
                    privacyAgreement, binding_share, binding_title, binding_usingHelp);
        }
        // Turns the saved int id into a readable resource name, for example one ending in
        // id/usingHelp; the local and the block label share a name without conflict.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the NonNull result of bind and of both inflate overloads, so no partly
        // built binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
