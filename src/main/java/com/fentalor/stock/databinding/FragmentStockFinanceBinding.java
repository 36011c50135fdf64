/*
 * Holds typed references to the views of the fragment_stock_finance layout, whose root is a
 * NestedScrollView. The inflate methods build that layout, may add it to a parent, and then pass
 * its root to bind. bind looks up twenty-five child views by resource ID, casts each to its
 * expected widget type and passes them all to the private constructor. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming its resource, so an instance
 * exists only when every field is filled. getRoot returns the scroll view that was given to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;
import com.fentalor.stock.views.TitleRadioGroup;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Final, with a private constructor, so bind is the only way to build an instance. Every view
 * field is final and set once, so a binding keeps pointing at the views of the hierarchy it was
 * bound to, even if that hierarchy is later changed.
 */
public final class FragmentStockFinanceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout businessDataView;

    @NonNull
    public final SkinCompatImageView businessMoreIv;

    @NonNull
    public final TitleRadioGroup financeRadioGroup;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GridLayout gridIndicator;

    @NonNull
    public final FinanceChartView indicatorChart;

    @NonNull
    public final RecyclerView majorRecyclerView;

    /**
     * Holds the ViewStub itself, not the layout it stands for. ViewStub.inflate removes the stub
     * from its parent, so after that this reference no longer sits in the hierarchy. The inflated
     * view has to be taken from the return value of inflate.
     */
    @NonNull
    public final ViewStub pieViewStub;

    @NonNull
    public final SkinCompatTextView profileMainLabel;

    /**
     * radioCharts, radioList and rb1 to rb3 are each found by their own ID. bind does not check
     * which group they sit in, only that each ID resolves somewhere below the root.
     */
    @NonNull
    public final RadioButton radioCharts;

    @NonNull
    public final RadioButton radioList;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final TitleRadioGroup rgTitle;

    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView. It is the very view passed to bind, not a child found by lookup.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * stateBusinessLayout and stateIndicatorLayout share the StateLayout type, so in bind they are
     * told apart only by their IDs, state_business_layout and state_indicator_layout.
     */
    @NonNull
    public final StateLayout stateBusinessLayout;

    @NonNull
    public final StateLayout stateIndicatorLayout;

    @NonNull
    public final SkinCompatTextView tvChartLabel;

    @NonNull
    public final SkinCompatTextView tvCurrencyType;

    @NonNull
    public final SkinCompatTextView tvDateFilter;

    @NonNull
    public final SkinCompatTextView tvIndicator;

    @NonNull
    public final SkinCompatTextView tvIndicator1;

    @NonNull
    public final SkinCompatTextView tvIndicator2;

    @NonNull
    public final SkinCompatTextView tvPriceUnit;

    @NonNull
    public final SkinCompatTextView tvReportDate;

    /**
     * Takes the root first and then the children in the order the fields are declared, and assigns
     * each one unchanged. Many parameters share a type: five RadioButtons, nine
     * SkinCompatTextViews, two TitleRadioGroups and two StateLayouts. Swapping two such arguments
     * in the bind call still compiles but binds views to the wrong fields, so this list and that
     * call must be changed together.
     */
    private FragmentStockFinanceBinding(@NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout, @NonNull SkinCompatImageView skinCompatImageView, @NonNull TitleRadioGroup titleRadioGroup, @NonNull FrameLayout frameLayout, @NonNull GridLayout gridLayout, @NonNull FinanceChartView financeChartView, @NonNull RecyclerView recyclerView, @NonNull ViewStub viewStub, @NonNull SkinCompatTextView skinCompatTextView, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5, @NonNull TitleRadioGroup titleRadioGroup2, @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayout2, @NonNull SkinCompatTextView skinCompatTextView2, @NonNull SkinCompatTextView skinCompatTextView3, @NonNull SkinCompatTextView skinCompatTextView4, @NonNull SkinCompatTextView skinCompatTextView5, @NonNull SkinCompatTextView skinCompatTextView6, @NonNull SkinCompatTextView skinCompatTextView7, @NonNull SkinCompatTextView skinCompatTextView8, @NonNull SkinCompatTextView skinCompatTextView9) {
        this.rootView = nestedScrollView;
        this.businessDataView = linearLayout;
        this.businessMoreIv = skinCompatImageView;
        this.financeRadioGroup = titleRadioGroup;
        this.frameLayout = frameLayout;
        this.gridIndicator = gridLayout;
        this.indicatorChart = financeChartView;
        this.majorRecyclerView = recyclerView;
        this.pieViewStub = viewStub;
        this.profileMainLabel = skinCompatTextView;
        this.radioCharts = radioButton;
        this.radioList = radioButton2;
        this.rb1 = radioButton3;
        this.rb2 = radioButton4;
        this.rb3 = radioButton5;
        this.rgTitle = titleRadioGroup2;
        this.stateBusinessLayout = stateLayout;
        this.stateIndicatorLayout = stateLayout2;
        this.tvChartLabel = skinCompatTextView2;
        this.tvCurrencyType = skinCompatTextView3;
        this.tvDateFilter = skinCompatTextView4;
        this.tvIndicator = skinCompatTextView5;
        this.tvIndicator1 = skinCompatTextView6;
        this.tvIndicator2 = skinCompatTextView7;
        this.tvPriceUnit = skinCompatTextView8;
        this.tvReportDate = skinCompatTextView9;
    }

    /**
     * Walks the child IDs in a fixed order with one nested check per view, and builds the binding
     * only at the innermost level, once all twenty-five lookups have succeeded. Any failure drops
     * out of every level to the single throw at the end.
     */
    @NonNull
    public static FragmentStockFinanceBinding bind(@NonNull View view) {
        // The ID variable is set to the resource about to be looked up before each lookup. When
        // the chain falls through to the throw, it therefore still holds the ID of the first
        // missing view. For example, if business_data_view is found but business_more_iv is not,
        // the message names business_more_iv and none of the later lookups run.
        int i = R.id.business_data_view;
        // findChildViewById searches the children of the given view and their descendants, but not
        // the view itself. It returns null when the view is not a ViewGroup. If two descendants
        // share an ID, the first match in child order is used. A view of the wrong class under
        // this ID fails the cast with ClassCastException instead of the missing-view message.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.business_data_view);
        if (linearLayout != null) {
            i = R.id.business_more_iv;
            SkinCompatImageView skinCompatImageView = (SkinCompatImageView) ViewBindings.findChildViewById(view, R.id.business_more_iv);
            if (skinCompatImageView != null) {
                i = R.id.finance_radio_group;
                TitleRadioGroup titleRadioGroup = (TitleRadioGroup) ViewBindings.findChildViewById(view, R.id.finance_radio_group);
                if (titleRadioGroup != null) {
                    i = R.id.framelayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.framelayout);
                    if (frameLayout != null) {
                        i = R.id.grid_indicator;
                        GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, R.id.grid_indicator);
                        if (gridLayout != null) {
                            i = R.id.indicator_chart;
                            FinanceChartView financeChartView = (FinanceChartView) ViewBindings.findChildViewById(view, R.id.indicator_chart);
                            if (financeChartView != null) {
                                i = R.id.major_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.major_recycler_view);
                                if (recyclerView != null) {
                                    i = R.id.pie_view_stub;
                                    // ViewStub removes itself from the hierarchy once inflated.
                                    // Binding a hierarchy whose stub was already inflated can
                                    // therefore fail at this step, either as a null lookup or as a
                                    // failed cast.
                                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.pie_view_stub);
                                    if (viewStub != null) {
                                        i = R.id.profile_main_label;
                                        SkinCompatTextView skinCompatTextView = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.profile_main_label);
                                        if (skinCompatTextView != null) {
                                            i = R.id.radio_charts;
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_charts);
                                            if (radioButton != null) {
                                                i = R.id.radio_list;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_list);
                                                if (radioButton2 != null) {
                                                    i = R.id.rb_1;
                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_1);
                                                    if (radioButton3 != null) {
                                                        i = R.id.rb_2;
                                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_2);
                                                        if (radioButton4 != null) {
                                                            i = R.id.rb_3;
                                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_3);
                                                            if (radioButton5 != null) {
                                                                i = R.id.rg_title;
                                                                // This second TitleRadioGroup has the same type as
                                                                // finance_radio_group. Only the ID tells the two
                                                                // apart, and their positions in the constructor call
                                                                // decide which field each one fills.
                                                                TitleRadioGroup titleRadioGroup2 = (TitleRadioGroup) ViewBindings.findChildViewById(view, R.id.rg_title);
                                                                if (titleRadioGroup2 != null) {
                                                                    i = R.id.state_business_layout;
                                                                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_business_layout);
                                                                    if (stateLayout != null) {
                                                                        i = R.id.state_indicator_layout;
                                                                        StateLayout stateLayout2 = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_indicator_layout);
                                                                        if (stateLayout2 != null) {
                                                                            i = R.id.tv_chart_label;
                                                                            SkinCompatTextView skinCompatTextView2 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_chart_label);
                                                                            if (skinCompatTextView2 != null) {
                                                                                i = R.id.tv_currency_type;
                                                                                SkinCompatTextView skinCompatTextView3 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_currency_type);
                                                                                if (skinCompatTextView3 != null) {
                                                                                    i = R.id.tv_date_filter;
                                                                                    SkinCompatTextView skinCompatTextView4 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date_filter);
                                                                                    if (skinCompatTextView4 != null) {
                                                                                        i = R.id.tv_indicator;
                                                                                        SkinCompatTextView skinCompatTextView5 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_indicator);
                                                                                        if (skinCompatTextView5 != null) {
                                                                                            i = R.id.tv_indicator_1;
                                                                                            SkinCompatTextView skinCompatTextView6 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_indicator_1);
                                                                                            if (skinCompatTextView6 != null) {
                                                                                                i = R.id.tv_indicator_2;
                                                                                                SkinCompatTextView skinCompatTextView7 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_indicator_2);
                                                                                                if (skinCompatTextView7 != null) {
                                                                                                    i = R.id.tv_price_unit;
                                                                                                    SkinCompatTextView skinCompatTextView8 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_price_unit);
                                                                                                    if (skinCompatTextView8 != null) {
                                                                                                        i = R.id.tv_report_date;
                                                                                                        SkinCompatTextView skinCompatTextView9 = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_report_date);
                                                                                                        if (skinCompatTextView9 != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null. The root is cast to NestedScrollView
                                                                                                            // without a check, so passing a view of another type
                                                                                                            // throws ClassCastException even when every child
                                                                                                            // exists.
                                                                                                            return new FragmentStockFinanceBinding((NestedScrollView) view, linearLayout, skinCompatImageView, titleRadioGroup, frameLayout, gridLayout, financeChartView, recyclerView, viewStub, skinCompatTextView, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, titleRadioGroup2, stateLayout, stateLayout2, skinCompatTextView2, skinCompatTextView3, skinCompatTextView4, skinCompatTextView5, skinCompatTextView6, skinCompatTextView7, skinCompatTextView8, skinCompatTextView9);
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
                        }
                    }
                }
            }
        }
        // Reached from whichever nested check failed first. getResourceName turns the stored ID
        // into its full package:type/entry name for the message, using the Resources of the view
        // that was passed in.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockFinanceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the layout_ attributes on the layout's root
        // are not resolved against any parent. Placing getRoot() into a hierarchy is then left to
        // the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentStockFinanceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so a parent, when given, only supplies layout parameters
        // for the root, and inflate returns the inflated root rather than the parent. Attaching is
        // done separately below, so bind always receives the layout's own root.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_stock_finance, viewGroup, false);
        // When the boolean argument is true, the parent must be non-null, because addView is
        // called on it directly. When the argument is false, the parent may be null.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // bind runs after any addView. A missing view therefore surfaces as a NullPointerException
        // from this call even though the root may already have been added to the parent.
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored root without any lookup, so repeated calls give the same
        // NestedScrollView instance.
        return this.rootView;
    }
}
