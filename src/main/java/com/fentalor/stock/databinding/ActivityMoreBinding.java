/*
 * Binds the activity_more layout: a LinearLayout root holding a title bar and six SkinRecyclerView
 * lists named account, equity, fund, other, stock and trade. Both inflate overloads route through
 * bind, which finds the seven children in a fixed order. It builds the binding only when all seven
 * are present, so every public field is non-null afterwards. A missing child stops the chain and
 * is reported by its resource name in a NullPointerException.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class ActivityMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The six list fields are all SkinRecyclerView and are told apart only by the list_* ID each
     * was found under.
     */
    @NonNull
    public final SkinRecyclerView accountList;
    @NonNull
    public final SkinRecyclerView equityList;
    @NonNull
    public final SkinRecyclerView fundList;
    @NonNull
    public final SkinRecyclerView otherList;
    @NonNull
    public final SkinRecyclerView stockList;
    @NonNull
    public final SkinRecyclerView tradeList;
    /**
     * Found under tb_title rather than title_bar.
     */
    @NonNull
    public final TitleBar titleBar;

    private ActivityMoreBinding(@NonNull LinearLayout rootLayout, @NonNull SkinRecyclerView accountList, @NonNull SkinRecyclerView equityList, @NonNull SkinRecyclerView fundList, @NonNull SkinRecyclerView otherList, @NonNull SkinRecyclerView stockList, @NonNull SkinRecyclerView tradeList, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.accountList = accountList;
        this.equityList = equityList;
        this.fundList = fundList;
        this.otherList = otherList;
        this.stockList = stockList;
        this.tradeList = tradeList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the root when asked,
        // and doing so with a null parent would fail.
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View rootView) {
        // Lookup order is list_account, list_equity, list_fund, list_other, list_stock,
        // list_trade, tb_title. Each ID stays in id until its view is found, so a missing
        // list_fund leaves id at R.id.list_fund and skips the last four lookups.
        int id = R.id.list_account;
        SkinRecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
        if (accountList != null) {
            id = R.id.list_equity;
            SkinRecyclerView equityList = ViewBindings.findChildViewById(rootView, id);
            if (equityList != null) {
                id = R.id.list_fund;
                SkinRecyclerView fundList = ViewBindings.findChildViewById(rootView, id);
                if (fundList != null) {
                    id = R.id.list_other;
                    SkinRecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
                    if (otherList != null) {
                        id = R.id.list_stock;
                        SkinRecyclerView stockList = ViewBindings.findChildViewById(rootView, id);
                        if (stockList != null) {
                            id = R.id.list_trade;
                            SkinRecyclerView tradeList = ViewBindings.findChildViewById(rootView, id);
                            if (tradeList != null) {
                                id = R.id.tb_title;
                                TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                if (titleBar != null) {
                                    // Each reference is non-null at this point; the LinearLayout
                                    // cast throws ClassCastException for a different root type.
                                    return new ActivityMoreBinding((LinearLayout) rootView, accountList, equityList, fundList, otherList, stockList, tradeList, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
