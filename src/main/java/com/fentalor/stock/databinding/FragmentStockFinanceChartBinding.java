/*
 * Binds the views of the fragment_stock_finance_chart layout, whose root is a ConstraintLayout,
 * into final fields. inflate builds the layout, may add it to a parent, and then passes the root
 * to bind. bind looks up twenty children by ID in a fixed order, casting each to TextView,
 * ConstraintLayout or FinanceChartView where a specific type is needed and keeping the rest as
 * plain View. The first lookup that returns null ends the chain with a NullPointerException naming
 * that resource. Otherwise the private constructor stores the root and all children, and getRoot
 * returns the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;

/**
 * Instances are created only through bind, so every public field refers to a view that was present
 * when binding happened.
 */
public final class FragmentStockFinanceChartBinding implements ViewBinding {

    /**
     * Typed as plain View, so bind does no cast for it and accepts any widget class under the ID
     * div1. The same holds for div2, div3, lineProfit, viewBlue, viewDark and viewRed.
     */
    @NonNull
    public final View div1;

    @NonNull
    public final View div2;

    @NonNull
    public final View div3;

    @NonNull
    public final View lineProfit;

    /**
     * A ConstraintLayout nested inside the root ConstraintLayout. It is a separate object from the
     * one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout llTitle;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOne;

    /**
     * Both this binding and the finance binding look up R.id.tv_price_unit, but here it is cast to
     * a plain TextView. Each binding casts to the type its own layout uses, so the two fields are
     * not interchangeable.
     */
    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvReportDate;

    @NonNull
    public final TextView tvReportDateMore;

    @NonNull
    public final TextView tvReportSelect;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleOne;

    @NonNull
    public final TextView tvTitleThree;

    @NonNull
    public final TextView tvTitleTwo;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final View viewBlue;

    @NonNull
    public final FinanceChartView viewChart;

    @NonNull
    public final View viewDark;

    @NonNull
    public final View viewRed;

    /**
     * Takes the root first, then the children in field order. Eleven TextView parameters and seven
     * View parameters sit in runs, so the bind call must keep the same order. Otherwise text and
     * divider fields point at the wrong children with no compile error.
     */
    private FragmentStockFinanceChartBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull View view5, @NonNull FinanceChartView financeChartView, @NonNull View view6, @NonNull View view7) {
        this.rootView = constraintLayout;
        this.div1 = view;
        this.div2 = view2;
        this.div3 = view3;
        this.lineProfit = view4;
        this.llTitle = constraintLayout2;
        this.tvOne = textView;
        this.tvPriceUnit = textView2;
        this.tvReportDate = textView3;
        this.tvReportDateMore = textView4;
        this.tvReportSelect = textView5;
        this.tvThree = textView6;
        this.tvTitle = textView7;
        this.tvTitleOne = textView8;
        this.tvTitleThree = textView9;
        this.tvTitleTwo = textView10;
        this.tvTwo = textView11;
        this.viewBlue = view5;
        this.viewChart = financeChartView;
        this.viewDark = view6;
        this.viewRed = view7;
    }

    @NonNull
    public static FragmentStockFinanceChartBinding bind(@NonNull View view) {
        // The ID variable tracks the lookup in progress, so a failure reports the first absent
        // view in the order div1 through view_red. For example, if only tv_report_select is
        // absent, every view up to tv_report_date_more is looked up, then the chain stops and the
        // message names tv_report_select.
        int i = R.id.div1;
        // The result is kept as View with no cast, so only absence, not type, can make this step
        // fail.
        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.div1);
        if (viewFindChildViewById != null) {
            i = R.id.div2;
            View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.div2);
            if (viewFindChildViewById2 != null) {
                i = R.id.div3;
                View viewFindChildViewById3 = ViewBindings.findChildViewById(view, R.id.div3);
                if (viewFindChildViewById3 != null) {
                    i = R.id.line_profit;
                    View viewFindChildViewById4 = ViewBindings.findChildViewById(view, R.id.line_profit);
                    if (viewFindChildViewById4 != null) {
                        i = R.id.ll_title;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_title);
                        if (constraintLayout != null) {
                            i = R.id.tv_one;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_one);
                            if (textView != null) {
                                i = R.id.tv_price_unit;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price_unit);
                                if (textView2 != null) {
                                    i = R.id.tv_report_date;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_report_date);
                                    if (textView3 != null) {
                                        i = R.id.tv_report_date_more;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_report_date_more);
                                        if (textView4 != null) {
                                            i = R.id.tv_report_select;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_report_select);
                                            if (textView5 != null) {
                                                i = R.id.tv_three;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_three);
                                                if (textView6 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (textView7 != null) {
                                                        i = R.id.tv_title_one;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_one);
                                                        if (textView8 != null) {
                                                            i = R.id.tv_title_three;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_three);
                                                            if (textView9 != null) {
                                                                i = R.id.tv_title_two;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_two);
                                                                if (textView10 != null) {
                                                                    i = R.id.tv_two;
                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_two);
                                                                    if (textView11 != null) {
                                                                        i = R.id.view_blue;
                                                                        View viewFindChildViewById5 = ViewBindings.findChildViewById(view, R.id.view_blue);
                                                                        if (viewFindChildViewById5 != null) {
                                                                            i = R.id.view_chart;
                                                                            // This is the one FinanceChartView-typed lookup. A
                                                                            // view of another class under view_chart throws
                                                                            // ClassCastException rather than the missing-view
                                                                            // message.
                                                                            FinanceChartView financeChartView = (FinanceChartView) ViewBindings.findChildViewById(view, R.id.view_chart);
                                                                            if (financeChartView != null) {
                                                                                i = R.id.view_dark;
                                                                                View viewFindChildViewById6 = ViewBindings.findChildViewById(view, R.id.view_dark);
                                                                                if (viewFindChildViewById6 != null) {
                                                                                    i = R.id.view_red;
                                                                                    View viewFindChildViewById7 = ViewBindings.findChildViewById(view, R.id.view_red);
                                                                                    if (viewFindChildViewById7 != null) {
                                                                                        // Reached only after all twenty lookups succeed. The
                                                                                        // unchecked cast requires the passed view itself to
                                                                                        // be a ConstraintLayout.
                                                                                        return new FragmentStockFinanceChartBinding((ConstraintLayout) view, viewFindChildViewById, viewFindChildViewById2, viewFindChildViewById3, viewFindChildViewById4, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, viewFindChildViewById5, financeChartView, viewFindChildViewById6, viewFindChildViewById7);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID left in the variable into a full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockFinanceChartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the root's layout_ attributes are not resolved, and the result is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentStockFinanceChartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the layout's root rather than the parent, which
        // is what bind expects.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_stock_finance_chart, viewGroup, false);
        // A true boolean argument needs a non-null parent, because addView is called on it
        // directly.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // Any missing child throws here, after the root may already have been added to the parent.
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to bind.
        return this.rootView;
    }
}
