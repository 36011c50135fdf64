/*
 * Binds the inflated R.layout.layout_postion_op tree, whose root is a LinearLayout, to typed
 * references for fourteen included item rows, each wrapped in its own LayoutOpItemBinding. Callers
 * either inflate, which creates the view tree and then delegates to bind, or call bind on a tree
 * they already hold. bind resolves the rows one at a time in a fixed order. It remembers the id it
 * is working on, so the first absent row can be reported by resource name. After construction the
 * binding holds only final references fixed at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPostionOpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each LayoutOpItemBinding field below wraps the root of one included row; all fourteen are
     * set once in the constructor and never reassigned.
     */
    @NonNull
    public final LayoutOpItemBinding layoutAllConditionalOrder;

    @NonNull
    public final LayoutOpItemBinding layoutAllOrder;

    @NonNull
    public final LayoutOpItemBinding layoutBond;

    @NonNull
    public final LayoutOpItemBinding layoutCapitalFlow;

    @NonNull
    public final LayoutOpItemBinding layoutDeposit;

    @NonNull
    public final LayoutOpItemBinding layoutEcmSubscribe;

    @NonNull
    public final LayoutOpItemBinding layoutGrey;

    @NonNull
    public final LayoutOpItemBinding layoutIpoBuy;

    @NonNull
    public final LayoutOpItemBinding layoutMore;

    @NonNull
    public final LayoutOpItemBinding layoutPro;

    @NonNull
    public final LayoutOpItemBinding layoutShareTransfer;

    @NonNull
    public final LayoutOpItemBinding layoutSwap;

    @NonNull
    public final LayoutOpItemBinding layoutTrade;

    @NonNull
    public final LayoutOpItemBinding layoutTradeHistory;

    /**
     * Private, so an instance can only come from bind, which passes only views it has already
     * found in the tree.
     */
    private LayoutPostionOpBinding(@NonNull LinearLayout rootView,
                                   @NonNull LayoutOpItemBinding layoutAllConditionalOrder,
                                   @NonNull LayoutOpItemBinding layoutAllOrder,
                                   @NonNull LayoutOpItemBinding layoutBond,
                                   @NonNull LayoutOpItemBinding layoutCapitalFlow,
                                   @NonNull LayoutOpItemBinding layoutDeposit,
                                   @NonNull LayoutOpItemBinding layoutEcmSubscribe,
                                   @NonNull LayoutOpItemBinding layoutGrey,
                                   @NonNull LayoutOpItemBinding layoutIpoBuy,
                                   @NonNull LayoutOpItemBinding layoutMore,
                                   @NonNull LayoutOpItemBinding layoutPro,
                                   @NonNull LayoutOpItemBinding layoutShareTransfer,
                                   @NonNull LayoutOpItemBinding layoutSwap,
                                   @NonNull LayoutOpItemBinding layoutTrade,
                                   @NonNull LayoutOpItemBinding layoutTradeHistory) {
        this.rootView = rootView;
        this.layoutAllConditionalOrder = layoutAllConditionalOrder;
        this.layoutAllOrder = layoutAllOrder;
        this.layoutBond = layoutBond;
        this.layoutCapitalFlow = layoutCapitalFlow;
        this.layoutDeposit = layoutDeposit;
        this.layoutEcmSubscribe = layoutEcmSubscribe;
        this.layoutGrey = layoutGrey;
        this.layoutIpoBuy = layoutIpoBuy;
        this.layoutMore = layoutMore;
        this.layoutPro = layoutPro;
        this.layoutShareTransfer = layoutShareTransfer;
        this.layoutSwap = layoutSwap;
        this.layoutTrade = layoutTrade;
        this.layoutTradeHistory = layoutTradeHistory;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument, which is the view a host
     * adds to the screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container supplies layout params and the caller must attach
     * the root itself.
     */
    @NonNull
    public static LayoutPostionOpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly for
     * addView.
     */
    @NonNull
    public static LayoutPostionOpBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // passing true would return parent instead. A non-null parent still supplies layout params
        // during inflation.
        View root = inflater.inflate(R.layout.layout_postion_op, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostionOpBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved; after a break it names the first view that was
        // not found.
        int id;
        // The labeled block is left either by returning a complete binding or by break, which
        // falls through to the error below.
        missingId:
        {
            id = R.id.layout_all_conditional_order;
            // findChildViewById searches beneath rootView, not rootView itself, and yields null
            // when no descendant carries the id.
            View layoutAllConditionalOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllConditionalOrder == null) {
                break missingId;
            }
            // The found view is the root of the included row, and it is wrapped in a nested
            // binding before the next lookup runs.
            LayoutOpItemBinding binding_layoutAllConditionalOrder = LayoutOpItemBinding.bind(layoutAllConditionalOrder);

            id = R.id.layout_all_order;
            View layoutAllOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllOrder == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutAllOrder = LayoutOpItemBinding.bind(layoutAllOrder);

            // For example, if layout_bond is missing, id equals R.id.layout_bond at the break, the
            // two row bindings already made are dropped, and the exception names that resource
            // even if later rows are missing too.
            id = R.id.layout_bond;
            View layoutBond = ViewBindings.findChildViewById(rootView, id);
            if (layoutBond == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutBond = LayoutOpItemBinding.bind(layoutBond);

            id = R.id.layout_capital_flow;
            View layoutCapitalFlow = ViewBindings.findChildViewById(rootView, id);
            if (layoutCapitalFlow == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutCapitalFlow = LayoutOpItemBinding.bind(layoutCapitalFlow);

            id = R.id.layout_deposit;
            View layoutDeposit = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeposit == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutDeposit = LayoutOpItemBinding.bind(layoutDeposit);

            id = R.id.layout_ecm_subscribe;
            View layoutEcmSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (layoutEcmSubscribe == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutEcmSubscribe = LayoutOpItemBinding.bind(layoutEcmSubscribe);

            id = R.id.layout_grey;
            View layoutGrey = ViewBindings.findChildViewById(rootView, id);
            if (layoutGrey == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutGrey = LayoutOpItemBinding.bind(layoutGrey);

            id = R.id.layout_ipo_buy;
            View layoutIpoBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutIpoBuy == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutIpoBuy = LayoutOpItemBinding.bind(layoutIpoBuy);

            id = R.id.layout_more;
            View layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutMore = LayoutOpItemBinding.bind(layoutMore);

            id = R.id.layout_pro;
            View layoutPro = ViewBindings.findChildViewById(rootView, id);
            if (layoutPro == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutPro = LayoutOpItemBinding.bind(layoutPro);

            id = R.id.layout_share_transfer;
            View layoutShareTransfer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareTransfer == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutShareTransfer = LayoutOpItemBinding.bind(layoutShareTransfer);

            id = R.id.layout_swap;
            View layoutSwap = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwap == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutSwap = LayoutOpItemBinding.bind(layoutSwap);

            id = R.id.layout_trade;
            View layoutTrade = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrade == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutTrade = LayoutOpItemBinding.bind(layoutTrade);

            // This is the last lookup; reaching the return below means all fourteen ids resolved.
            id = R.id.layout_trade_history;
            View layoutTradeHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutTradeHistory == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_layoutTradeHistory = LayoutOpItemBinding.bind(layoutTradeHistory);

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new LayoutPostionOpBinding((LinearLayout) rootView, binding_layoutAllConditionalOrder,
                    binding_layoutAllOrder, binding_layoutBond, binding_layoutCapitalFlow,
                    binding_layoutDeposit, binding_layoutEcmSubscribe, binding_layoutGrey,
                    binding_layoutIpoBuy, binding_layoutMore, binding_layoutPro,
                    binding_layoutShareTransfer, binding_layoutSwap, binding_layoutTrade,
                    binding_layoutTradeHistory);
        }
        // getResourceName turns the int id into its full package:type/entry form, so the message
        // shows a name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
