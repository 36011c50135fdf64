/*
 * Binds the push-setting screen in activity_monitor_push_setting_layout: a LinearLayout root with
 * a title bar, a push-area RadioGroup with two RadioButtons, a push-type LinearLayout, two
 * TextViews named as radio buttons, a switch container and a smart-description label. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves nine children one after
 * another and builds the binding only if every one exists. The first missing ID ends the chain and
 * is reported in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityMonitorPushSettingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * appRb and weChatRb are held as plain TextView, not RadioButton, so code that needs checked
     * state must not assume the RadioButton type for them.
     */
    @NonNull
    public final TextView appRb;
    @NonNull
    public final RadioButton pushAreaAllRb;
    /**
     * pushAreaGroup is a RadioGroup, while pushAreaAllRb and pushAreaSmartRb are held as separate
     * RadioButton fields.
     */
    @NonNull
    public final RadioGroup pushAreaGroup;
    @NonNull
    public final RadioButton pushAreaSmartRb;
    /**
     * pushTypeGroup is a LinearLayout, so unlike pushAreaGroup it gives no RadioGroup
     * single-selection behaviour.
     */
    @NonNull
    public final LinearLayout pushTypeGroup;
    @NonNull
    public final LinearLayout switchContainerLayout;
    @NonNull
    public final TextView weChatRb;
    @NonNull
    public final TitleBar titleBar;
    /**
     * smartDescribeTv is declared last and is also the last view looked up in bind.
     */
    @NonNull
    public final TextView smartDescribeTv;

    private ActivityMonitorPushSettingLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView appRb, @NonNull RadioButton pushAreaAllRb, @NonNull RadioGroup pushAreaGroup, @NonNull RadioButton pushAreaSmartRb, @NonNull LinearLayout pushTypeGroup, @NonNull LinearLayout switchContainerLayout, @NonNull TextView weChatRb, @NonNull TitleBar titleBar, @NonNull TextView smartDescribeTv) {
        this.rootLayout = rootLayout;
        this.appRb = appRb;
        this.pushAreaAllRb = pushAreaAllRb;
        this.pushAreaGroup = pushAreaGroup;
        this.pushAreaSmartRb = pushAreaSmartRb;
        this.pushTypeGroup = pushTypeGroup;
        this.switchContainerLayout = switchContainerLayout;
        this.weChatRb = weChatRb;
        this.titleBar = titleBar;
        this.smartDescribeTv = smartDescribeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMonitorPushSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container; the root's layout params are then left for whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitorPushSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation, and the addView call below
        // attaches the root when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_monitor_push_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitorPushSettingLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left unchanged on failure. If mPushTypeGroup is
        // missing, the four earlier lookups succeed, id stays R.id.mPushTypeGroup, and the last
        // four views are never searched.
        int id = R.id.mAppRb;
        TextView appRb = ViewBindings.findChildViewById(rootView, id);
        if (appRb != null) {
            id = R.id.mPushAreaAllRb;
            RadioButton pushAreaAllRb = ViewBindings.findChildViewById(rootView, id);
            if (pushAreaAllRb != null) {
                id = R.id.mPushAreaGroup;
                RadioGroup pushAreaGroup = ViewBindings.findChildViewById(rootView, id);
                if (pushAreaGroup != null) {
                    id = R.id.mPushAreaSmartRb;
                    RadioButton pushAreaSmartRb = ViewBindings.findChildViewById(rootView, id);
                    if (pushAreaSmartRb != null) {
                        id = R.id.mPushTypeGroup;
                        LinearLayout pushTypeGroup = ViewBindings.findChildViewById(rootView, id);
                        if (pushTypeGroup != null) {
                            id = R.id.mSwitchContainerLayout;
                            LinearLayout switchContainerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (switchContainerLayout != null) {
                                // The mWeChatRb and mAppRb lookups return TextView, matching the
                                // field types rather than the Rb in their names.
                                id = R.id.mWeChatRb;
                                TextView weChatRb = ViewBindings.findChildViewById(rootView, id);
                                if (weChatRb != null) {
                                    id = R.id.title_bar;
                                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                    if (titleBar != null) {
                                        // The field is named smartDescribeTv, but the ID it is
                                        // found under is tv_smart_describe.
                                        id = R.id.tv_smart_describe;
                                        TextView smartDescribeTv = ViewBindings.findChildViewById(rootView, id);
                                        if (smartDescribeTv != null) {
                                            // All nine views are present at this point; the root
                                            // cast to LinearLayout throws ClassCastException if
                                            // the layout's top element is of another type.
                                            return new ActivityMonitorPushSettingLayoutBinding((LinearLayout) rootView, appRb, pushAreaAllRb, pushAreaGroup, pushAreaSmartRb, pushTypeGroup, switchContainerLayout, weChatRb, titleBar, smartDescribeTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the package:type/name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
