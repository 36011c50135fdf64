/*
 * Binds item_custom_quantity_input, whose root is a SkinTableLayout holding four EditText fields
 * with the ids et_input_1 to et_input_4, exposed as input1 to input4. bind searches for them in
 * numeric order and throws at the first one missing; inflate builds the tree and hands it to bind.
 * The binding keeps no state beyond these references, so reading or editing a field acts on the
 * live widget.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinTableLayout;

public final class ItemCustomQuantityInputBinding implements ViewBinding {
    @NonNull
    public final EditText input1;
    @NonNull
    public final EditText input2;
    @NonNull
    public final EditText input3;
    @NonNull
    public final EditText input4;
    @NonNull
    private final SkinTableLayout rootView;

    /**
     * editText through editText4 correspond to et_input_1 through et_input_4 in that order;
     * because all four share a type, swapping arguments would silently point a field at the wrong
     * box.
     */
    private ItemCustomQuantityInputBinding(@NonNull SkinTableLayout skinTableLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4) {
        this.rootView = skinTableLayout;
        this.input1 = editText;
        this.input2 = editText2;
        this.input3 = editText3;
        this.input4 = editText4;
    }

    @Override
    @NonNull
    public SkinTableLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCustomQuantityInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomQuantityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at this point; attaching is separate and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_custom_quantity_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomQuantityInputBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if et_input_1 and et_input_2 are found
        // but et_input_3 is not, id holds et_input_3 when the exception is built, and et_input_4
        // is never searched.
        int id = R.id.et_input_1;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_input_1);
        if (editText != null) {
            id = R.id.et_input_2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_input_2);
            if (editText2 != null) {
                id = R.id.et_input_3;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_input_3);
                if (editText3 != null) {
                    id = R.id.et_input_4;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_input_4);
                    if (editText4 != null) {
                        // The root is cast to SkinTableLayout only after all four inputs are
                        // found, so a root of a different type fails here with ClassCastException.
                        return new ItemCustomQuantityInputBinding((SkinTableLayout) rootView, editText, editText2, editText3, editText4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
