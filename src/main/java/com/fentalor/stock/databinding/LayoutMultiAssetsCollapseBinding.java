/*
 * Binds the layout_multi_assets_collapse tree to public final fields: a LinearLayout root holding
 * a RecyclerView, a SkinRecyclerView, two ImageViews, five LinearLayouts, a GridLayout, three
 * TextViews, six MoneyTextViews and one plain View. bind walks twenty child IDs in a fixed order,
 * each check nested inside the previous one, so the binding is built only when every child is
 * present. The first absent ID ends the walk with a NullPointerException naming it. Both inflate
 * overloads create the tree from the layout resource and finish through bind, so every path gets
 * the same checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MoneyTextView;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class LayoutMultiAssetsCollapseBinding implements ViewBinding {
    /**
     * Each public field refers to a child view found in bind. It is assigned once in the
     * constructor and stays fixed for the life of the binding.
     */
    public final RecyclerView accountList;
    public final ImageView downMoreIv;
    public final ImageView ivShowState;
    public final LinearLayout layoutAvailableLoan;
    public final LinearLayout layoutAvailablePurchase;
    /**
     * layoutBottomAsset is a GridLayout, unlike the LinearLayout fields around it. A view with
     * this ID of another type fails the cast in bind with ClassCastException.
     */
    public final GridLayout layoutBottomAsset;
    public final LinearLayout layoutCashBalance;
    public final LinearLayout layoutMarginValue;
    public final LinearLayout layoutMarketValue;
    public final TextView moneyTypeTv;
    /**
     * operationRv is typed as SkinRecyclerView while accountList is a plain RecyclerView. The
     * layout must declare matching classes for both casts in bind to succeed.
     */
    public final SkinRecyclerView operationRv;
    /**
     * rootView stays private and is exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView totalAssetTitleTv;
    public final MoneyTextView totalAssetTv;
    public final TextView tvAssetsAnalysis;
    public final MoneyTextView tvCreditAmount;
    public final MoneyTextView tvPowerPurchase;
    public final MoneyTextView tvTotalCashBalance;
    public final MoneyTextView tvTotalMarginValue;
    public final MoneyTextView tvTotalStockMarketValue;
    /**
     * viewCardTopBg is held as a plain View, so any view type carrying this ID is accepted.
     */
    public final View viewCardTopBg;

    /**
     * Parameters put the root first, then the children in bind's lookup order, not the field
     * declaration order. The LinearLayout parameters are numbered from 2 because linearLayout is
     * the root. For example, bind's local linearLayout for layout_available_loan arrives here as
     * linearLayout2 and ends in layoutAvailableLoan; bind's linearLayout5 becomes linearLayout6
     * and ends in layoutMarketValue.
     */
    private LayoutMultiAssetsCollapseBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, GridLayout gridLayout, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView, SkinRecyclerView skinRecyclerView, TextView textView2, MoneyTextView moneyTextView, TextView textView3, MoneyTextView moneyTextView2, MoneyTextView moneyTextView3, MoneyTextView moneyTextView4, MoneyTextView moneyTextView5, MoneyTextView moneyTextView6, View view) {
        this.rootView = linearLayout;
        this.accountList = recyclerView;
        this.downMoreIv = imageView;
        this.ivShowState = imageView2;
        this.layoutAvailableLoan = linearLayout2;
        this.layoutAvailablePurchase = linearLayout3;
        this.layoutBottomAsset = gridLayout;
        this.layoutCashBalance = linearLayout4;
        this.layoutMarginValue = linearLayout5;
        this.layoutMarketValue = linearLayout6;
        this.moneyTypeTv = textView;
        this.operationRv = skinRecyclerView;
        this.totalAssetTitleTv = textView2;
        this.totalAssetTv = moneyTextView;
        this.tvAssetsAnalysis = textView3;
        this.tvCreditAmount = moneyTextView2;
        this.tvPowerPurchase = moneyTextView3;
        this.tvTotalCashBalance = moneyTextView4;
        this.tvTotalMarginValue = moneyTextView5;
        this.tvTotalStockMarketValue = moneyTextView6;
        this.viewCardTopBg = view;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMultiAssetsCollapseBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so after any failure it holds the ID that was not
        // found. The search order is the order of these assignments.
        int i = R.id.account_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.down_more_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.iv_show_state;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.layout_available_loan;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.layout_available_purchase;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            // The cast happens only after findChildViewById returns. A present
                            // view of the wrong class throws ClassCastException right here, before
                            // the null check, and the walk stops.
                            i = R.id.layout_bottom_asset;
                            GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, i);
                            if (gridLayout != null) {
                                i = R.id.layout_cash_balance;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout3 != null) {
                                    i = R.id.layout_margin_value;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout4 != null) {
                                        i = R.id.layout_market_value;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout5 != null) {
                                            i = R.id.money_type_tv;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                i = R.id.operation_rv;
                                                // Worked case: if the first ten IDs resolve and
                                                // operation_rv does not, the remaining nine IDs are
                                                // never searched and the message names operation_rv.
                                                SkinRecyclerView skinRecyclerView = (SkinRecyclerView) ViewBindings.findChildViewById(view, i);
                                                if (skinRecyclerView != null) {
                                                    i = R.id.total_asset_title_tv;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = R.id.total_asset_tv;
                                                        MoneyTextView moneyTextView = (MoneyTextView) ViewBindings.findChildViewById(view, i);
                                                        if (moneyTextView != null) {
                                                            // This ID is written in camel case, unlike the
                                                            // snake_case IDs around it, so R.id.tvAssetsAnalysis
                                                            // must match the layout's ID exactly.
                                                            i = R.id.tvAssetsAnalysis;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView3 != null) {
                                                                i = R.id.tv_credit_amount;
                                                                MoneyTextView moneyTextView2 = (MoneyTextView) ViewBindings.findChildViewById(view, i);
                                                                if (moneyTextView2 != null) {
                                                                    i = R.id.tv_power_purchase;
                                                                    MoneyTextView moneyTextView3 = (MoneyTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (moneyTextView3 != null) {
                                                                        i = R.id.tv_total_cash_balance;
                                                                        MoneyTextView moneyTextView4 = (MoneyTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (moneyTextView4 != null) {
                                                                            i = R.id.tv_total_margin_value;
                                                                            MoneyTextView moneyTextView5 = (MoneyTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (moneyTextView5 != null) {
                                                                                i = R.id.tv_total_stock_market_value;
                                                                                MoneyTextView moneyTextView6 = (MoneyTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (moneyTextView6 != null) {
                                                                                    i = R.id.view_card_top_bg;
                                                                                    // No cast is applied here, which matches the plain
                                                                                    // View field, so only absence can fail this lookup.
                                                                                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                                    if (findChildViewById != null) {
                                                                                        // Reached only after all twenty lookups succeeded.
                                                                                        // The arguments follow the constructor's order, with
                                                                                        // the root cast to LinearLayout first; a root of
                                                                                        // another type fails here with ClassCastException.
                                                                                        return new LayoutMultiAssetsCollapseBinding((LinearLayout) view, recyclerView, imageView, imageView2, linearLayout, linearLayout2, gridLayout, linearLayout3, linearLayout4, linearLayout5, textView, skinRecyclerView, textView2, moneyTextView, textView3, moneyTextView2, moneyTextView3, moneyTextView4, moneyTextView5, moneyTextView6, findChildViewById);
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
        // Any cast failure above throws before this point, so only an absent ID leads here. The
        // message uses the resource name of i, the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMultiAssetsCollapseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching, so the root's parent-dependent layout
        // attributes are not turned into layout parameters yet.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMultiAssetsCollapseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed to false so that inflate returns the layout's own root, which bind
        // needs. Passing viewGroup still supplies it with layout parameters.
        View inflate = layoutInflater.inflate(R.layout.layout_multi_assets_collapse, viewGroup, false);
        if (z) {
            // Attaching is done here instead of by inflate. When z is true, viewGroup must be
            // non-null, since addView is called on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
