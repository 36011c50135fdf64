/*
 * Implements the chip-detail binding by mapping the inflated views into slots and tracking which
 * inputs changed as bits in a dirty-flag word. On each rebind it pushes only the affected values
 * into the views. The setters for the four variables, and callbacks from the five observables
 * inside chipDetail, set bits and request a rebind. executeBindings then snapshots and clears the
 * bits under the object lock and runs each block whose mask overlaps them. Registrations 0 to 4
 * tie each observable to a local field ID, which onFieldChange maps back to a bit, and bit 0x200
 * forces every block for the first full bind.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;

import app.finance.QuoteFormatter;

import stocktype.StockTypeUtil;

public class ActivityChipDetailBindingImpl extends ActivityChipDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 20 to 38 hold views that carry an ID but no binding expression, and mapBindings
        // places each one by its ID through this table. The views with expressions use slots 0 to
        // 19, which is why the constructor resets exactly those views' tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_title_bar, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.chip_state, 22);
        sViewsWithIds.put(R.id.chip_title, 23);
        sViewsWithIds.put(R.id.chip_average, 24);
        sViewsWithIds.put(R.id.chip_support, 25);
        sViewsWithIds.put(R.id.chip_pressure, 26);
        sViewsWithIds.put(R.id.divider1, 27);
        sViewsWithIds.put(R.id.tv_analyze_title, 28);
        sViewsWithIds.put(R.id.title_chip_win_rate, 29);
        sViewsWithIds.put(R.id.title_chip_average, 30);
        sViewsWithIds.put(R.id.title_chip_pressure, 31);
        sViewsWithIds.put(R.id.title_chip_support, 32);
        sViewsWithIds.put(R.id.tv_section_title, 33);
        sViewsWithIds.put(R.id.guide_horizontal_half, 34);
        sViewsWithIds.put(R.id.chip_title_90, 35);
        sViewsWithIds.put(R.id.chip_title_70, 36);
        sViewsWithIds.put(R.id.chip_title_coincide, 37);
        sViewsWithIds.put(R.id.bg_seek, 38);
    }

    /**
     * Root ConstraintLayout from slot 0. Nothing reads it beyond having its tag reset in the
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChipDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 39 slots, 0 through 38, covering every view with an expression or
        // a listed ID, so the count must grow whenever a view joins either group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityChipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registrations this class uses, local field IDs 0 to 4.
        // Each bindings index must match its argument position in the parent constructor; for
        // example, slot 17 is the SeekBar and slot 1 is tvCoincideName.
        super(bindingComponent, root, 5, (android.view.View) bindings[38], (com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView) bindings[7], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[14], (com.fentalor.stock.module.quote.view.chipdistribution.ChipCoincideView) bindings[15], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[26], (android.widget.SeekBar) bindings[17], (com.fentalor.stock.views.state.StateLayout) bindings[22], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[35], (com.fentalor.stock.views.TitleBar) bindings[20], (android.widget.TextView) bindings[37], (android.view.View) bindings[21], (android.view.View) bindings[27], (androidx.constraintlayout.widget.Guideline) bindings[34], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        // Tags that served to locate views during mapping are reset to null once each view sits in
        // its slot.
        this.chipDistribution.setTag(null);
        this.chipSummaryLeft.setTag(null);
        this.chipSummaryRight.setTag(null);
        this.chipSummaryValue.setTag(null);
        this.chipCoincide.setTag(null);
        this.chipDateLabel.setTag(null);
        this.dateEnd.setTag(null);
        this.chipSeekMaxLabel.setTag(null);
        this.dateStart.setTag(null);
        this.seekBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        this.tvAverageValue.setTag(null);
        this.tvSupportValue.setTag(null);
        this.tvPressureValue.setTag(null);
        this.tvCoincideDate.setTag(null);
        this.tvCoincideName.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then replaces the all-ones
        // initial flag word with 0x200 and requests the first rebind, so every view gets a value
        // even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                // True while any bit is set, meaning a rebind is still owed.
                return mDirtyFlags != 0;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: bit 0x200 alone falls inside every block
            // mask in executeBindings, so all views are rewritten.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variableId values are the BR IDs for chipDetail, quoteInfo, chipData and stock. Any
        // other ID returns false, so callers can tell the variable does not belong to this layout.
        if (2 == variableId) {
            setChipDetail((new_.ChipDetailViewModel) variable);
        } else if (6 == variableId) {
            setQuoteInfo((com.yx.quote.domainmodel.model.quote.QuoteInfo) variable);
        } else if (1 == variableId) {
            setChipData((com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData) variable);
        } else if (7 == variableId) {
            setStock((com.yx.quote.domainmodel.model.Stock) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChipDetail(@Nullable new_.ChipDetailViewModel ChipDetail) {
        // Replacing the view model sets 0x20, which every chipDetail block mask includes, so all
        // five observables are read again and their registrations move to the new instance.
        // notifyPropertyChanged(2) informs observers of this binding, then requestRebind schedules
        // executeBindings.
        this.chipDetail = ChipDetail;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setQuoteInfo(@Nullable com.yx.quote.domainmodel.model.quote.QuoteInfo QuoteInfo) {
        // Bit 0x40 reruns only the quote block, which fills the average, support and pressure
        // texts and their colors.
        this.quoteInfo = QuoteInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setChipData(@Nullable com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData ChipData) {
        // Bit 0x80 reruns the chip-data block, which refreshes both chart views and all nine
        // chip-data texts, including the date label.
        this.chipData = ChipData;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStock(@Nullable com.yx.quote.domainmodel.model.Stock Stock) {
        // Bit 0x100 reruns only the code-and-market text and the name text.
        this.stock = Stock;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case 0 is
        // seekBarVisibility and case 4 is seekBarProgress. The two numberings must stay aligned
        // for each change to set its own bit. An unknown ID returns false and leaves the flags
        // untouched.
        switch (localFieldId) {
            case 0:
                return onChangeChipDetailSeekBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeChipDetailDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeChipDetailSeekBarMax((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeChipDetailDateEnd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeChipDetailSeekBarProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChipDetailSeekBarVisibility(androidx.databinding.ObservableInt ChipDetailSeekBarVisibility, int fieldId) {
        // fieldId 0 is the all-properties ID that ObservableInt and ObservableField report when
        // set, so only that case marks bit 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChipDetailDateStart(androidx.databinding.ObservableField<java.lang.String> ChipDetailDateStart, int fieldId) {
        // Same pattern, setting bit 0x2 for dateStart; the next three handlers use bits 0x4, 0x8
        // and 0x10 in the same way.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChipDetailSeekBarMax(androidx.databinding.ObservableInt ChipDetailSeekBarMax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChipDetailDateEnd(androidx.databinding.ObservableField<java.lang.String> ChipDetailDateEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChipDetailSeekBarProgress(androidx.databinding.ObservableInt ChipDetailSeekBarProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them inside the lock means a change that arrives while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when chipDetail or one of its observables is null: ints become 0
        // and strings null. For example, the SeekBar then gets visibility 0, which is
        // View.VISIBLE, and a max of 0.
        java.lang.String chipDetailDateEndGet = null;
        int chipDetailSeekBarVisibilityGet = 0;
        int chipDetailSeekBarMaxGet = 0;
        java.lang.String chipDetailDateStartGet = null;
        androidx.databinding.ObservableInt chipDetailSeekBarVisibility = null;
        int chipDetailSeekBarProgressGet = 0;
        // The variables are copied into locals once, so the whole pass works from one snapshot
        // even if a setter runs meanwhile.
        new_.ChipDetailViewModel chipDetail = this.chipDetail;
        com.yx.quote.domainmodel.model.quote.QuoteInfo quoteInfo = this.quoteInfo;
        androidx.databinding.ObservableField<java.lang.String> chipDetailDateEnd = null;
        androidx.databinding.ObservableInt chipDetailSeekBarMax = null;
        com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData chipData = this.chipData;
        com.yx.quote.domainmodel.model.Stock stock = this.stock;
        androidx.databinding.ObservableField<java.lang.String> chipDetailDateStart = null;
        androidx.databinding.ObservableInt chipDetailSeekBarProgress = null;
        java.lang.String quoteInfoOptionsGet = null;
        java.lang.String quoteInfoAverageValue = null;
        java.lang.String quoteInfoSupportValue = null;
        int quoteInfoOtcGet = 0;
        int quoteInfoOptionsGet1 = 0;
        java.lang.String chipDataSummaryLeft = null;
        java.lang.String chipDataValue4 = null;
        java.lang.String chipDataDate = null;
        java.lang.String chipDataValue2 = null;
        java.lang.String chipDataSeekMaxLabel = null;
        java.lang.String chipDataSummaryRight = null;
        java.lang.String chipDataSummaryValue = null;
        java.lang.String chipDataValue1 = null;
        java.lang.String chipDataValue3 = null;
        java.lang.String stockMarket = null;
        java.lang.String stockName = null;
        java.lang.String stockCode = null;
        java.lang.String stockMarketUpper = null;
        java.lang.String stockCodeMarket = null;
        android.content.res.Resources chipDateLabelResources = null;
        java.lang.String date = null;

        // Mask 0x221 is seekBarVisibility's own bit 0x1 plus chipDetail's 0x20 plus invalidate-all
        // 0x200. A bare 0x1 change from the observable therefore enters here and skips the other
        // chipDetail blocks.
        if ((dirtyFlags & 0x221L) != 0) {


            if (chipDetail != null) {
                // read chipDetail.seekBarVisibility
                chipDetailSeekBarVisibility = chipDetail.getSeekBarVisibility();
            }
            // The registration is refreshed on every entry, including with null. The binding then
            // listens to the current view model's observable and stops listening to one it no
            // longer reads.
            updateRegistration(0, chipDetailSeekBarVisibility);


            if (chipDetailSeekBarVisibility != null) {
                // read chipDetail.seekBarVisibility.get()
                chipDetailSeekBarVisibilityGet = chipDetailSeekBarVisibility.get();
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {


            if (chipDetail != null) {
                // read chipDetail.dateStart
                chipDetailDateStart = chipDetail.getDateStart();
            }
            updateRegistration(1, chipDetailDateStart);


            if (chipDetailDateStart != null) {
                // read chipDetail.dateStart.get()
                chipDetailDateStartGet = chipDetailDateStart.get();
            }
        }
        if ((dirtyFlags & 0x224L) != 0) {


            if (chipDetail != null) {
                // read chipDetail.seekBarMax
                chipDetailSeekBarMax = chipDetail.getSeekBarMax();
            }
            updateRegistration(2, chipDetailSeekBarMax);


            if (chipDetailSeekBarMax != null) {
                // read chipDetail.seekBarMax.get()
                chipDetailSeekBarMaxGet = chipDetailSeekBarMax.get();
            }
        }
        if ((dirtyFlags & 0x228L) != 0) {


            if (chipDetail != null) {
                // read chipDetail.dateEnd
                chipDetailDateEnd = chipDetail.getDateEnd();
            }
            updateRegistration(3, chipDetailDateEnd);


            if (chipDetailDateEnd != null) {
                // read chipDetail.dateEnd.get()
                chipDetailDateEndGet = chipDetailDateEnd.get();
            }
        }
        if ((dirtyFlags & 0x230L) != 0) {


            if (chipDetail != null) {
                // read chipDetail.seekBarProgress
                chipDetailSeekBarProgress = chipDetail.getSeekBarProgress();
            }
            updateRegistration(4, chipDetailSeekBarProgress);


            if (chipDetailSeekBarProgress != null) {
                // read chipDetail.seekBarProgress.get()
                chipDetailSeekBarProgressGet = chipDetailSeekBarProgress.get();
            }
        }
        // quoteInfo is handed to the helpers as is, even when null. Each text and color is
        // computed once here and applied in the matching 0x240 block below.
        if ((dirtyFlags & 0x240L) != 0) {
            // Support and pressure (the day's low and high) share the day's change color. The
            // average price gets its own color.
            quoteInfoAverageValue = StockTypeUtil.averagePriceText(quoteInfo);
            quoteInfoSupportValue = QuoteFormatter.lowText(quoteInfo);
            quoteInfoOptionsGet1 = QuoteFormatter.changeColor(quoteInfo);
            quoteInfoOtcGet = QuoteFormatter.getAverageValueColor(quoteInfo);
            quoteInfoOptionsGet = QuoteFormatter.highText(quoteInfo);
        }
        // The nine strings come from chipData helpers. The date text is substituted into the
        // R.string.date format resource through the label's own Resources, so it follows that
        // view's configuration.
        if ((dirtyFlags & 0x280L) != 0) {
            chipDataValue3 = StockTypeUtil.getValue3Text(chipData);
            chipDataDate = StockTypeUtil.getDateText(chipData);
            chipDataSummaryRight = StockTypeUtil.getSummaryRightText(chipData);
            chipDataValue2 = StockTypeUtil.getValue2Text(chipData);
            chipDataSeekMaxLabel = StockTypeUtil.getSeekMaxLabelText(chipData);
            chipDataSummaryLeft = StockTypeUtil.getSummaryLeftText(chipData);
            chipDataValue4 = StockTypeUtil.getValue4Text(chipData);
            chipDataValue1 = StockTypeUtil.getValue1Text(chipData);
            chipDataSummaryValue = StockTypeUtil.getSummaryValueText(chipData);


            chipDateLabelResources = chipDateLabel.getResources();


            date = chipDateLabelResources.getString(R.string.date, chipDataDate);
        }
        // Only the stock's market, name and code are read, and all three stay null when stock is
        // null.
        if ((dirtyFlags & 0x300L) != 0) {


            if (stock != null) {
                // read stock.market
                stockMarket = stock.getMarket();
                // read stock.name
                stockName = stock.getName();
                // read stock.code
                stockCode = stock.getCode();
            }


            // The market is upper-cased with the default locale before joining, so code 600000
            // with market sh yields 600000.SH.
            if (stockMarket != null) {
                // read stock.market.toUpperCase()
                stockMarketUpper = stockMarket.toUpperCase(java.util.Locale.getDefault());
            }
                // code and upper-cased market joined by a dot
                stockCodeMarket = stockCode + (".");
                stockCodeMarket = stockCodeMarket + (stockMarketUpper);
        }
        // Views are written only after every value is computed, each group under the same mask
        // that computed it, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x280L) != 0) {
            // Both chart views receive the same chipData object, which may be null.
            this.chipDistribution.setData(chipData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipSummaryLeft, chipDataSummaryLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipSummaryRight, chipDataSummaryRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipSummaryValue, chipDataSummaryValue);
            this.chipCoincide.setData(chipData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipDateLabel, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipSeekMaxLabel, chipDataSeekMaxLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, chipDataValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue2, chipDataValue2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue3, chipDataValue3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue4, chipDataValue4);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateEnd, chipDetailDateEndGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // With a new view model all three SeekBar writes run in the order visibility, max,
            // progress. The progress is therefore clamped against the max just set rather than the
            // old one.
            this.seekBar.setVisibility(chipDetailSeekBarVisibilityGet);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.seekBar.setMax(chipDetailSeekBarMaxGet);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateStart, chipDetailDateStartGet);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // SeekBarBindingAdapter.setProgress skips the call when the SeekBar already shows that
            // value.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, chipDetailSeekBarProgressGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Text and color are set together for each of the three quote values, so both change
            // in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAverageValue, quoteInfoAverageValue);
            this.tvAverageValue.setTextColor(quoteInfoOtcGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupportValue, quoteInfoSupportValue);
            this.tvSupportValue.setTextColor(quoteInfoOptionsGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPressureValue, quoteInfoOptionsGet);
            this.tvPressureValue.setTextColor(quoteInfoOptionsGet1);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // tvCoincideDate receives the code-and-market string built above, not a date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoincideDate, stockCodeMarket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoincideName, stockName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chipDetail.seekBarVisibility
        flag 1 (0x2L): chipDetail.dateStart
        flag 2 (0x4L): chipDetail.seekBarMax
        flag 3 (0x8L): chipDetail.dateEnd
        flag 4 (0x10L): chipDetail.seekBarProgress
        flag 5 (0x20L): chipDetail
        flag 6 (0x40L): quoteInfo
        flag 7 (0x80L): chipData
        flag 8 (0x100L): stock
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
