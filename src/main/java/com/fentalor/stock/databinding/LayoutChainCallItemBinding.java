/*
 * Binds the views of the chain call item layout to typed fields so callers can reach nine
 * OptionChainItem cells and three LinearLayout rows without repeated lookups. inflate builds the
 * view tree from R.layout.layout_chain_call_item and passes its root to bind. bind looks up each
 * child by id and stops at the first one that is absent. The binding only holds references and
 * sets no values, so callers fill the cells through the public fields and place getRoot() wherever
 * the row is shown.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.view.OptionChainItem;

public final class LayoutChainCallItemBinding implements ViewBinding {

    @NonNull
    public final OptionChainItem ask;

    @NonNull
    public final OptionChainItem bid;

    @NonNull
    public final OptionChainItem change;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final OptionChainItem now;

    @NonNull
    public final OptionChainItem open;

    @NonNull
    public final OptionChainItem roc;

    /**
     * Kept private and exposed through getRoot(), which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OptionChainItem turnover;

    @NonNull
    public final OptionChainItem volatility;

    @NonNull
    public final OptionChainItem volume;

    /**
     * Private, so every instance comes from bind after all twelve lookups have returned non-null
     * views. The arguments list the nine cells before the three rows, which differs from the field
     * order, so any added view must be placed the same way here and in the call that returns the
     * binding.
     */
    private LayoutChainCallItemBinding(@NonNull ConstraintLayout rootView, @NonNull OptionChainItem ask, @NonNull OptionChainItem bid, @NonNull OptionChainItem change, @NonNull OptionChainItem now, @NonNull OptionChainItem open, @NonNull OptionChainItem roc, @NonNull OptionChainItem turnover, @NonNull OptionChainItem volatility, @NonNull OptionChainItem volume, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThree) {
        this.rootView = rootView;
        this.ask = ask;
        this.bid = bid;
        this.change = change;
        this.now = now;
        this.open = open;
        this.roc = roc;
        this.turnover = turnover;
        this.volatility = volatility;
        this.volume = volume;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThree = layoutThree;
    }

    @NonNull
    public static LayoutChainCallItemBinding bind(@NonNull View rootView) {
        // viewId is overwritten before each search, so when a search returns null the code falls
        // through to the throw with the id of the first missing view. Example: ask and bid are
        // found but item_chg is absent, so viewId is R.id.item_chg, the message names that
        // resource and the later lookups are skipped.
        int viewId = R.id.item_ask;
        // findChildViewById searches the descendants of rootView, and the cast throws
        // ClassCastException if the view with this id is of another type.
        OptionChainItem optionChainItem = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
        if (optionChainItem != null) {
            viewId = R.id.item_bid;
            OptionChainItem optionChainItem2 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
            if (optionChainItem2 != null) {
                viewId = R.id.item_chg;
                OptionChainItem optionChainItem3 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                if (optionChainItem3 != null) {
                    viewId = R.id.item_now;
                    OptionChainItem optionChainItem4 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                    if (optionChainItem4 != null) {
                        viewId = R.id.item_open;
                        OptionChainItem optionChainItem5 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                        if (optionChainItem5 != null) {
                            viewId = R.id.item_roc;
                            OptionChainItem optionChainItem6 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                            if (optionChainItem6 != null) {
                                viewId = R.id.item_turnover;
                                OptionChainItem optionChainItem7 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                                if (optionChainItem7 != null) {
                                    viewId = R.id.item_volatility;
                                    OptionChainItem optionChainItem8 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                                    if (optionChainItem8 != null) {
                                        viewId = R.id.item_volume;
                                        OptionChainItem optionChainItem9 = (OptionChainItem) ViewBindings.findChildViewById(rootView, viewId);
                                        if (optionChainItem9 != null) {
                                            viewId = R.id.layout_first;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                            if (linearLayout != null) {
                                                viewId = R.id.layout_second;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                if (linearLayout2 != null) {
                                                    viewId = R.id.layout_three;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (linearLayout3 != null) {
                                                        // Reached only when all twelve lookups succeeded,
                                                        // and the root itself is cast to ConstraintLayout,
                                                        // so the layout's root element must be one.
                                                        return new LayoutChainCallItemBinding((ConstraintLayout) rootView, optionChainItem, optionChainItem2, optionChainItem3, optionChainItem4, optionChainItem5, optionChainItem6, optionChainItem7, optionChainItem8, optionChainItem9, linearLayout, linearLayout2, linearLayout3);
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
        // getResourceName turns the int id into a readable resource name for the message, and the
        // failure is a NullPointerException, so code that handles a missing view must catch that
        // type.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutChainCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot create layout parameters from the root's XML layout
        // attributes, so those attributes are not applied until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChainCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters and the call
        // returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_chain_call_item, parent, false);
        if (attachToParent) {
            // Attaching by hand here means attachToParent set to true with a null parent throws
            // NullPointerException, so a parent is required in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view that was passed to bind.
        return this.rootView;
    }
}
