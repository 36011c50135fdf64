/*
 * Wraps the activity_trade_order view tree in one object whose final fields hold its twelve named
 * child views, so callers skip repeated id lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the object
 * only if every lookup succeeds. The fields are set once in the private constructor, so a binding
 * stays tied to the tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTradeOrderBinding implements ViewBinding {
    /**
     * The tree's root, the very view given to bind; it is reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView accountTypeTv;
    @NonNull
    public final ImageView cryptosAccountTypeIv;
    /**
     * Set from the view with id tv_dormant_label; greyNotiTv likewise comes from tv_grey_noti.
     */
    @NonNull
    public final TextView dormantLabelTv;
    @NonNull
    public final TextView fundAccountTv;
    @NonNull
    public final TextView greyNotiTv;
    @NonNull
    public final LinearLayout layoutAccountSwitch;
    /**
     * Inner view with id layout_content, separate from rootView though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutGreyNoti;
    @NonNull
    public final RecyclerView rvGreyNoti;
    @NonNull
    public final ImageView ivSwitchTradeAccount;
    @NonNull
    public final TextView titleAccountTv;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Works on an already inflated tree. The first id not found ends the chain with an exception
     * instead of a partial binding, so any returned binding has all twelve fields non-null.
     */
    @NonNull
    public static ActivityTradeOrderBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the throw below can name the one that was
        // missing.
        int i = R.id.account_type_tv;
        // Searches the descendants of view for the id; the cast expects a TextView there and fails
        // with ClassCastException otherwise.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.account_type_tv);
        if (textView != null) {
            i = R.id.cryptos_account_type_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cryptos_account_type_iv);
            if (imageView != null) {
                i = R.id.fund_account_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.fund_account_tv);
                if (textView2 != null) {
                    i = R.id.iv_switch_trade_account;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_switch_trade_account);
                    if (imageView2 != null) {
                        i = R.id.layout_account_switch;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_account_switch);
                        if (linearLayout != null) {
                            i = R.id.layout_content;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                            if (frameLayout != null) {
                                i = R.id.layout_grey_noti;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_grey_noti);
                                if (constraintLayout != null) {
                                    i = R.id.rv_grey_noti;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_grey_noti);
                                    if (recyclerView != null) {
                                        i = R.id.title_account_tv;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title_account_tv);
                                        if (textView3 != null) {
                                            i = R.id.title_bar;
                                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                                            if (titleBar != null) {
                                                i = R.id.tv_dormant_label;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dormant_label);
                                                if (textView4 != null) {
                                                    i = R.id.tv_grey_noti;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_grey_noti);
                                                    if (textView5 != null) {
                                                        // Casting view itself to FrameLayout means bind must
                                                        // get the layout's root, not an inner view.
                                                        return new ActivityTradeOrderBinding((FrameLayout) view, textView, imageView, textView2, imageView2, linearLayout, frameLayout, constraintLayout, recyclerView, textView3, titleBar, textView4, textView5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. If fund_account_tv were absent, the first two lookups
        // pass, i stays at R.id.fund_account_tv, and the message ends with that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityTradeOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTradeOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the layout's own root comes back; a non-null viewGroup still
        // supplies layout parameters for it.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_order, viewGroup, false);
        // With z true the root is added to viewGroup afterwards, so viewGroup must then be
        // non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only stores references; parameters follow the lookup order in bind, not the field
     * declaration order.
     */
    private ActivityTradeOrderBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView3, @NonNull TitleBar titleBar, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = frameLayout;
        this.accountTypeTv = textView;
        this.cryptosAccountTypeIv = imageView;
        this.fundAccountTv = textView2;
        this.ivSwitchTradeAccount = imageView2;
        this.layoutAccountSwitch = linearLayout;
        this.layoutContent = frameLayout2;
        this.layoutGreyNoti = constraintLayout;
        this.rvGreyNoti = recyclerView;
        this.titleAccountTv = textView3;
        this.titleBar = titleBar;
        this.dormantLabelTv = textView4;
        this.greyNotiTv = textView5;
    }

    /**
     * Returns the root typed as FrameLayout rather than plain View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
