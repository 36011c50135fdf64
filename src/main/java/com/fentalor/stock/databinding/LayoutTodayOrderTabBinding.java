/*
 * Binds the two tab radio buttons of the today-order tab layout, whose root is itself a
 * RadioGroup. bind looks up rbDeal, then rbOrder, beneath the root. If both exist, it exposes the
 * root twice: as getRoot and as the radioGroup field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTodayOrderTabBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton rbDeal;

    @NonNull
    public final RadioButton rbOrder;

    /**
     * Same object as rootView; it is taken from the root by cast rather than by lookup.
     */
    @NonNull
    public final RadioGroup radioGroup;

    private LayoutTodayOrderTabBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbDeal, @NonNull RadioButton rbOrder, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.rbDeal = rbDeal;
        this.rbOrder = rbOrder;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodayOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodayOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_today_order_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodayOrderTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rbDeal;
            RadioButton rbDeal = ViewBindings.findChildViewById(rootView, id);
            if (rbDeal != null) {
                id = R.id.rbOrder;
                RadioButton rbOrder = ViewBindings.findChildViewById(rootView, id);
                if (rbOrder != null) {
                    // ViewBindings.findChildViewById searches beneath the root, never the root
                    // itself, so the group that is the root must be obtained by casting instead of
                    // by ID.
                    RadioGroup radioGroup = (RadioGroup) rootView;
                    return new LayoutTodayOrderTabBinding((RadioGroup) rootView, rbDeal, rbOrder, radioGroup);
                }
            }
            // Reached when either button lookup returns null; id then holds that button's ID for
            // the message below.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
