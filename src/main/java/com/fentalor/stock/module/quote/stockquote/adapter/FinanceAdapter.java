/*
 * Pager adapter for finance pages whose titles are fixed to income, balance and cash flow. Page
 * count follows the fragments list, and pages are taken from it by index with a cast to Fragment.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

import java.util.List;

/**
 * 财务 专用的适配器
 */
public class FinanceAdapter extends FragmentPagerAdapter {

    /**
     * Raw list of page fragments. Each element must be a Fragment, or getItem throws a
     * ClassCastException.
     */
    private List fragments;

    protected FinanceAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null?0: fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles are rebuilt on every call. Only positions 0 to 2 exist, and any other index
        // throws ArrayIndexOutOfBoundsException.
        String[] financeTitles = new String[]{
                ResourceUtils.getString(R.string.finance_income),
                ResourceUtils.getString(R.string.finance_balance),
                ResourceUtils.getString(R.string.finance_cashflow)
        };
        return financeTitles[position];
    }
}
