/*
 * Binds the activity_member_center layout. The inflate overloads build the view tree and pass its
 * root to bind, which finds eighteen required ids in a fixed order and either returns an instance
 * holding all of them or throws naming the first id that is absent. Four of those ids are included
 * sub-layouts: bind wraps each found view in its own binding (LayoutPayBinding twice,
 * LayoutTitleBinding once, LayoutPersonalInfoBinding once) and stores that binding instead of the
 * raw view. The other fields are guidelines, text and image views, a button and a RecyclerView,
 * all non-null in any instance.
 */
package com.tallaria.huiben.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaria.huiben.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Final with a private constructor, so bind is the only source of instances.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
    /**
     * Set from the cast in bind; a layout root of any other class fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final Guideline guidelineBottom;

    public final Guideline guidelineBottom2;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    /**
     * Bound as a plain View with no nested binding, so any view class under this id passes and
     * only View methods are available on it.
     */
    public final View layoutPrivilege;

    /**
     * Bound as a Guideline; a view of another class under this id fails the implicit cast in bind.
     */
    public final Guideline msgShow;

    public final TextView payMoney;

    /**
     * Typed as the Material ShapeableImageView, so the lookup requires that class for this id.
     */
    public final ShapeableImageView payMsgLayout;

    public final TextView payMsgText;

    /**
     * Two instances of the same LayoutPayBinding class, each wrapping a different view found under
     * its own id, so they do not share state.
     */
    public final LayoutPayBinding payWX;

    public final LayoutPayBinding payZFB;

    public final MaterialButton payment;

    public final TextView textView;

    /**
     * The same nested binding types appear in the personal-center binding, as its title and
     * layoutMsg fields.
     */
    public final LayoutTitleBinding title;

    public final LayoutPersonalInfoBinding userMsg;

    public final RecyclerView vipPriceRecycler;

    /**
     * Takes the nested bindings already built rather than the include views, so those include root
     * views are not kept as fields of this class.
     */
    private ActivityMemberCenterBinding(ConstraintLayout rootView, Guideline guideline,
            Guideline guidelineBottom, Guideline guidelineBottom2, Guideline guidelineEnd,
            Guideline guidelineStart, Guideline guidelineTop, View layoutPrivilege,
            Guideline msgShow, TextView payMoney, ShapeableImageView payMsgLayout,
            TextView payMsgText, LayoutPayBinding payWX, LayoutPayBinding payZFB,
            MaterialButton payment, TextView textView, LayoutTitleBinding title,
            LayoutPersonalInfoBinding userMsg, RecyclerView vipPriceRecycler) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guidelineBottom = guidelineBottom;
        this.guidelineBottom2 = guidelineBottom2;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.layoutPrivilege = layoutPrivilege;
        this.msgShow = msgShow;
        this.payMoney = payMoney;
        this.payMsgLayout = payMsgLayout;
        this.payMsgText = payMsgText;
        this.payWX = payWX;
        this.payZFB = payZFB;
        this.payment = payment;
        this.textView = textView;
        this.title = title;
        this.userMsg = userMsg;
        this.vipPriceRecycler = vipPriceRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-generated layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching so that inflate returns the layout root rather than
        // the parent; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_member_center, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in "id".
        int id;
        // Lookups run in the order written and the first failure ends the block; for example, with
        // both payment and vipPriceRecycler absent, the exception names payment.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guidelineBottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guidelineBottom2;
            Guideline guidelineBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom2 == null) {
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

            id = R.id.layoutPrivilege;
            View layoutPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivilege == null) {
                break missingId;
            }

            id = R.id.msgShow;
            Guideline msgShow = ViewBindings.findChildViewById(rootView, id);
            if (msgShow == null) {
                break missingId;
            }

            id = R.id.payMoney;
            TextView payMoney = ViewBindings.findChildViewById(rootView, id);
            if (payMoney == null) {
                break missingId;
            }

            id = R.id.payMsgLayout;
            ShapeableImageView payMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (payMsgLayout == null) {
                break missingId;
            }

            id = R.id.payMsgText;
            TextView payMsgText = ViewBindings.findChildViewById(rootView, id);
            if (payMsgText == null) {
                break missingId;
            }

            id = R.id.payWX;
            // The include root is fetched as a plain View and handed to LayoutPayBinding.bind only
            // after the null check, so that call never receives null from here.
            View payWX = ViewBindings.findChildViewById(rootView, id);
            if (payWX == null) {
                break missingId;
            }
            // Runs before the later lookups, so any exception from LayoutPayBinding.bind surfaces
            // before payZFB and the ids after it are checked.
            LayoutPayBinding binding_payWX = LayoutPayBinding.bind(payWX);

            id = R.id.payZFB;
            // Same lookup-then-bind pattern as payWX, giving a second, independent
            // LayoutPayBinding.
            View payZFB = ViewBindings.findChildViewById(rootView, id);
            if (payZFB == null) {
                break missingId;
            }
            LayoutPayBinding binding_payZFB = LayoutPayBinding.bind(payZFB);

            id = R.id.payment;
            MaterialButton payment = ViewBindings.findChildViewById(rootView, id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

            id = R.id.userMsg;
            View userMsg = ViewBindings.findChildViewById(rootView, id);
            if (userMsg == null) {
                break missingId;
            }
            // userMsg here and layoutMsg in the personal-center binding both become
            // LayoutPersonalInfoBinding.
            LayoutPersonalInfoBinding binding_userMsg = LayoutPersonalInfoBinding.bind(userMsg);

            id = R.id.vipPriceRecycler;
            RecyclerView vipPriceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vipPriceRecycler == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the binding_ locals go where the
            // fields hold nested bindings, and the argument order must match the constructor's
            // parameters.
            return new ActivityMemberCenterBinding((ConstraintLayout) rootView, guideline,
                    guidelineBottom, guidelineBottom2, guidelineEnd, guidelineStart, guidelineTop,
                    layoutPrivilege, msgShow, payMoney, payMsgLayout, payMsgText, binding_payWX,
                    binding_payZFB, payment, textView, binding_title, binding_userMsg,
                    vipPriceRecycler);
        }
        // Converts the saved int id into a resource name, for example one ending in id/payZFB; the
        // local shares its name with the block label without conflict.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly filled binding is ever returned: either every field is found or this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
