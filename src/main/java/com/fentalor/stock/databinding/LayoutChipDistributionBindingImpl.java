/*
 * Implements the chip distribution binding. It collects the layout's views into array slots,
 * passes them to the base constructor and tracks a dirty-flag word that tells executeBindings
 * whether to push chip data into ChipDistributionView. setChipData stores the value, sets a flag
 * bit and requests a rebind. executeBindings reads and clears the flags and calls setData when
 * either the data bit or the invalidate-all bit is set. The flags are only touched inside
 * synchronized(this) blocks, so a set racing with a rebind pass is not lost.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

public class LayoutChipDistributionBindingImpl extends LayoutChipDistributionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private final NestedScrollView scrollRoot;

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1, the
     * NestedScrollView root and the chart view, are not in this map.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit value 1 marks a chip data change and bit value 2 marks invalidate-all. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces the word with 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.chip_title, 2);
        sViewsWithIds.put(R.id.legal_average, 3);
        sViewsWithIds.put(R.id.legal_support, 4);
        sViewsWithIds.put(R.id.legal_pressure, 5);
        sViewsWithIds.put(R.id.chip_average, 6);
        sViewsWithIds.put(R.id.chip_support, 7);
        sViewsWithIds.put(R.id.chip_pressure, 8);
        sViewsWithIds.put(R.id.chip_title_90, 9);
        sViewsWithIds.put(R.id.chip_90, 10);
        sViewsWithIds.put(R.id.chip_title_70, 11);
        sViewsWithIds.put(R.id.chip_70, 12);
        sViewsWithIds.put(R.id.chip_title_coincide, 13);
        sViewsWithIds.put(R.id.chip_coincide, 14);
        sViewsWithIds.put(R.id.chip_profit_ratio_title, 15);
        sViewsWithIds.put(R.id.chip_profit_ratio, 16);
        sViewsWithIds.put(R.id.chip_detail, 17);
        sViewsWithIds.put(R.id.bg_detail, 18);
        sViewsWithIds.put(R.id.chip_level_group, 19);
        sViewsWithIds.put(R.id.chip_level_bg, 20);
        sViewsWithIds.put(R.id.chip_level_content, 21);
        sViewsWithIds.put(R.id.chip_level_btn, 22);
    }

    @Override // com.fentalor.stock.databinding.LayoutChipDistributionBinding
    public void setChipData(@Nullable ChipDistributionData.ListData chipData) {
        this.mChipData = chipData;
        synchronized (this) {
            // Example: flags at 0 become 1, so the next executeBindings sees 1 & 3 != 0 and pushes
            // the new data.
            this.mDirtyFlags |= 1;
        }
        // Notifies registered property-change callbacks for variable id 1 before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LayoutChipDistributionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indexes 0 to 22, which matches the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LayoutChipDistributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index is cast to the type the base constructor expects at that position. For
        // example, bindings[18] becomes bgDetail and bindings[1] becomes chipDistribution, so
        // index and parameter order must stay aligned.
        super(bindingComponent, root, 0, (View) bindings[18], (ChipDistributionView) bindings[1], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[17], (View) bindings[20], (TextView) bindings[22], (TextView) bindings[21], (Group) bindings[19], (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[13], (View) bindings[3], (View) bindings[5], (View) bindings[4]);
        // Clears the tags on the chart view and on the root once mapping has found them.
        this.chipDistribution.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // setRootTag ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1. Because the mask in executeBindings includes
            // 2, the next pass still pushes mChipData, even when it is null.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted. Any other id returns false and leaves the stored data
        // unchanged.
        if (1 != variableId) {
            return false;
        }
        setChipData((ChipDistributionData.ListData) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was given zero local fields, so there are no observed
        // fields to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long outstandingAccess;
        synchronized (this) {
            // Reading and clearing happen together under the lock. A setChipData that runs after
            // this sets bit 1 again and requests another pass.
            outstandingAccess = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChipDistributionData.ListData chipData = this.mChipData;
        // Mask 3 covers both bits. A flag value of 1 or 2 calls setData, and 0 skips it.
        if ((outstandingAccess & 3) != 0) {
            this.chipDistribution.setData(chipData);
        }
    }
}
