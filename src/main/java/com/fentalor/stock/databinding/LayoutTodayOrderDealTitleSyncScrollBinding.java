/*
 * Resolves and holds the views of the sync-scroll variant of the today-order deal title layout,
 * whose root is a LinearLayout and whose scrolling row is a SyncScrollView. The inflate overloads
 * create the tree and delegate to bind. bind checks name_tv, syncScrollView and tvDirection in
 * that order and either returns a fully populated binding or throws.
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
import com.fentalor.stock.module.trade.hold.view.SyncScrollView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutTodayOrderDealTitleSyncScrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final SyncScrollView syncScrollView;

    @NonNull
    public final SkinCompatTextView tvDirection;

    private LayoutTodayOrderDealTitleSyncScrollBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull SyncScrollView syncScrollView, @NonNull SkinCompatTextView tvDirection) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.syncScrollView = syncScrollView;
        this.tvDirection = tvDirection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root carries no container layout params until it is
     * added somewhere.
     */
    @NonNull
    public static LayoutTodayOrderDealTitleSyncScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodayOrderDealTitleSyncScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_today_order_deal_title_sync_scroll, parent, false);
        // A true flag requires a non-null parent; with null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodayOrderDealTitleSyncScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Search order decides the error: the first lookup that returns null leaves its ID in
            // id, so only that view is reported even if later ones are also missing.
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv != null) {
                id = R.id.syncScrollView;
                SyncScrollView syncScrollView = ViewBindings.findChildViewById(rootView, id);
                if (syncScrollView != null) {
                    id = R.id.tvDirection;
                    SkinCompatTextView tvDirection = ViewBindings.findChildViewById(rootView, id);
                    if (tvDirection != null) {
                        return new LayoutTodayOrderDealTitleSyncScrollBinding((LinearLayout) rootView, nameTv, syncScrollView, tvDirection);
                    }
                }
            }
            break missingId;
        }
        // Turns the numeric ID into its resource name, so the failure names the view as the layout
        // does rather than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
