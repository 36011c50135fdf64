/*
 * Binds the dialog_outside_description layout, with its ConstraintLayout root, to fourteen child
 * views. The fields fall into a mirrored top and bottom set, each with a ConstraintLayout, an
 * ImageView and three TextViews, plus four further TextViews. inflate creates the tree from the
 * layout and calls bind. bind looks up every id in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first id it could not find. The result holds no state
 * beyond these references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * All fields are final and annotated non-null, and the constructor is private. An instance
 * therefore exists only after bind has found every one of its fourteen views.
 */
public final class DialogOutsideDescriptionBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it, typed as ConstraintLayout, to satisfy ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomAfterTv;

    @NonNull
    public final ConstraintLayout bottomHoursLayout;

    @NonNull
    public final ImageView bottomIv;

    @NonNull
    public final TextView bottomPreTv;

    @NonNull
    public final TextView bottomRegularTv;

    @NonNull
    public final TextView topAfterTv;

    @NonNull
    public final ConstraintLayout topHoursLayout;

    @NonNull
    public final ImageView topIv;

    @NonNull
    public final TextView topPreTv;

    @NonNull
    public final TextView topRegularTv;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNoTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYesTips;

    /**
     * Argument order must match the call in bind, because several parameters share a type.
     * Swapping two TextView arguments there would compile but wire the wrong views to the fields.
     */
    private DialogOutsideDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomAfterTv,
                                            @NonNull ConstraintLayout bottomHoursLayout,
                                            @NonNull ImageView bottomIv, @NonNull TextView bottomPreTv,
                                            @NonNull TextView bottomRegularTv, @NonNull TextView topAfterTv,
                                            @NonNull ConstraintLayout topHoursLayout, @NonNull ImageView topIv,
                                            @NonNull TextView topPreTv, @NonNull TextView topRegularTv,
                                            @NonNull TextView tvConfirm, @NonNull TextView tvNoTips,
                                            @NonNull TextView tvTitle, @NonNull TextView tvYesTips) {
        this.rootView = rootView;
        this.bottomAfterTv = bottomAfterTv;
        this.bottomHoursLayout = bottomHoursLayout;
        this.bottomIv = bottomIv;
        this.bottomPreTv = bottomPreTv;
        this.bottomRegularTv = bottomRegularTv;
        this.topAfterTv = topAfterTv;
        this.topHoursLayout = topHoursLayout;
        this.topIv = topIv;
        this.topPreTv = topPreTv;
        this.topRegularTv = topRegularTv;
        this.tvConfirm = tvConfirm;
        this.tvNoTips = tvNoTips;
        this.tvTitle = tvTitle;
        this.tvYesTips = tvYesTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOutsideDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached and gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null; the code calls parent.addView on it with
     * no check.
     */
    @NonNull
    public static DialogOutsideDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself. Attaching happens
        // next only on request, so bind always sees the same root either way.
        View root = inflater.inflate(R.layout.dialog_outside_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOutsideDescriptionBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it holds the id that returned null.
        int id;
        // Any missing view breaks out of this block, which skips construction and goes to the
        // throw. The order below decides which id is reported: with top_iv and tv_confirm both
        // absent, top_iv is named because it is checked earlier.
        missingId:
        {
            // The bottom_ ids are checked before the top_ ids, and those before the tv_ ids. That
            // order is also the priority for error reporting.
            id = R.id.bottom_after_tv;
            TextView bottomAfterTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomAfterTv == null) {
                break missingId;
            }

            id = R.id.bottom_hours_layout;
            ConstraintLayout bottomHoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomHoursLayout == null) {
                break missingId;
            }

            id = R.id.bottom_iv;
            ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
            if (bottomIv == null) {
                break missingId;
            }

            id = R.id.bottom_pre_tv;
            TextView bottomPreTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomPreTv == null) {
                break missingId;
            }

            id = R.id.bottom_regular_tv;
            TextView bottomRegularTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomRegularTv == null) {
                break missingId;
            }

            id = R.id.top_after_tv;
            TextView topAfterTv = ViewBindings.findChildViewById(rootView, id);
            if (topAfterTv == null) {
                break missingId;
            }

            id = R.id.top_hours_layout;
            ConstraintLayout topHoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (topHoursLayout == null) {
                break missingId;
            }

            id = R.id.top_iv;
            ImageView topIv = ViewBindings.findChildViewById(rootView, id);
            if (topIv == null) {
                break missingId;
            }

            id = R.id.top_pre_tv;
            TextView topPreTv = ViewBindings.findChildViewById(rootView, id);
            if (topPreTv == null) {
                break missingId;
            }

            id = R.id.top_regular_tv;
            TextView topRegularTv = ViewBindings.findChildViewById(rootView, id);
            if (topRegularTv == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_no_tips;
            TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yes_tips;
            TextView tvYesTips = ViewBindings.findChildViewById(rootView, id);
            if (tvYesTips == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise. The arguments follow the constructor's parameter order
            // exactly.
            return new DialogOutsideDescriptionBinding((ConstraintLayout) rootView, bottomAfterTv, bottomHoursLayout,
                    bottomIv, bottomPreTv, bottomRegularTv, topAfterTv, topHoursLayout, topIv, topPreTv, topRegularTv,
                    tvConfirm, tvNoTips, tvTitle, tvYesTips);
        }
        // Resolves the failing numeric id to its full resource name, so the message identifies
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
