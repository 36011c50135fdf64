/*
 * Wraps the layout_history_hold_title layout, whose root is an HVScrollLayout holding three
 * required children: an HVScrolllView, a TextView and a LandTitleContainer. inflate creates the
 * tree and passes its root to bind, and bind can also wrap an existing root. bind looks each id up
 * in turn and returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutHistoryHoldTitleBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final HVScrolllView hvsTitleDaily;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LandTitleContainer titleContainer;

    private LayoutHistoryHoldTitleBinding(@NonNull HVScrollLayout rootView,
                                          @NonNull HVScrolllView hvsTitleDaily, @NonNull TextView nameTv,
                                          @NonNull LandTitleContainer titleContainer) {
        this.rootView = rootView;
        this.hvsTitleDaily = hvsTitleDaily;
        this.nameTv = nameTv;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHistoryHoldTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHistoryHoldTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params: attachToRoot false makes the call return
        // this layout's root. addView attaches it when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_history_hold_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHistoryHoldTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is kept outside the labeled block so that after a break it still names the lookup
        // that failed. The lookup order is hvs_title_daily, name_tv, title_container.
        missingId: {
            id = R.id.hvs_title_daily;
            HVScrolllView hvsTitleDaily = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleDaily == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.title_container;
            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The root must be an HVScrollLayout; any other root type throws ClassCastException at
            // this cast.
            return new LayoutHistoryHoldTitleBinding((HVScrollLayout) rootView, hvsTitleDaily, nameTv,
                    titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
