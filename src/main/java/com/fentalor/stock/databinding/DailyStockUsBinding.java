/*
 * Wraps the daily_stock_us layout, a ConstraintLayout holding a plain View, a RecyclerView and
 * three TextViews, and follows the same steps: inflate builds the tree, and bind resolves the five
 * children by ID, then either constructs the binding or throws naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DailyStockUsBinding implements ViewBinding {
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final TextView title;

    private DailyStockUsBinding(@NonNull ConstraintLayout rootView2, @NonNull View line2, @NonNull RecyclerView recyclerView2, @NonNull TextView subTitle2, @NonNull TextView switchLabel2, @NonNull TextView title2) {
        this.rootView = rootView2;
        this.line = line2;
        this.recyclerView = recyclerView2;
        this.subTitle = subTitle2;
        this.switchLabel = switchLabel2;
        this.title = title2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DailyStockUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyStockUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams and attachToRoot is false, so the returned view is
        // the layout root. Attaching happens next only when requested, and in that case parent
        // must not be null.
        View root = inflater.inflate(R.layout.daily_stock_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyStockUsBinding bind(@NonNull View rootView2) {
        int id = R.id.line;
        // line3 is kept as a plain View with no cast, so any view type with R.id.line is accepted;
        // the other lookups cast and throw ClassCastException on a type mismatch.
        View line3 = ViewBindings.findChildViewById(rootView2, R.id.line);
        if (line3 != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view);
            if (recyclerView2 != null) {
                id = R.id.tv_sub_title;
                TextView subTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_sub_title);
                if (subTitle2 != null) {
                    id = R.id.tv_switch;
                    TextView switchLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_switch);
                    if (switchLabel2 != null) {
                        // Lookup order decides which ID the exception reports: if both
                        // tv_sub_title and tv_title are missing, id is R.id.tv_sub_title at the
                        // throw.
                        id = R.id.tv_title;
                        TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                        if (title2 != null) {
                            // The root is cast to ConstraintLayout only after every child was
                            // found, so a missing child is reported before a wrong root type.
                            return new DailyStockUsBinding((ConstraintLayout) rootView2, line3, recyclerView2, subTitle2, switchLabel2, title2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
