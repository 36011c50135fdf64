/*
 * Holds the activity_trade_pwd_identify_setting_trade_password view tree: a LinearLayout root and
 * seven child views, with a NumberFormatView input and a TitleBar among them. inflate builds the
 * tree and passes its root to bind, which resolves each child by id in order. The result exists
 * only if all seven are found, and its fields then never change.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTradePwdIdentifySettingTradePasswordBinding implements ViewBinding {
    @NonNull
    public final NumberFormatView identifyEt;
    @NonNull
    public final TextView identifyTypeTv;
    /**
     * Filled from id tv_message and set between titleBar and tvRemark in the constructor.
     */
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final Button nextBtn;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tipsTv;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvRemark;

    /**
     * Lookup order is identify_et, identify_type_tv, next_btn, tips_tv, title_bar, tv_message,
     * tvRemark; a null at any step skips the rest and throws.
     */
    @NonNull
    public static ActivityTradePwdIdentifySettingTradePasswordBinding bind(@NonNull View view) {
        // i is updated before each lookup so the error can name the failing id.
        int i = R.id.identify_et;
        NumberFormatView numberFormatView = (NumberFormatView) ViewBindings.findChildViewById(view, R.id.identify_et);
        if (numberFormatView != null) {
            i = R.id.identify_type_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.identify_type_tv);
            if (textView != null) {
                i = R.id.next_btn;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.next_btn);
                if (button != null) {
                    i = R.id.tips_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tips_tv);
                    if (textView2 != null) {
                        i = R.id.title_bar;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                        if (titleBar != null) {
                            i = R.id.tv_message;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                            if (textView3 != null) {
                                i = R.id.tvRemark;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemark);
                                if (textView4 != null) {
                                    // The root itself is cast to LinearLayout, so bind needs the
                                    // layout root.
                                    return new ActivityTradePwdIdentifySettingTradePasswordBinding((LinearLayout) view, numberFormatView, textView, button, textView2, titleBar, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // With tv_message missing, five lookups pass, i holds R.id.tv_message, and that id's full
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent: the root gets no layout parameters from a container and stays unattached.
     */
    @NonNull
    public static ActivityTradePwdIdentifySettingTradePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTradePwdIdentifySettingTradePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the layout's own root; attaching is left to the z check.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_pwd_identify_setting_trade_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only stores references; parameters follow lookup order, not field order.
     */
    private ActivityTradePwdIdentifySettingTradePasswordBinding(@NonNull LinearLayout linearLayout, @NonNull NumberFormatView numberFormatView, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2, @NonNull TitleBar titleBar, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.identifyEt = numberFormatView;
        this.identifyTypeTv = textView;
        this.nextBtn = button;
        this.tipsTv = textView2;
        this.titleBar = titleBar;
        this.messageTv = textView3;
        this.tvRemark = textView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
