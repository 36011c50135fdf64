/*
 * Container that fills its layout with the income, balance and cash-flow chart cards as child
 * fragments, and slides in with right_in_left when it enters.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseFragment;

public class FinanceChartFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_chart;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        addChartFragments();
    }

    /**
     * A single transaction fills all three containers; replace removes any fragment already in a
     * container, so calling this again does not stack duplicates.
     */
    private void addChartFragments() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_finance_income, new FinanceIncomeChartFragment())
                .replace(R.id.fl_finance_balance, new FinanceBalanceChartFragment())
                .replace(R.id.fl_finance_cashflow, new FinanceCashflowChartFragment())
                .commit();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(mActivity, R.anim.right_in_left);
        } else {
            return null;
        }
    }
}
