/*
 * Binds the layout_shares_group layout, whose root is a RadioGroup holding three RadioButtons.
 * Each button is found by ID in bind. The group itself is not looked up; it is the root view,
 * stored a second time under the radioGroup field.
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

public final class LayoutSharesGroupBinding implements ViewBinding {

    /**
     * Same object as radioGroup; getRoot returns it typed as RadioGroup.
     */
    private final RadioGroup rootView;

    public final RadioButton rbCn;

    public final RadioButton rbSh;

    public final RadioButton rbSz;

    /**
     * Set from the root rather than by an ID lookup, so no missing-view check applies to it.
     */
    public final RadioGroup radioGroup;

    private LayoutSharesGroupBinding(
        @NonNull RadioGroup rootView,
        @NonNull RadioButton rbCn,
        @NonNull RadioButton rbSh,
        @NonNull RadioButton rbSz,
        @NonNull RadioGroup radioGroup
    ) {
        this.rootView = rootView;
        this.rbCn = rbCn;
        this.rbSh = rbSh;
        this.rbSz = rbSz;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSharesGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSharesGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; a true attachToParent needs
        // a non-null parent for addView.
        View view = inflater.inflate(R.layout.layout_shares_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutSharesGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each button lookup sets id first, so a break leaves the missing ID in place for the
        // message.
        missingId: {
            id = R.id.rb_cn;
            RadioButton rbCn = ViewBindings.findChildViewById(rootView, id);
            if (rbCn == null) {
                break missingId;
            }

            id = R.id.rb_sh;
            RadioButton rbSh = ViewBindings.findChildViewById(rootView, id);
            if (rbSh == null) {
                break missingId;
            }

            id = R.id.rb_sz;
            RadioButton rbSz = ViewBindings.findChildViewById(rootView, id);
            if (rbSz == null) {
                break missingId;
            }

            // The root is cast, not searched for. A root that is not a RadioGroup fails here with
            // a ClassCastException rather than the missing-view message.
            RadioGroup radioGroup = (RadioGroup) rootView;

            return new LayoutSharesGroupBinding((RadioGroup) rootView, rbCn, rbSh, rbSz,
                radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
