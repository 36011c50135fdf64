/*
 * Hosts a stock's finance screen and switches between a chart fragment and a text-list fragment
 * with a radio group in the title bar. initBaseView reads the stock from the intent into a
 * ViewModel and adds the chart fragment once. Each radio change calls switchFragment, which
 * creates the chosen fragment the first time and then shows it while hiding the others in one
 * transaction. The text fragment gets the stock through a bundle, and its class depends on the
 * stock's isHSStock() flag.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.TitleRadioGroup;
import com.yx.basic.base.BaseActivity;

public class StockFinanceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private FragmentManager fragmentManager;

    public TitleRadioGroup radioGroup;

    private StockFinanceViewModel viewModel;

    /**
     * Fragments are found by their tag ("CHART" or "TEXT"), so each type is created at most once.
     * A fragment added in this same transaction is not yet in getFragments(), so the loop does not
     * touch it and it appears as added.
     */
    private void switchFragment(String type) {
        Fragment targetFragment = fragmentManager.findFragmentByTag(type);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (targetFragment == null) {
            targetFragment = createFragment(type);
            ft.add(R.id.framelayout, targetFragment, type);
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getTag() != null && type.equals(fragment.getTag())) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();

    }

    /**
     * Skips the add when a "CHART" fragment already exists, as happens when the fragment manager
     * restores its fragments. Without the check, a second chart fragment would be stacked in the
     * frame.
     */
    private void initFragments() {
        if (fragmentManager.findFragmentByTag("CHART") != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment mainFragment = new FinanceChartFragment();
        transaction.add(R.id.framelayout, mainFragment, "CHART");
        transaction.commit();
    }

    /**
     * Only the text fragments receive the stock bundle, and any type other than "CHART" falls
     * through to a text fragment. This needs viewModel.stock to be non-null.
     */
    private Fragment createFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_STOCK", viewModel.stock);
        switch (type) {
            case "CHART": {
                return new FinanceChartFragment();
            }
            case "TEXT":
            default: {
                if (viewModel.stock.isHSStock()) {
                    return new AshareFinanceListFragment().initialization(bundle);
                } else {
                    return new FinanceListFragment().initialization(bundle);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_finance;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // Any failure during setup, such as a missing view or a missing stock in the intent,
        // finishes the activity rather than leaving it half-built.
        try {
            TitleBar titleBar = (TitleBar) findViewById(R.id.tv_titlebar);
            String title = getString(R.string.stock_finance_title);
            titleBar.setTitle(title);
            viewModel = new ViewModelProvider(StockFinanceActivity.this).get(StockFinanceViewModel.class);
            viewModel.stock = getIntent().getParcelableExtra("KEY_STOCK");
            radioGroup = (TitleRadioGroup) findViewById(R.id.finance_radio_group);
            radioGroup.setOnCheckedChangeListener(this);
            fragmentManager = getSupportFragmentManager();
            initFragments();
        } catch (Throwable e) {
            finish();
        }

    }

    /**
     * Maps the two radio ids to fragment tags and ignores any other id.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_charts) {
            switchFragment("CHART");
        } else if (checkedId == R.id.radio_list) {
            switchFragment("TEXT");
        }
    }
}
