/*
 * Wraps the activity_token_open_tips layout, whose LinearLayout root must contain a TextView with
 * id tvNext; inflate inflates the layout unattached and bind fails fast if that view is absent.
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

public final class ActivityTokenOpenTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNext;

    private ActivityTokenOpenTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTokenOpenTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; callers add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTokenOpenTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_token_open_tips, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTokenOpenTipsBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed; the missing case throws here
        // with the id's resource name.
        int id = R.id.tvNext;
        TextView tvNext = ViewBindings.findChildViewById(rootView, id);
        if (tvNext == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if the root is not a LinearLayout.
        return new ActivityTokenOpenTipsBinding((LinearLayout) rootView, tvNext);
    }
}
