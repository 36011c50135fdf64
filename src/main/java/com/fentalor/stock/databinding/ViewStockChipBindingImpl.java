/*
 * Implements the chip binding by tracking what changed in a bit mask and applying only those parts
 * to the views. Setting data or handlers, or a change in one of seven observable fields of the
 * data, sets a bit and requests a rebind. executeBindings then copies and clears the mask,
 * re-reads the values behind each set bit, renews its listener on those observables, and pushes
 * texts, visibilities and click listeners to the views. Two reusable listener classes forward
 * clicks to the current presenter. The methods here touch the mask only under the instance lock.
 */
package com.fentalor.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.module.quote.stockquote.views.StockChipPresenter;

public class ViewStockChipBindingImpl extends ViewStockChipBinding  {

    /**
     * With no included layouts and no views marked by id alone, both tables are null, and
     * mapBindings locates all fourteen views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private BuyClickListener mHandlersOpenQuotesAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created once a non-null presenter is bound and then re-pointed at
     * each new presenter instead of being allocated again.
     */
    @Nullable
    private SellClickListener mHandlersOpenChipDistributionAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an array of fourteen slots, one per bound view, and the private
     * constructor reads the views from it by slot index.
     */
    public ViewStockChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers come from the layout's tags, not from field order; for example, slot 0
     * holds supportLabel and slot 2 holds priceText. The 7 is the count of observable slots,
     * matching localFieldIds 0 to 6 in onFieldChange.
     */
    private ViewStockChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 7
            , (com.brirotix.support.skin.widget.SkinCompatImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[13]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[7]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[9]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[8]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[6]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[3]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[5]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[4]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[0]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view, so the views no longer carry that
        // marker.
        this.imageView.setTag(null);
        this.divider.setTag(null);
        this.levelBtn.setTag(null);
        this.levelBtnLabel.setTag(null);
        this.levelGroup.setTag(null);
        this.winRateText.setTag(null);
        this.winRateLabel.setTag(null);
        this.averageText.setTag(null);
        this.averageLabel.setTag(null);
        this.pressureText.setTag(null);
        this.pressureLabel.setTag(null);
        this.supportText.setTag(null);
        this.supportLabel.setTag(null);
        this.priceText.setTag(null);
        // Records this binding on the root so that a later lookup of the binding for that view can
        // find it.
        setRootTag(roots);
        // Marks everything dirty so the first executeBindings fills all views; this replaces the
        // all-ones starting value of mDirtyFlags with just 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x200 is part of every mask tested in
                // executeBindings (for example, 0x200 & 0x281 is 0x200, which is non-zero), so
                // this one bit refreshes every value and listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a setter, a field change or invalidateAll, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 4 are the same ids that setData and setHandlers report through
        // notifyPropertyChanged; a variable of the wrong type fails with a ClassCastException in
        // the cast.
        if (3 == variableId) {
            setData((com.fentalor.stock.module.quote.stockquote.views.StockChipData) variable);
        }
        else if (4 == variableId) {
            setHandlers((com.fentalor.stock.module.quote.stockquote.views.StockChipPresenter) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id; nothing
            // is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.fentalor.stock.module.quote.stockquote.views.StockChipData Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 7 appears in the masks for all seven data values, so a new data object makes
            // executeBindings re-read and re-register every one of its observables, but leaves the
            // click listeners alone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.fentalor.stock.module.quote.stockquote.views.StockChipPresenter Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Flag 8 appears only in the 0x300 masks, so a new presenter rebuilds the click
            // listeners without re-reading any data.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // maps one observable back to its dirty bit; unknown slots return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataWinRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataLevelGroupVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataArrowVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataLevelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataAverage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataPressure((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataSupport((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWinRate(androidx.databinding.ObservableField<java.lang.String> DataWinRate, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableInt reports when its value is set, and
        // returning true lets the base class schedule a rebind. For example, setting the win-rate
        // field gives slot 0 and flag 0x1, and then only the 0x281 branches run, updating
        // priceText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLevelGroupVisibility(androidx.databinding.ObservableInt DataLevelGroupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataArrowVisibility(androidx.databinding.ObservableInt DataArrowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLevelBtnText(androidx.databinding.ObservableField<java.lang.String> DataLevelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAverage(androidx.databinding.ObservableField<java.lang.String> DataAverage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPressure(androidx.databinding.ObservableField<java.lang.String> DataPressure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSupport(androidx.databinding.ObservableField<java.lang.String> DataSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock before any view work, so a change that
            // arrives during binding sets a fresh bit for the next pass instead of being wiped
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataWinRateGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataWinRate = null;
        int dataLevelGroupVisibilityGet = 0;
        java.lang.String dataSupportGet = null;
        int dataArrowVisibilityGet = 0;
        com.fentalor.stock.module.quote.stockquote.views.StockChipData data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataLevelBtnText = null;
        java.lang.String dataAverageGet = null;
        java.lang.String dataPressureGet = null;
        androidx.databinding.ObservableInt dataLevelGroupVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> dataSupport = null;
        androidx.databinding.ObservableField<java.lang.String> dataAverage = null;
        java.lang.String dataLevelBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPressure = null;
        com.fentalor.stock.module.quote.stockquote.views.StockChipPresenter handlers = mHandlers;
        androidx.databinding.ObservableInt dataArrowVisibility = null;
        BuyClickListener handlersOpenQuotesAndroidViewViewOnClickListener = null;
        SellClickListener handlersOpenChipDistributionAndroidViewViewOnClickListener = null;


        // 0x2ff covers flags 0 to 7 and flag 9, everything that depends on data; flag 8 alone
        // skips these reads.
        if ((dirtyFlags & 0x2ffL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {
                // With data null, nothing is read: the text values stay null and the visibilities
                // stay 0, which is View.VISIBLE, so the image and the level group are shown with
                // empty texts.
                if (data != null) {
                    // read Data.winRate
                    dataWinRate = data.getWinRate();
                }
                // Binds slot 0 to the current observable, replacing any listener on the previous
                // one, so after a new data object arrives, the old object's field no longer drives
                // this view.
                updateRegistration(0, dataWinRate);
                if (dataWinRate != null) {
                    // read Data.winRate.get()
                    dataWinRateGet = dataWinRate.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (data != null) {
                    // read Data.levelGroupVisibility
                    dataLevelGroupVisibility = data.getLevelGroupVisibility();
                }
                updateRegistration(1, dataLevelGroupVisibility);
                if (dataLevelGroupVisibility != null) {
                    // read Data.levelGroupVisibility.get()
                    dataLevelGroupVisibilityGet = dataLevelGroupVisibility.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (data != null) {
                    // read Data.arrowVisibility
                    dataArrowVisibility = data.getArrowVisibility();
                }
                updateRegistration(2, dataArrowVisibility);
                if (dataArrowVisibility != null) {
                    // read Data.arrowVisibility.get()
                    dataArrowVisibilityGet = dataArrowVisibility.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (data != null) {
                    // read Data.levelBtnText
                    dataLevelBtnText = data.getLevelBtnText();
                }
                updateRegistration(3, dataLevelBtnText);
                if (dataLevelBtnText != null) {
                    // read Data.levelBtnText.get()
                    dataLevelBtnTextGet = dataLevelBtnText.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                if (data != null) {
                    // read Data.average
                    dataAverage = data.getAverage();
                }
                updateRegistration(4, dataAverage);
                if (dataAverage != null) {
                    // read Data.average.get()
                    dataAverageGet = dataAverage.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (data != null) {
                    // read Data.pressure
                    dataPressure = data.getPressure();
                }
                updateRegistration(5, dataPressure);
                if (dataPressure != null) {
                    // read Data.pressure.get()
                    dataPressureGet = dataPressure.get();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (data != null) {
                    // read Data.support
                    dataSupport = data.getSupport();
                }
                updateRegistration(6, dataSupport);
                if (dataSupport != null) {
                    // read Data.support.get()
                    dataSupportGet = dataSupport.get();
                }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null presenter, both listener locals stay null, so the setOnClickListener
            // calls below clear any click handling on levelBtn and supportLabel.
            if (handlers != null) {
                if ((mHandlersOpenQuotesAndroidViewViewOnClickListener == null)) {
                    mHandlersOpenQuotesAndroidViewViewOnClickListener = new BuyClickListener();
                }
                // withHandlers re-points the cached listener and returns it, so the same object is
                // set on the view after each presenter change.
                handlersOpenQuotesAndroidViewViewOnClickListener = mHandlersOpenQuotesAndroidViewViewOnClickListener.withHandlers(handlers);
                if ((mHandlersOpenChipDistributionAndroidViewViewOnClickListener == null)) {
                    mHandlersOpenChipDistributionAndroidViewViewOnClickListener = new SellClickListener();
                }
                handlersOpenChipDistributionAndroidViewViewOnClickListener = mHandlersOpenChipDistributionAndroidViewViewOnClickListener.withHandlers(handlers);
            }
        }
        // Each view update below is guarded by the same mask as the value it uses, so a view is
        // touched only when its source changed or everything was invalidated.
        if ((dirtyFlags & 0x284L) != 0) {

            this.imageView.setVisibility(dataArrowVisibilityGet);

        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Clicks on levelBtn go to openQuotes on the presenter, and clicks on supportLabel go
            // to openChipDistribution.
            this.levelBtn.setOnClickListener(handlersOpenQuotesAndroidViewViewOnClickListener);
            this.supportLabel.setOnClickListener(handlersOpenChipDistributionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelBtn, dataLevelBtnTextGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.levelGroup.setVisibility(dataLevelGroupVisibilityGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressureText, dataAverageGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressureLabel, dataPressureGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportText, dataSupportGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dataWinRateGet);
        }
    }
    // Listener Stub Implementations
    public static class BuyClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter set by the latest withHandlers. onClick assumes it is non-null,
         * which holds while the listener is attached, because executeBindings attaches it only
         * after a non-null presenter.
         */
        private StockChipPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQuotes(arg0); 
        }
        public BuyClickListener withHandlers(StockChipPresenter handlers) {
            this.value = handlers;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener and so clear the handler.
            return handlers == null ? null : this;
        }
    }
    public static class SellClickListener implements android.view.View.OnClickListener{
        private StockChipPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter, just as BuyClickListener does with
            // openQuotes.
            this.value.openChipDistribution(arg0); 
        }
        public SellClickListener withHandlers(StockChipPresenter handlers) {
            this.value = handlers;
            return handlers == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data.winRate
        flag 1 (0x2L): Data.levelGroupVisibility
        flag 2 (0x4L): Data.arrowVisibility
        flag 3 (0x8L): Data.levelBtnText
        flag 4 (0x10L): Data.average
        flag 5 (0x20L): Data.pressure
        flag 6 (0x40L): Data.support
        flag 7 (0x80L): Data
        flag 8 (0x100L): handlers
        flag 9 (0x200L): null
    flag mapping end*/
}
