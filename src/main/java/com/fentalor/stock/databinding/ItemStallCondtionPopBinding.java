/*
 * Binds the item_stall_condtion_pop layout: a LinearLayout root with one required TextView,
 * notice_name_tv. inflate builds the tree and passes its root to bind, which looks that view up
 * and either builds the binding or throws, naming the missing ID.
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

public final class ItemStallCondtionPopBinding implements ViewBinding {

    @NonNull
    public final TextView noticeNameTv;

    @NonNull
    private final LinearLayout rootView;

    private ItemStallCondtionPopBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeNameTv) {
        this.rootView = rootView;
        this.noticeNameTv = noticeNameTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStallCondtionPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static ItemStallCondtionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stall_condtion_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStallCondtionPopBinding bind(@NonNull View rootView) {
        // id is set before the lookup so the throw below can name notice_name_tv; with a single
        // lookup it never holds any other value.
        int id = R.id.notice_name_tv;
        TextView noticeNameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.notice_name_tv);
        if (noticeNameTv != null) {
            // A root that is not a LinearLayout fails this cast with ClassCastException even
            // though the child was found.
            return new ItemStallCondtionPopBinding((LinearLayout) rootView, noticeNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
