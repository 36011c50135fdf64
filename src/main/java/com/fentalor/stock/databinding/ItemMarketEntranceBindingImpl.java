/*
 * Fills the five entry text views of item_market_entrance from a MarketItemBase and a market code.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under a lock and recomputes only the views that depend on changed inputs.
 * The item supplies each entry's text, top-drawable color and click listener by index 0 to 4, and
 * the market code decides whether the fifth entry is shown.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fentalor.stock.bean.market.MarketItemBase;
import com.fentalor.stock.module.quote.market.adapter.MarketItemExtKt;
import com.fentalor.stock.utils.TextDrawableUtilsKt;

public class ItemMarketEntranceBindingImpl extends ItemMarketEntranceBinding {

    /**
     * Null because the layout has no included layouts and no views that are found by id alone, so
     * mapBindings relies on tags only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The LinearLayout root at slot 0; it is cleared of its tag but never given bound values.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMarketEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected: slot 0 holds the root and slots 1 to 5 hold the entry text
        // views that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMarketEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags mapBindings used to locate the views keeps those marker tags from
        // remaining on the views.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, which lets a later bind on the same view find it.
        setRootTag(root);
        // Schedules the first full pass, so views are filled even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks that executeBindings tests, 0x5 and 0x6, so a full
                // pass refreshes both the entries and the fifth view's visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setData and id 5 to setMarket; any other id leaves everything unchanged
        // and returns false, so the caller knows this layout does not declare it.
        if (3 == variableId) {
            setData((MarketItemBase) variable);
        }
        else if (5 == variableId) {
            setMarket((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MarketItemBase Data) {
        this.mData = Data;
        // The field is written before the flag so the rebind sees the new data.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 3 that setVariable accepts for data is announced to property listeners.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setMarket(@Nullable String Market) {
        this.mMarket = Market;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during the pass either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String market = mMarket;
        MarketItemBase data = mData;
        java.lang.String itemText0 = null;
        java.lang.String itemText1 = null;
        java.lang.String itemText2 = null;
        java.lang.String itemText3 = null;
        java.lang.String itemText4 = null;
        android.view.View.OnClickListener itemListener0 = null;
        android.view.View.OnClickListener itemListener1 = null;
        android.view.View.OnClickListener itemListener2 = null;
        android.view.View.OnClickListener itemListener3 = null;
        android.view.View.OnClickListener itemListener4 = null;
        int itemColor0 = 0;
        int itemColor1 = 0;
        int itemColor2 = 0;
        int itemColor3 = 0;
        int itemColor4 = 0;
        int fifthTextVisibility = 0;

        // 0x5 covers a data change (0x1) or a full pass (0x4); a call to setMarket alone (0x2)
        // skips all fifteen item lookups.
        if ((dirtyFlags & 0x5L) != 0) {
            // Every entry is read from the current data.
            itemText2 = MarketItemExtKt.getItemText(data, 2);
            itemListener0 = MarketItemExtKt.getItemClickListener(data, 0);
            itemColor4 = MarketItemExtKt.getItemColor(data, 4);
            itemText3 = MarketItemExtKt.getItemText(data, 3);
            itemColor3 = MarketItemExtKt.getItemColor(data, 3);
            itemListener1 = MarketItemExtKt.getItemClickListener(data, 1);
            itemColor1 = MarketItemExtKt.getItemColor(data, 1);
            itemText0 = MarketItemExtKt.getItemText(data, 0);
            itemColor2 = MarketItemExtKt.getItemColor(data, 2);
            itemText4 = MarketItemExtKt.getItemText(data, 4);
            itemListener2 = MarketItemExtKt.getItemClickListener(data, 2);
            itemColor0 = MarketItemExtKt.getItemColor(data, 0);
            itemListener4 = MarketItemExtKt.getItemClickListener(data, 4);
            itemText1 = MarketItemExtKt.getItemText(data, 1);
            itemListener3 = MarketItemExtKt.getItemClickListener(data, 3);
        }
        // 0x6 covers a market change or a full pass, so setData alone leaves visibility untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The literal is the receiver, so a null market compares as false instead of throwing;
            // null or any other code therefore leaves the fifth entry visible.
            boolean marketIsUs = "us".equals(market);
            // Marks in the local copy which branch of the comparison was taken.
            dirtyFlags |= (marketIsUs) ? 0x10L : 0x8L;
            // the fifth entry is hidden for the US market
            fifthTextVisibility = (marketIsUs) ? (View.GONE) : (View.VISIBLE);
        }
        // Index i of the item goes to the (i+1)-th text view; when data is null, the values passed
        // are whatever the MarketItemExtKt helpers return for a null item.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, itemText0);
            this.firstText.setOnClickListener(itemListener0);
            TextDrawableUtilsKt.setTopDrawable(this.firstText, itemColor0);
            TextViewBindingAdapter.setText(this.secondText, itemText1);
            TextDrawableUtilsKt.setTopDrawable(this.secondText, itemColor1);
            this.secondText.setOnClickListener(itemListener1);
            TextViewBindingAdapter.setText(this.thirdText, itemText2);
            TextDrawableUtilsKt.setTopDrawable(this.thirdText, itemColor2);
            this.thirdText.setOnClickListener(itemListener2);
            TextViewBindingAdapter.setText(this.fourthText, itemText3);
            TextDrawableUtilsKt.setTopDrawable(this.fourthText, itemColor3);
            this.fourthText.setOnClickListener(itemListener3);
            TextViewBindingAdapter.setText(this.fifthText, itemText4);
            TextDrawableUtilsKt.setTopDrawable(this.fifthText, itemColor4);
            this.fifthText.setOnClickListener(itemListener4);
        }
        // For example, setMarket("us") gives flags 0x2, so only this step runs and the fifth view
        // becomes GONE; a later setMarket("hk") makes it VISIBLE again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fifthText.setVisibility(fifthTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): market
        flag 2 (0x4L): null
        flag 3 (0x8L): "us".equals(market) ? false
        flag 4 (0x10L): "us".equals(market) ? true
    flag mapping end*/
}
