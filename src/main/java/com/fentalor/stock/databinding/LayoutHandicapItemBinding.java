/*
 * Wraps the layout_handicap_item layout, whose LinearLayout root holds two required TextViews,
 * labelTv and valueTv. inflate builds the view tree and passes its root to bind, and bind can also
 * wrap an existing root. bind finds both children by id, then either returns a binding with both
 * fields set or throws a NullPointerException naming the missing id.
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

public final class LayoutHandicapItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final TextView valueTv;

    private LayoutHandicapItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTv,
                                      @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.labelTv = labelTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply the root's layout params while
        // the call still returns the layout root for bind. Attaching is then left to addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_handicap_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHandicapItemBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out past the return with id still holding the failed id. For
        // example, with label_tv found but value_tv absent, the message names value_tv.
        missingId: {
            id = R.id.label_tv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            return new LayoutHandicapItemBinding((LinearLayout) rootView, labelTv, valueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
