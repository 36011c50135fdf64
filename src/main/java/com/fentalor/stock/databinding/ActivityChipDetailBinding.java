/*
 * Declares the typed contract for the chip-detail screen's data-bound layout: public final fields
 * for its views, four bindable variables with abstract setters, and static factories. The
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate or bind R.layout.activity_chip_detail through
 * ViewDataBinding and cast the result to this type. A concrete subclass fills the view fields
 * through the protected constructor and implements the setters, which store each value in the
 * protected field its getter reads back. Callers set chipDetail, quoteInfo, chipData and stock,
 * and the bound views refresh from them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipCoincideView;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Abstract, so instances come only from a layout-specific subclass that knows how views map to
 * binding slots; callers reach it through the static factories.
 */
public abstract class ActivityChipDetailBinding extends ViewDataBinding {
    @NonNull
    public final View bgSeek;
    @NonNull
    public final ChipDistributionView chipDistribution;
    @NonNull
    public final TextView chipAverage;
    @NonNull
    public final ChipCoincideView chipCoincide;
    @NonNull
    public final TextView chipDateLabel;
    @NonNull
    public final TextView chipPressure;
    @NonNull
    public final StateLayout chipState;
    @NonNull
    public final TextView chipSummaryLeft;
    @NonNull
    public final TextView chipSummaryRight;
    @NonNull
    public final TextView chipSummaryValue;
    @NonNull
    public final TextView chipSupport;
    @NonNull
    public final TextView chipTitle;
    @NonNull
    public final TextView chipTitle70;
    @NonNull
    public final TextView chipTitle90;
    @NonNull
    public final TitleBar chipTitleBar;
    @NonNull
    public final TextView chipTitleCoincide;
    @NonNull
    public final TextView dateEnd;
    @NonNull
    public final TextView dateStart;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final Guideline guideHorizontalHalf;
    @NonNull
    public final TextView titleChipAverage;
    @NonNull
    public final TextView titleChipPressure;
    @NonNull
    public final TextView titleChipSupport;
    @NonNull
    public final TextView titleChipWinRate;
    public final TextView tvAnalyzeTitle;
    @NonNull
    public final TextView tvAverageValue;
    @NonNull
    public final TextView tvCoincideDate;
    @NonNull
    public final TextView tvCoincideName;
    @NonNull
    public final TextView tvPressureValue;
    @NonNull
    public final TextView tvSectionTitle;
    @NonNull
    public final TextView tvSupportValue;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;
    @NonNull
    public final TextView tvValue3;
    @NonNull
    public final TextView tvValue4;
    @NonNull
    public final TextView chipSeekMaxLabel;
    @NonNull
    public final SeekBar seekBar;
    /**
     * The four protected fields hold the current bindable values. The subclass setters write them
     * and the getters below read them, so each getter returns whatever was last set, or null
     * before any set.
     */
    protected com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData chipData;
    protected new_.ChipDetailViewModel chipDetail;
    protected com.yx.quote.domainmodel.model.quote.QuoteInfo quoteInfo;
    protected com.yx.quote.domainmodel.model.Stock stock;

    /**
     * Arguments are assigned by position, not in field declaration order. For example, the seventh
     * TextView fills chipSeekMaxLabel and the SeekBar comes right after the ninth TextView, so any
     * subclass must pass its views in exactly this sequence. i goes to the ViewDataBinding
     * constructor as the number of observable fields the subclass will register.
     */
    protected ActivityChipDetailBinding(Object obj, View view, int i, View view2, ChipDistributionView chipDistributionView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ChipCoincideView chipCoincideView, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, SeekBar seekBar, StateLayout stateLayout, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TitleBar titleBar, TextView textView14, View view3, View view4, Guideline guideline, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29) {
        super(obj, view, i);
        this.bgSeek = view2;
        this.chipDistribution = chipDistributionView;
        this.chipSummaryLeft = textView;
        this.chipSummaryRight = textView2;
        this.chipAverage = textView3;
        this.chipSummaryValue = textView4;
        this.chipCoincide = chipCoincideView;
        this.chipDateLabel = textView5;
        this.dateEnd = textView6;
        this.chipSeekMaxLabel = textView7;
        this.dateStart = textView8;
        this.chipPressure = textView9;
        this.seekBar = seekBar;
        this.chipState = stateLayout;
        this.chipSupport = textView10;
        this.chipTitle = textView11;
        this.chipTitle70 = textView12;
        this.chipTitle90 = textView13;
        this.chipTitleBar = titleBar;
        this.chipTitleCoincide = textView14;
        this.divider = view3;
        this.divider1 = view4;
        this.guideHorizontalHalf = guideline;
        this.titleChipAverage = textView15;
        this.titleChipPressure = textView16;
        this.titleChipSupport = textView17;
        this.titleChipWinRate = textView18;
        this.tvAnalyzeTitle = textView19;
        this.tvValue1 = textView20;
        this.tvValue2 = textView21;
        this.tvValue3 = textView22;
        this.tvValue4 = textView23;
        this.tvAverageValue = textView24;
        this.tvSupportValue = textView25;
        this.tvPressureValue = textView26;
        this.tvSectionTitle = textView27;
        this.tvCoincideDate = textView28;
        this.tvCoincideName = textView29;
    }

    /**
     * Binds an already inflated view of this layout using the default component held by
     * DataBindingUtil.
     */
    public static ActivityChipDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each setter is implemented by the subclass, which also schedules the views to refresh. The
     * annotation allows null for every variable.
     */
    public abstract void setChipData(@Nullable com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData listData);

    public abstract void setChipDetail(@Nullable new_.ChipDetailViewModel chipDetailViewModel);

    public abstract void setQuoteInfo(@Nullable com.yx.quote.domainmodel.model.quote.QuoteInfo quoteInfo);

    public abstract void setStock(@Nullable com.yx.quote.domainmodel.model.Stock stock);

    @Nullable
    public com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData getChipData() {
        return this.chipData;
    }

    @Nullable
    public new_.ChipDetailViewModel getChipDetail() {
        return this.chipDetail;
    }

    @Nullable
    public com.yx.quote.domainmodel.model.quote.QuoteInfo getQuoteInfo() {
        return this.quoteInfo;
    }

    @Nullable
    public com.yx.quote.domainmodel.model.Stock getStock() {
        return this.stock;
    }

    @Deprecated
    public static ActivityChipDetailBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind picks the binding class registered for
        // R.layout.activity_chip_detail, and the cast expects that class to extend this one. obj
        // is the data-binding component and may be null.
        return (ActivityChipDetailBinding) ViewDataBinding.bind(obj, view, R.layout.activity_chip_detail);
    }

    @Deprecated
    @NonNull
    public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The layout is added to viewGroup only when z is true; otherwise viewGroup, if given,
        // only shapes the layout parameters.
        return (ActivityChipDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chip_detail, viewGroup, z, obj);
    }

    @NonNull
    public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with the default component, through the deprecated overload below,
        // which fixes the parent to null and attach to false.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityChipDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_chip_detail, null, false, obj);
    }
}
