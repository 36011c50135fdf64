/*
 * Binds the activity_flow_security_code layout to five required child views under a LinearLayout
 * root. Either inflate overload produces the root view and hands it to bind. bind looks up each id
 * in turn, casts the root and passes everything to the private constructor, which nothing else
 * calls. The first id not found ends the lookup and is reported by name through a
 * NullPointerException, so every returned binding holds non-null references.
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
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFlowSecurityCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonNextItemView fetchFlowSecurityCode;

    @NonNull
    public final CommonNextItemView modifySecurityCode;

    @NonNull
    public final CommonSettingItemSwitchView switchFlowSecurityCode;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleSetting;

    private ActivityFlowSecurityCodeBinding(@NonNull LinearLayout rootView,
            @NonNull CommonNextItemView fetchFlowSecurityCode,
            @NonNull CommonNextItemView modifySecurityCode,
            @NonNull CommonSettingItemSwitchView switchFlowSecurityCode,
            @NonNull TitleBar titleBar, @NonNull TextView titleSetting) {
        this.rootView = rootView;
        this.fetchFlowSecurityCode = fetchFlowSecurityCode;
        this.modifySecurityCode = modifySecurityCode;
        this.switchFlowSecurityCode = switchFlowSecurityCode;
        this.titleBar = titleBar;
        this.titleSetting = titleSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlowSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlowSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because the parent only shapes the
        // root's layout params. Attaching happens afterwards through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_flow_security_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlowSecurityCodeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the first missing view can be named.
        int id;
        // The chain follows field order. If fetch_flow_security_code and modify_security_code are
        // found but switch_flow_security_code is not, id holds R.id.switch_flow_security_code at
        // the break, and title_bar and title_setting are never searched.
        missingId: {
            id = R.id.fetch_flow_security_code;
            CommonNextItemView fetchFlowSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (fetchFlowSecurityCode == null) {
                break missingId;
            }

            id = R.id.modify_security_code;
            CommonNextItemView modifySecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (modifySecurityCode == null) {
                break missingId;
            }

            id = R.id.switch_flow_security_code;
            CommonSettingItemSwitchView switchFlowSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (switchFlowSecurityCode == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_setting;
            TextView titleSetting = ViewBindings.findChildViewById(rootView, id);
            if (titleSetting == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the layout's top element is one; any other root type
            // throws ClassCastException after all five lookups succeed.
            return new ActivityFlowSecurityCodeBinding((LinearLayout) rootView,
                    fetchFlowSecurityCode, modifySecurityCode, switchFlowSecurityCode, titleBar,
                    titleSetting);
        }
        // Reached only through a break, while id still holds the missing view's id; its resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
