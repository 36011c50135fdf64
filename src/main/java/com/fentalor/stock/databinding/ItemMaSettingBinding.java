/*
 * Wraps one item_ma_setting layout as typed references to its RelativeLayout root and four
 * children: two text views, an edit field and a check box. inflate builds the tree and passes it
 * to bind, which looks the children up one by one. bind returns a binding only when all four are
 * found and otherwise throws with the first missing id. The references are final, so a binding
 * stays tied to the view tree it was made from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemMaSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView maAddTv;

    @NonNull
    public final EditText maCircleEt;

    @NonNull
    public final CheckBox maIndexCb;

    @NonNull
    public final TextView maReduceTv;

    private ItemMaSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView maAddTv,
            @NonNull EditText maCircleEt, @NonNull CheckBox maIndexCb,
            @NonNull TextView maReduceTv) {
        this.rootView = rootView;
        this.maAddTv = maAddTv;
        this.maCircleEt = maCircleEt;
        this.maIndexCb = maIndexCb;
        this.maReduceTv = maReduceTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the item root itself; parent is used only to derive
        // layout params for it.
        View root = inflater.inflate(R.layout.item_ma_setting, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaSettingBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        missingId: {
            id = R.id.ma_add_tv;
            // Lookups run in a fixed order, ma_add_tv, ma_circle_et, ma_index_cb, ma_reduce_tv,
            // which decides which id the exception reports when several are absent.
            TextView maAddTv = ViewBindings.findChildViewById(rootView, id);
            if (maAddTv == null) {
                break missingId;
            }

            id = R.id.ma_circle_et;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but of another class throws ClassCastException instead of breaking out.
            EditText maCircleEt = ViewBindings.findChildViewById(rootView, id);
            if (maCircleEt == null) {
                break missingId;
            }

            id = R.id.ma_index_cb;
            CheckBox maIndexCb = ViewBindings.findChildViewById(rootView, id);
            if (maIndexCb == null) {
                break missingId;
            }

            id = R.id.ma_reduce_tv;
            TextView maReduceTv = ViewBindings.findChildViewById(rootView, id);
            if (maReduceTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemMaSettingBinding((RelativeLayout) rootView, maAddTv, maCircleEt,
                    maIndexCb, maReduceTv);
        }
        // For example, if ma_index_cb and ma_reduce_tv are both missing, the break happens at
        // ma_index_cb and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
