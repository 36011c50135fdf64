/*
 * Binds the header views of the tick-and-deal screen to a TickDealViewModel. The stock's name,
 * code and market come from viewModel.getStock, and the quote texts and colors come from the
 * QuoteInfo held in the model's LiveData, formatted by QuoteFormatter. Setting the model, a change
 * in that LiveData or invalidateAll each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views that depend on
 * them. The LiveData is observed as local field 0, so its changes come back through onFieldChange.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.Locale;

import app.finance.QuoteFormatter;

public class ActivityTickDealBindingImpl extends ActivityTickDealBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array; the
     * constructor reads slot 0 as the root and slots 1 to 5 as the bound text views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.radiogroup, 7);
        sViewsWithIds.put(R.id.rb_tick, 8);
        sViewsWithIds.put(R.id.rb_deal, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a QuoteInfo change, 0x2 a new view model and 0x4 a full invalidation. It
     * starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityTickDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array, one slot for each
        // view with an id entry or binding tag plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTickDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, used by the QuoteInfo LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (ImageView) bindings[6]
            , (RadioGroup) bindings[7]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ViewPager) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags left on bound views during inflation; setRootTag then marks the root as
        // owned by this binding.
        this.mboundView0.setTag(null);
        this.tvChange.setTag(null);
        this.tvChangeRate.setTag(null);
        this.tvMarket.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to set every view even though no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, since 0x4 alone falls in both
                // the 0x7 and 0x6 masks and so rebinds both view groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 8 is the binding id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((TickDealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TickDealViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both the 0x7 and 0x6 masks, so a new model refreshes the quote views
            // and the stock views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the QuoteInfo LiveData registered in executeBindings; any other id is
        // not tracked here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuoteInfoLiveData((MutableLiveData<QuoteInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuoteInfoLiveData(MutableLiveData<QuoteInfo> ViewModelQuoteInfoLiveData, int fieldId) {
        // field id 0 stands for any change of the observed data
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass recomputes the quote texts and colors but
                    // skips the stock views under the 0x6 mask.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change dirtied this binding.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelQuoteInfoLiveDataNowtext = null;
        String viewModelQuoteInfoLiveDataBuy = null;
        String viewModelQuoteInfoLiveDataChangeText = null;
        String viewModelStockMarketAndUpperCodeJavaLangStringMarketOrEmpty = null;
        int viewModelQuoteInfoLiveDataChangeColor = 0;
        int viewModelQuoteInfoLiveDataRocColor = 0;
        String viewModelStockCodeJavaLangStringMarketOrEmpty = null;
        String viewModelStockName = null;
        TickDealViewModel viewModel = mViewModel;
        QuoteInfo viewModelQuoteInfoLiveDataValue = null;
        boolean viewModelStockIsUSStockOpt = false;
        MutableLiveData<QuoteInfo> viewModelQuoteInfoLiveData = null;
        int age = 0;
        Stock viewModelStock = null;
        String viewModelStockMarket = null;

        // 0x7 covers every flag, so any change recomputes the quote fields. A null model or a null
        // LiveData passes a null QuoteInfo to the formatters.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.QuoteInfoLiveData
                    viewModelQuoteInfoLiveData = viewModel.getQuoteInfoLiveData();
                }

            // Registering runs even when the LiveData is null, which drops the observer on a
            // LiveData from a previous model. With a new LiveData it starts observing, so later
            // values reach onFieldChange.
            updateLiveDataRegistration(0, viewModelQuoteInfoLiveData);


            if (viewModelQuoteInfoLiveData != null) {
                // read viewModel.QuoteInfoLiveData.getValue()
                viewModelQuoteInfoLiveDataValue = viewModelQuoteInfoLiveData.getValue();
            }


            // read QuoteFormatter.nowText(viewModel.QuoteInfoLiveData.getValue())
            viewModelQuoteInfoLiveDataNowtext = QuoteFormatter.nowText(viewModelQuoteInfoLiveDataValue);
            // read QuoteFormatter.rocText(viewModel.QuoteInfoLiveData.getValue())
            viewModelQuoteInfoLiveDataBuy = QuoteFormatter.rocText(viewModelQuoteInfoLiveDataValue);
            // read QuoteFormatter.changeText(viewModel.QuoteInfoLiveData.getValue())
            viewModelQuoteInfoLiveDataChangeText = QuoteFormatter.changeText(viewModelQuoteInfoLiveDataValue);
            // read QuoteFormatter.changeColor(viewModel.QuoteInfoLiveData.getValue())
            viewModelQuoteInfoLiveDataChangeColor = QuoteFormatter.changeColor(viewModelQuoteInfoLiveDataValue);
            // read QuoteFormatter.rocColor(viewModel.QuoteInfoLiveData.getValue())
            viewModelQuoteInfoLiveDataRocColor = QuoteFormatter.rocColor(viewModelQuoteInfoLiveDataValue);

                // Stock fields are read only when the model was set or everything was invalidated;
                // a LiveData change alone (0x1) leaves tvName and tvPrice as they are.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stock
                            viewModelStock = viewModel.getStock();
                        }

                        // With no stock, the name, code and market stay null and isUSStockOpt
                        // stays false.
                        if (viewModelStock != null) {
                            // read viewModel.stock.name
                            viewModelStockName = viewModelStock.getName();
                            // read viewModel.stock.isUSStockOpt()
                            viewModelStockIsUSStockOpt = viewModelStock.isUSStockOpt();
                            // read viewModel.stock.code
                            viewModelStockCodeJavaLangStringMarketOrEmpty = viewModelStock.getCode();
                            // read viewModel.stock.market
                            viewModelStockMarket = viewModelStock.getMarket();
                        }

                        dirtyFlags |= viewModelStockIsUSStockOpt ? 0x10L : 0x8L;

                        // read (viewModel.stock.isUSStockOpt()) ? View.GONE : View.VISIBLE
                        age = ((viewModelStockIsUSStockOpt) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.stock.market.toUpperCase()
                        viewModelStockMarketAndUpperCodeJavaLangStringMarketOrEmpty = (viewModelStockMarket != null) ? viewModelStockMarket.toUpperCase(Locale.getDefault()) : null;


                        // read viewModel.stock.code + "." + viewModel.stock.market.toUpperCase()
                        viewModelStockMarketAndUpperCodeJavaLangStringMarketOrEmpty = viewModelStockCodeJavaLangStringMarketOrEmpty + "." + viewModelStockMarketAndUpperCodeJavaLangStringMarketOrEmpty;
                }
        }
        // Sets text and color for the three quote views. tvChange takes the nowText and
        // changeColor values, while tvChangeRate and tvMarket both take rocColor.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvChange, viewModelQuoteInfoLiveDataNowtext);
            this.tvChange.setTextColor(viewModelQuoteInfoLiveDataChangeColor);
            TextViewBindingAdapter.setText(this.tvChangeRate, viewModelQuoteInfoLiveDataChangeText);
            this.tvChangeRate.setTextColor(viewModelQuoteInfoLiveDataRocColor);
            TextViewBindingAdapter.setText(this.tvMarket, viewModelQuoteInfoLiveDataBuy);
            this.tvMarket.setTextColor(viewModelQuoteInfoLiveDataRocColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tvName gets the code, a dot and the market upper-cased in the default locale, so
            // code 00700 with market hk shows as 00700.HK. tvPrice gets the stock name.
            TextViewBindingAdapter.setText(this.tvName, viewModelStockMarketAndUpperCodeJavaLangStringMarketOrEmpty);
            // Hidden with GONE when isUSStockOpt is true and shown otherwise, including when no
            // stock is set.
            this.tvName.setVisibility(age);
            TextViewBindingAdapter.setText(this.tvPrice, viewModelStockName);
        }
    }
}
