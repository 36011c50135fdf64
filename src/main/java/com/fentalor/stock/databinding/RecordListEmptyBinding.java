/*
 * Binds the empty-state layout of a record list: a LinearLayout root with a button and two text
 * views. inflate builds the view tree and passes its root to bind. bind resolves the button and
 * the texts by id, reuses the root as containerLayout, and returns the binding or throws naming
 * the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class RecordListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under btn_operate; the field names reverse the id word order (operateBtn,
     * emptyNameTv, operateTv), so search by id rather than field name.
     */
    @NonNull
    public final Button operateBtn;

    /**
     * Same instance as the root returned by getRoot; bind takes it from the root rather than by
     * id.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView emptyNameTv;

    @NonNull
    public final TextView operateTv;

    private RecordListEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button operateBtn,
            @NonNull LinearLayout containerLayout, @NonNull TextView emptyNameTv,
            @NonNull TextView operateTv) {
        this.rootView = rootView;
        this.operateBtn = operateBtn;
        this.containerLayout = containerLayout;
        this.emptyNameTv = emptyNameTv;
        this.operateTv = operateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.record_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordListEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_operate;
            Button operateBtn = ViewBindings.findChildViewById(rootView, id);
            if (operateBtn == null) {
                break missingId;
            }

            // The root is reused here, so no id can be missing for this field; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tv_empty_name;
            TextView emptyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyNameTv == null) {
                break missingId;
            }

            id = R.id.tv_operate;
            TextView operateTv = ViewBindings.findChildViewById(rootView, id);
            if (operateTv == null) {
                break missingId;
            }

            return new RecordListEmptyBinding((LinearLayout) rootView, operateBtn, containerLayout,
                    emptyNameTv, operateTv);
        }
        // e.g. with btn_operate and tv_operate both absent, btn_operate is checked first, so the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
