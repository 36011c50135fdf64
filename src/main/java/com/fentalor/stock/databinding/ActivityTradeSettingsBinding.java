/*
 * Holds the activity_trade_settings view tree: a LinearLayout root, a TitleBar and four
 * CommonSettingItemSwitchView rows, each in a final public field. inflate builds the tree and
 * passes its root to bind. bind resolves the five children by id in a fixed order and returns a
 * binding only when all are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTradeSettingsBinding implements ViewBinding {
    /**
     * Set from id switch_cancel; the other three switch fields come from switch_modify,
     * switch_order and switch_quick_order.
     */
    @NonNull
    public final CommonSettingItemSwitchView cancelSwitch;
    @NonNull
    public final CommonSettingItemSwitchView modifySwitch;
    @NonNull
    public final CommonSettingItemSwitchView orderSwitch;
    @NonNull
    public final CommonSettingItemSwitchView quickOrderSwitch;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;

    /**
     * The four switch lookups share one view type, so only the id tells them apart; a swapped id
     * would still cast and bind.
     */
    @NonNull
    public static ActivityTradeSettingsBinding bind(@NonNull View view) {
        // i tracks the id being looked up so the error message can name it.
        int i = R.id.switch_cancel;
        CommonSettingItemSwitchView commonSettingItemSwitchView = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, R.id.switch_cancel);
        if (commonSettingItemSwitchView != null) {
            i = R.id.switch_modify;
            CommonSettingItemSwitchView commonSettingItemSwitchView2 = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, R.id.switch_modify);
            if (commonSettingItemSwitchView2 != null) {
                i = R.id.switch_order;
                CommonSettingItemSwitchView commonSettingItemSwitchView3 = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, R.id.switch_order);
                if (commonSettingItemSwitchView3 != null) {
                    i = R.id.switch_quick_order;
                    CommonSettingItemSwitchView commonSettingItemSwitchView4 = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, R.id.switch_quick_order);
                    if (commonSettingItemSwitchView4 != null) {
                        i = R.id.title_bar;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                        if (titleBar != null) {
                            // The constructor takes the four switches in lookup order: cancel,
                            // modify, order, quick order.
                            return new ActivityTradeSettingsBinding((LinearLayout) view, commonSettingItemSwitchView, commonSettingItemSwitchView2, commonSettingItemSwitchView3, commonSettingItemSwitchView4, titleBar);
                        }
                    }
                }
            }
        }
        // With only switch_order missing, the cancel and modify lookups pass, i holds
        // R.id.switch_order, and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityTradeSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTradeSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the layout root; when z is true it is then added to
        // viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityTradeSettingsBinding(@NonNull LinearLayout linearLayout, @NonNull CommonSettingItemSwitchView commonSettingItemSwitchView, @NonNull CommonSettingItemSwitchView commonSettingItemSwitchView2, @NonNull CommonSettingItemSwitchView commonSettingItemSwitchView3, @NonNull CommonSettingItemSwitchView commonSettingItemSwitchView4, @NonNull TitleBar titleBar) {
        this.rootView = linearLayout;
        this.cancelSwitch = commonSettingItemSwitchView;
        this.modifySwitch = commonSettingItemSwitchView2;
        this.orderSwitch = commonSettingItemSwitchView3;
        this.quickOrderSwitch = commonSettingItemSwitchView4;
        this.titleBar = titleBar;
    }

    /**
     * Root typed as LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
