/*
 * Binds the chart technical panel layout: a radio group, five indicator check boxes, a divider and
 * a horizontal scroll view, all held as typed fields. inflate builds the tree from
 * R.layout.layout_chart_tech_port and passes its root to bind. bind casts the root to LinearLayout
 * and then looks up the children in a fixed order, throwing for the first one missing. The root
 * serves as both rootView and contentLayout. No listeners, checked states or selections are set
 * here, so callers configure the controls through the fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;

public final class LayoutChartTechPortBinding implements ViewBinding {

    @NonNull
    public final CheckBox bollCheckBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckBox emaCheckBox;

    @NonNull
    public final CheckBox maCheckBox;

    @NonNull
    public final MyRadioGroup radioGroup;

    /**
     * This is the same object as contentLayout, because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox sarCheckBox;

    @NonNull
    public final HorizontalScrollView targetScroll;

    @NonNull
    public final CheckBox zaldavexChannelCheckBox;

    /**
     * Private, so instances come only from bind once every view has been found. The parameters
     * follow lookup order, not field order, so the argument list must be kept in step when a view
     * is added.
     */
    private LayoutChartTechPortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull MyRadioGroup radioGroup, @NonNull CheckBox bollCheckBox, @NonNull CheckBox emaCheckBox, @NonNull CheckBox maCheckBox, @NonNull CheckBox sarCheckBox, @NonNull CheckBox zaldavexChannelCheckBox, @NonNull HorizontalScrollView targetScroll) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.bollCheckBox = bollCheckBox;
        this.emaCheckBox = emaCheckBox;
        this.maCheckBox = maCheckBox;
        this.sarCheckBox = sarCheckBox;
        this.zaldavexChannelCheckBox = zaldavexChannelCheckBox;
        this.targetScroll = targetScroll;
    }

    @NonNull
    public static LayoutChartTechPortBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing-view check runs.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // Each lookup is nested inside the previous success, and every failed branch throws its
        // own exception naming its id. The order divider_tech, rg2, t_boll, t_ema, t_ma, t_sar,
        // t_zaldavex_channel, target_scroll decides which id is reported when several are missing.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider_tech);
        if (divider != null) {
            MyRadioGroup radioGroup = (MyRadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg2);
            if (radioGroup != null) {
                CheckBox bollCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.t_boll);
                if (bollCheckBox != null) {
                    CheckBox emaCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.t_ema);
                    if (emaCheckBox != null) {
                        CheckBox maCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.t_ma);
                        if (maCheckBox != null) {
                            CheckBox sarCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.t_sar);
                            if (sarCheckBox != null) {
                                CheckBox zaldavexChannelCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.t_zaldavex_channel);
                                if (zaldavexChannelCheckBox != null) {
                                    HorizontalScrollView targetScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.target_scroll);
                                    if (targetScroll != null) {
                                        // linearLayout is passed twice: the root itself fills
                                        // contentLayout and no separate child is looked up, so
                                        // binding.contentLayout == binding.getRoot() holds.
                                        return new LayoutChartTechPortBinding(linearLayout, linearLayout, divider, radioGroup, bollCheckBox, emaCheckBox, maCheckBox, sarCheckBox, zaldavexChannelCheckBox, targetScroll);
                                    }
                                    // The exception is a NullPointerException whose message
                                    // carries the resource name from getResourceName, not the raw
                                    // int id.
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.target_scroll)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.t_zaldavex_channel)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.t_sar)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.t_ma)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.t_ema)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.t_boll)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rg2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider_tech)));
    }

    @NonNull
    public static LayoutChartTechPortBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout attributes get no layout parameters until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChartTechPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout's own root, and parent is
        // used only for layout parameters.
        View root = inflater.inflate(R.layout.layout_chart_tech_port, parent, false);
        if (attachToParent) {
            // With attachToParent set to true the parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // The root that bind received, which is also contentLayout.
        return this.rootView;
    }
}
