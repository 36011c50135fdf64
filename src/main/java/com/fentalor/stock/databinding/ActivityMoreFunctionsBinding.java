/*
 * Binds the activity_more_functions layout: a LinearLayout root with a title bar and seven
 * SkinRecyclerView lists named account, equity, fund, home, other, stock and trade. The inflate
 * overloads produce the tree and pass it to bind. bind searches for the eight children one after
 * another and constructs the binding only when each one was found. Otherwise it throws
 * NullPointerException naming the first ID that returned no view.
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

public final class ActivityMoreFunctionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SkinRecyclerView accountList;
    @NonNull
    public final SkinRecyclerView equityList;
    @NonNull
    public final SkinRecyclerView fundList;
    /**
     * homeList is found under listHome, a camel-case ID, while the other lists use list_* IDs.
     */
    @NonNull
    public final SkinRecyclerView homeList;
    @NonNull
    public final SkinRecyclerView otherList;
    @NonNull
    public final SkinRecyclerView stockList;
    @NonNull
    public final SkinRecyclerView tradeList;
    /**
     * Found under tb_title; it is not null once bind has returned.
     */
    @NonNull
    public final TitleBar titleBar;

    private ActivityMoreFunctionsBinding(@NonNull LinearLayout rootLayout, @NonNull SkinRecyclerView accountList, @NonNull SkinRecyclerView equityList, @NonNull SkinRecyclerView fundList, @NonNull SkinRecyclerView homeList, @NonNull SkinRecyclerView otherList, @NonNull SkinRecyclerView stockList, @NonNull SkinRecyclerView tradeList, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.accountList = accountList;
        this.equityList = equityList;
        this.fundList = fundList;
        this.homeList = homeList;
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
    public static ActivityMoreFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the parent only gives layout params. When attachToParent is
        // true, the addView call below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_more_functions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreFunctionsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. With eight nested checks, a missing list_other leaves
        // id at R.id.list_other after the first four lookups succeed, and stock, trade and title
        // are never searched.
        int id = R.id.list_account;
        SkinRecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
        if (accountList != null) {
            id = R.id.list_equity;
            SkinRecyclerView equityList = ViewBindings.findChildViewById(rootView, id);
            if (equityList != null) {
                id = R.id.list_fund;
                SkinRecyclerView fundList = ViewBindings.findChildViewById(rootView, id);
                if (fundList != null) {
                    // listHome comes fourth in the order, between list_fund and list_other,
                    // matching the constructor's parameter order.
                    id = R.id.listHome;
                    SkinRecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
                    if (homeList != null) {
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
                                        // All eight views exist here; the cast requires a
                                        // LinearLayout root or throws ClassCastException.
                                        return new ActivityMoreFunctionsBinding((LinearLayout) rootView, accountList, equityList, fundList, homeList, otherList, stockList, tradeList, titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup and reports the failing ID through its package:type/name
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
