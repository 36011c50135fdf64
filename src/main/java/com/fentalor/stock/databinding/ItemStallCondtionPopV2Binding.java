/*
 * Same shape as the binding for item_stall_condtion_pop, but it inflates
 * item_stall_condtion_pop_v2: a LinearLayout root with one required TextView found by the same
 * notice_name_tv ID. bind either returns the binding or throws, naming that ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStallCondtionPopV2Binding implements ViewBinding {

    @NonNull
    public final TextView noticeNameTv;

    @NonNull
    private final LinearLayout rootView;

    private ItemStallCondtionPopV2Binding(@NonNull LinearLayout rootView, @NonNull TextView noticeNameTv) {
        this.rootView = rootView;
        this.noticeNameTv = noticeNameTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStallCondtionPopV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because the view is attached with
     * parent.addView after inflation.
     */
    @NonNull
    public static ItemStallCondtionPopV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stall_condtion_pop_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStallCondtionPopV2Binding bind(@NonNull View rootView) {
        // With only one lookup, id can only be notice_name_tv when the throw is reached.
        int id = R.id.notice_name_tv;
        TextView noticeNameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_name_tv);
        if (noticeNameTv != null) {
            // The cast runs after the lookup, so a root of another type throws ClassCastException
            // rather than the missing-view message.
            return new ItemStallCondtionPopV2Binding((LinearLayout) rootView, noticeNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
