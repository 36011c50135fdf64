/*
 * Binds the activity_message_setting layout, a LinearLayout root, to a holder for a container
 * layout, three CommonNextItemView rows, a close tip text and a title bar. bind looks up six
 * children in a fixed order and passes them to the constructor in that same order, and the
 * constructor assigns them to fields declared in a different order. Any missing child stops the
 * chain and throws with its ID; the inflate overloads create the tree and hand it to bind.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityMessageSettingBinding implements ViewBinding {

    /**
     * Found by mLayoutContainer; a LinearLayout separate from the root.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by mTextCloseTip.
     */
    @NonNull
    public final TextView closeTipText;

    /**
     * Found by newsNoti.
     */
    @NonNull
    public final CommonNextItemView newsNotification;

    /**
     * Found by mSwitchMessage.
     */
    @NonNull
    public final CommonNextItemView switchMessage;

    /**
     * Found by systemNoti.
     */
    @NonNull
    public final CommonNextItemView systemNotification;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameters follow bind's lookup order, so the second argument becomes switchMessage and the
     * last two become newsNotification and systemNotification; the three CommonNextItemView
     * parameters share a type, so they are matched only by position and a swap would still
     * compile.
     */
    private ActivityMessageSettingBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull CommonNextItemView commonNextItemView, @NonNull TextView textView, @NonNull TitleBar titleBar, @NonNull CommonNextItemView commonNextItemView2, @NonNull CommonNextItemView commonNextItemView3) {
        this.rootView = linearLayout;
        this.layoutContainer = linearLayout2;
        this.switchMessage = commonNextItemView;
        this.closeTipText = textView;
        this.titleBar = titleBar;
        this.newsNotification = commonNextItemView2;
        this.systemNotification = commonNextItemView3;
    }

    @NonNull
    public static ActivityMessageSettingBinding bind(@NonNull View view) {
        // Lookup order is mLayoutContainer, mSwitchMessage, mTextCloseTip, mTitleBar, newsNoti,
        // systemNoti; viewId always holds the ID being searched, so a missing newsNoti is reported
        // as newsNoti after the first four were found.
        int viewId = R.id.mLayoutContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (linearLayout != null) {
            viewId = R.id.mSwitchMessage;
            CommonNextItemView commonNextItemView = (CommonNextItemView) ViewBindings.findChildViewById(view, viewId);
            if (commonNextItemView != null) {
                viewId = R.id.mTextCloseTip;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = R.id.mTitleBar;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
                    if (titleBar != null) {
                        viewId = R.id.newsNoti;
                        CommonNextItemView commonNextItemView2 = (CommonNextItemView) ViewBindings.findChildViewById(view, viewId);
                        if (commonNextItemView2 != null) {
                            viewId = R.id.systemNoti;
                            CommonNextItemView commonNextItemView3 = (CommonNextItemView) ViewBindings.findChildViewById(view, viewId);
                            if (commonNextItemView3 != null) {
                                return new ActivityMessageSettingBinding((LinearLayout) view, linearLayout, commonNextItemView, textView, titleBar, commonNextItemView2, commonNextItemView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; nothing is constructed and no field is set.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater only borrows viewGroup's layout parameters; attaching is left to addView
        // below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_message_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
