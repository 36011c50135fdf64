/*
 * Gives typed access to the views of the today-order deal title layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up the three required children in a fixed
 * order and throws, naming the first one absent, before any binding object exists. bind also works
 * on a tree inflated elsewhere.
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
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutTodayOrderDealTitleBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final SkinCompatTextView tvDirection;

    private LayoutTodayOrderDealTitleBinding(@NonNull HVScrollLayout rootView, @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv, @NonNull SkinCompatTextView tvDirection) {
        this.rootView = rootView;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.nameTv = nameTv;
        this.tvDirection = tvDirection;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodayOrderDealTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodayOrderDealTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
        // done below, and the inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.layout_today_order_deal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodayOrderDealTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a null result falls through to the break with
        // id naming that view. For example, if name_tv is missing, the message reports it and
        // tvDirection is never searched.
        missingId: {
            id = R.id.hvs_title_scrollview;
            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleScrollview != null) {
                id = R.id.name_tv;
                TextView nameTv = ViewBindings.findChildViewById(rootView, id);
                if (nameTv != null) {
                    id = R.id.tvDirection;
                    SkinCompatTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
                    if (tvDirection != null) {
                        // The cast requires the inflated root to be an HVScrollLayout; a different
                        // root type throws ClassCastException here.
                        return new LayoutTodayOrderDealTitleBinding((HVScrollLayout) rootView, hvsTitleScrollview, nameTv, tvDirection);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
