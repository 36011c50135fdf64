/*
 * Binds the pre_after_layout layout, a LinearLayout root with a radio group, two radio buttons, a
 * not-supported container and two text views, to typed fields. Both inflate overloads end in bind.
 * bind casts the root first and then looks up six ids in a fixed order, throwing with the name of
 * the first one missing. The root is exposed both by getRoot and by rootContainer, which hold the
 * same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PreAfterLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, filled by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final RadioButton allowRb;

    /**
     * A RadioGroup keeps at most one of its RadioButton children checked. Whether allowRb and
     * notAllowRb sit inside it is set by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup allowRg;

    @NonNull
    public final RadioButton notAllowRb;

    @NonNull
    public final LinearLayout notSupportLayout;

    @NonNull
    public final TextView supportTv;

    @NonNull
    public final TextView titleTv;

    private PreAfterLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
            @NonNull RadioButton allowRb, @NonNull RadioGroup allowRg, @NonNull RadioButton notAllowRb,
            @NonNull LinearLayout notSupportLayout, @NonNull TextView supportTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.allowRb = allowRb;
        this.allowRg = allowRg;
        this.notAllowRb = notAllowRb;
        this.notSupportLayout = notSupportLayout;
        this.supportTv = supportTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreAfterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreAfterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent only for layout params; attaching happens below on request, and a
        // null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.pre_after_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreAfterLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that isn't a LinearLayout throws
            // ClassCastException even when every id exists.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // Each id is stored before its search, so a break leaves id naming the missing view.
            // For example, if not_support_layout is absent, the three radio lookups passed and the
            // message names not_support_layout.
            id = R.id.allow_rb;
            RadioButton allowRb = ViewBindings.findChildViewById(rootView, id);
            if (allowRb == null) {
                break missingId;
            }

            id = R.id.allow_rg;
            RadioGroup allowRg = ViewBindings.findChildViewById(rootView, id);
            if (allowRg == null) {
                break missingId;
            }

            id = R.id.not_allow_rb;
            RadioButton notAllowRb = ViewBindings.findChildViewById(rootView, id);
            if (notAllowRb == null) {
                break missingId;
            }

            id = R.id.not_support_layout;
            LinearLayout notSupportLayout = ViewBindings.findChildViewById(rootView, id);
            if (notSupportLayout == null) {
                break missingId;
            }

            // The ids pre_after_support_tv and pre_after_title_tv are bound to the shorter field
            // names supportTv and titleTv.
            id = R.id.pre_after_support_tv;
            TextView supportTv = ViewBindings.findChildViewById(rootView, id);
            if (supportTv == null) {
                break missingId;
            }

            id = R.id.pre_after_title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast again rather than reusing rootContainer; both arguments are the
            // same object.
            return new PreAfterLayoutBinding((LinearLayout) rootView, rootContainer, allowRb, allowRg, notAllowRb,
                    notSupportLayout, supportTv, titleTv);
        }
        // getResourceName converts the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
