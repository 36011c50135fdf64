/*
 * Binds the three required controls of the activity_asset_protect layout: one CommonNextItemView
 * and two CommonSettingItemSwitchView instances. inflate creates the tree and passes its root to
 * bind. bind checks the IDs in order and hands the found views to the private constructor. The
 * root is kept as a LinearLayout and returned by getRoot.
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
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;

public final class ActivityAssetProtectBinding implements ViewBinding {
    @NonNull
    public final CommonSettingItemSwitchView accountUnlockSwitch;

    @NonNull
    public final CommonSettingItemSwitchView biometricSwitch;

    @NonNull
    public final CommonNextItemView lockInterval;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The two switch parameters share a type, so their order matters: the first is
     * sw_account_page_unlock (accountUnlockSwitch) and the second is sw_biometric
     * (biometricSwitch). A swap would compile and bind each field to the wrong control.
     */
    private ActivityAssetProtectBinding(@NonNull LinearLayout linearLayout,
            @NonNull CommonNextItemView commonNextItemView, @NonNull CommonSettingItemSwitchView commonSettingItemSwitchView,
            @NonNull CommonSettingItemSwitchView commonSettingItemSwitchView2) {
        this.rootLayout = linearLayout;
        this.lockInterval = commonNextItemView;
        this.accountUnlockSwitch = commonSettingItemSwitchView;
        this.biometricSwitch = commonSettingItemSwitchView2;
    }

    @NonNull
    public static ActivityAssetProtectBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. A null result skips the remaining lookups and leaves
        // i pointing at the failed ID. Example: if lock_interval is found but
        // sw_account_page_unlock is not, sw_biometric is never searched and the error names
        // sw_account_page_unlock.
        int i = R.id.lock_interval;
        CommonNextItemView commonNextItemView = (CommonNextItemView) ViewBindings.findChildViewById(view, i);
        if (commonNextItemView != null) {
            i = R.id.sw_account_page_unlock;
            CommonSettingItemSwitchView commonSettingItemSwitchView = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, i);
            if (commonSettingItemSwitchView != null) {
                i = R.id.sw_biometric;
                CommonSettingItemSwitchView commonSettingItemSwitchView2 = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, i);
                if (commonSettingItemSwitchView2 != null) {
                    // The root view is cast to LinearLayout here; any other root type throws
                    // ClassCastException.
                    return new ActivityAssetProtectBinding((LinearLayout) view, commonNextItemView, commonSettingItemSwitchView,
                            commonSettingItemSwitchView2);
                }
            }
        }
        // Converts the failed numeric ID into its resource name so the message identifies the
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(i)));
    }

    @NonNull
    public static ActivityAssetProtectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAssetProtectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // inflate never attaches, so it returns the layout root. The optional addView below
        // attaches that root to viewGroup when z is true, and bind always gets the layout root.
        View inflate = layoutInflater.inflate(R.layout.activity_asset_protect, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
