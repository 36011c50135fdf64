/*
 * Holds the activity_trade_pwd_identify view tree: a LinearLayout root and six child views,
 * including a NumberFormatView input and a TitleBar. inflate creates the tree and hands its root
 * to bind. bind resolves each child by id in a fixed order and returns a binding only when all six
 * are present.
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

public final class ActivityTradePwdIdentifyBinding implements ViewBinding {
    @NonNull
    public final NumberFormatView identifyEt;
    @NonNull
    public final TextView identifyTypeTv;
    @NonNull
    public final Button nextBtn;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tipsTv;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Filled from id tvRemark, the one camel-case id bound here.
     */
    @NonNull
    public final TextView tvRemark;

    /**
     * Any binding it returns has every field non-null; otherwise it throws, since there is no
     * partial result.
     */
    @NonNull
    public static ActivityTradePwdIdentifyBinding bind(@NonNull View view) {
        // i follows each lookup so the failure message names the missing id.
        int i = R.id.identify_et;
        // The cast requires the layout to declare a NumberFormatView under identify_et.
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
                            i = R.id.tvRemark;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemark);
                            if (textView3 != null) {
                                return new ActivityTradePwdIdentifyBinding((LinearLayout) view, numberFormatView, textView, button, textView2, titleBar, textView3);
                            }
                        }
                    }
                }
            }
        }
        // For instance, with tips_tv absent the first three lookups pass, i ends at R.id.tips_tv,
        // and its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityTradePwdIdentifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only while z is false, since z true adds the root to it.
     */
    @NonNull
    public static ActivityTradePwdIdentifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_pwd_identify, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityTradePwdIdentifyBinding(@NonNull LinearLayout linearLayout, @NonNull NumberFormatView numberFormatView, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2, @NonNull TitleBar titleBar, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.identifyEt = numberFormatView;
        this.identifyTypeTv = textView;
        this.nextBtn = button;
        this.tipsTv = textView2;
        this.titleBar = titleBar;
        this.tvRemark = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
