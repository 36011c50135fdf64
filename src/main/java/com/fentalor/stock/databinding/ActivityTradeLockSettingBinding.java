/*
 * Wraps the activity_trade_lock_setting layout, exposing its RecyclerView and description
 * TextView. inflate inflates the layout unattached, and bind looks up R.id.rv and then
 * R.id.tv_desc. bind throws NullPointerException with the name of the first missing id, and the
 * root must be a LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityTradeLockSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters take the RecyclerView before the TextView, the reverse of the field order,
     * matching the call in bind.
     */
    private ActivityTradeLockSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
                                            @NonNull TextView descText) {
        this.rootView = rootView;
        this.descText = descText;
        this.recyclerView = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTradeLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; callers add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTradeLockSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trade_lock_setting, parent, false);
        // An attachToParent of true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTradeLockSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the missing view's id for the message
        // below.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ActivityTradeLockSettingBinding((LinearLayout) rootView, rv, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
