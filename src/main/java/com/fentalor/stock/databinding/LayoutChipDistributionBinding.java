/*
 * Declares the data binding base for the chip distribution layout: typed references to the chart
 * view, its legend markers, value and title text views and a level panel, plus one bound variable
 * holding chip data. A concrete subclass implements setChipData and pushes the value into
 * ChipDistributionView. The static bind and inflate methods pass R.layout.layout_chip_distribution
 * to ViewDataBinding and cast the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take an explicit
 * component.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

public abstract class LayoutChipDistributionBinding extends ViewDataBinding {

    @NonNull
    public final View bgDetail;

    @NonNull
    public final ChipDistributionView chipDistribution;

    @NonNull
    public final TextView chipDetail;

    @NonNull
    public final Group chipLevelGroup;

    /**
     * Last value handed to setChipData, and what getChipData returns. It is protected so the
     * subclass can write it, and it stays null until a value is set.
     */
    protected ChipDistributionData.ListData mChipData;

    @NonNull
    public final TextView chip70;

    @NonNull
    public final TextView chip90;

    @NonNull
    public final TextView chipAverage;

    @NonNull
    public final TextView chipCoincide;

    @NonNull
    public final View chipLevelBg;

    @NonNull
    public final TextView chipLevelBtn;

    @NonNull
    public final TextView chipLevelContent;

    @NonNull
    public final TextView chipPressure;

    @NonNull
    public final TextView chipProfitRatio;

    @NonNull
    public final TextView chipProfitRatioTitle;

    @NonNull
    public final TextView chipSupport;

    @NonNull
    public final TextView chipTitle;

    @NonNull
    public final TextView chipTitle70;

    @NonNull
    public final TextView chipTitle90;

    @NonNull
    public final TextView chipTitleCoincide;

    @NonNull
    public final View legalAverage;

    @NonNull
    public final View legalPressure;

    @NonNull
    public final View legalSupport;

    /**
     * Abstract, so storing the value and scheduling a rebind is left to the subclass.
     */
    public abstract void setChipData(@Nullable ChipDistributionData.ListData listData);

    /**
     * _localFieldCount goes to ViewDataBinding. The views come in argument order, which differs
     * from field order, so a subclass must pass them in exactly this sequence or fields receive
     * the wrong views, failing only when a cast does not match.
     */
    protected LayoutChipDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgDetail, ChipDistributionView chipDistribution, TextView chip70, TextView chip90, TextView chipAverage, TextView chipCoincide, TextView chipDetail, View chipLevelBg, TextView chipLevelBtn, TextView chipLevelContent, Group chipLevelGroup, TextView chipPressure, TextView chipProfitRatio, TextView chipProfitRatioTitle, TextView chipSupport, TextView chipTitle, TextView chipTitle70, TextView chipTitle90, TextView chipTitleCoincide, View legalAverage, View legalPressure, View legalSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgDetail = bgDetail;
        this.chipDistribution = chipDistribution;
        this.chip70 = chip70;
        this.chip90 = chip90;
        this.chipAverage = chipAverage;
        this.chipCoincide = chipCoincide;
        this.chipDetail = chipDetail;
        this.chipLevelBg = chipLevelBg;
        this.chipLevelBtn = chipLevelBtn;
        this.chipLevelContent = chipLevelContent;
        this.chipLevelGroup = chipLevelGroup;
        this.chipPressure = chipPressure;
        this.chipProfitRatio = chipProfitRatio;
        this.chipProfitRatioTitle = chipProfitRatioTitle;
        this.chipSupport = chipSupport;
        this.chipTitle = chipTitle;
        this.chipTitle70 = chipTitle70;
        this.chipTitle90 = chipTitle90;
        this.chipTitleCoincide = chipTitleCoincide;
        this.legalAverage = legalAverage;
        this.legalPressure = legalPressure;
        this.legalSupport = legalSupport;
    }

    public static LayoutChipDistributionBinding bind(@NonNull View rootView) {
        // Uses the default binding component so callers need not supply one.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ChipDistributionData.ListData getChipData() {
        // Returns the stored variable and does not read anything back from the views.
        return this.mChipData;
    }

    @Deprecated
    public static LayoutChipDistributionBinding bind(@NonNull View rootView, @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which layout's binding to build for rootView, and
        // the result is cast to this base type.
        return (LayoutChipDistributionBinding) ViewDataBinding.bind(_bindingComponent, rootView, R.layout.layout_chip_distribution);
    }

    @Deprecated
    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout and binds it in one step, passing parent and
        // attachToParent through to the inflater.
        return (LayoutChipDistributionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chip_distribution, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChipDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the new root is not attached anywhere.
        return (LayoutChipDistributionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chip_distribution, null, false, _bindingComponent);
    }
}
