/*
 * Inflates its children straight into a caller-supplied parent and binds that parent, so the
 * binding has no root of its own and getRoot returns the parent. The parent gains four TextViews,
 * two FrameLayouts and a plain View, which bind finds by ID and stores in typed final fields. Only
 * the two-argument inflate exists, because the layout needs a container to receive its children.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemBrokerBinding implements ViewBinding {

    @NonNull
    public final TextView brokerAskIdTv;

    @NonNull
    public final TextView brokerAskNameTv;

    @NonNull
    public final TextView brokerBidIdTv;

    @NonNull
    public final TextView brokerBidNameTv;

    /**
     * Kept only as a View, so only View methods such as setVisibility can be called on it.
     */
    @NonNull
    public final View centerHolder;

    @NonNull
    public final FrameLayout layoutBuy;

    @NonNull
    public final FrameLayout layoutSell;

    @NonNull
    private final View rootView;

    private ItemBrokerBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = view;
        this.brokerAskIdTv = textView;
        this.brokerAskNameTv = textView2;
        this.brokerBidIdTv = textView3;
        this.brokerBidNameTv = textView4;
        this.centerHolder = view2;
        this.layoutBuy = frameLayout;
        this.layoutSell = frameLayout2;
    }

    @NonNull
    public static ItemBrokerBinding bind(@NonNull View view) {
        // i is set before each lookup, so the thrown message names the first child that is
        // missing. For example, if the four TextViews resolve but center_holder does not, the
        // message names center_holder and both FrameLayouts are skipped.
        int i = R.id.broker_ask_id_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.broker_ask_name_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.broker_bid_id_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.broker_bid_name_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.center_holder;
                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById != null) {
                            i = R.id.layout_buy;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.layout_sell;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout2 != null) {
                                    // The view is stored without a cast, since the root is
                                    // whichever view was bound, here the parent passed to inflate.
                                    return new ItemBrokerBinding(view, textView, textView2, textView3, textView4, findChildViewById, frameLayout, frameLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBrokerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException whose message is parent, even
        // though the parameter is marked NonNull.
        if (viewGroup != null) {
            // With a non-null root this two-argument inflate attaches the inflated views to
            // viewGroup; its return value is not needed, because binding works on viewGroup.
            layoutInflater.inflate(R.layout.item_broker, viewGroup);
            // The whole parent is searched, so any views with the same IDs that are already in
            // viewGroup may be found in place of the newly inflated ones.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
