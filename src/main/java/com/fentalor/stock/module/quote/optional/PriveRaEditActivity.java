/*
 * Hosts the favourite-group editor as a single pager of edit pages with a matching tab strip and a
 * finish button that closes the screen. launchWithGroup passes a stock id, a group name and a
 * group id as extras; initBaseView reads back only the stock id and group id and hands them to the
 * pager adapter.
 */
package com.fentalor.stock.module.quote.optional;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaEditAdapter;
import com.fentalor.stock.views.skin.SkinPageSlidingTabLayout;
import com.yx.basic.base.BaseActivity;

public class PriveRaEditActivity extends BaseActivity {

    private TextView finishText;

    private SkinPageSlidingTabLayout tabLayout;

    private ViewPager viewPager;
    private PriveRaEditAdapter pagerAdapter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PriveRaEditActivity.class));
    }

    /**
     * The stock_id and group_id keys must match those read in initBaseView; group_name is written
     * here but not read in this class.
     */
    public static void launchWithGroup(Activity activity, String stockId, String groupName, int groupId) {
        Intent intent = new Intent(activity, PriveRaEditActivity.class);
        intent.putExtra("stock_id", stockId);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optional_stock_group_manage;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        finishText = (TextView) findViewById(R.id.finish_tv);
        tabLayout = (SkinPageSlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        finishText.setOnClickListener(this::onFinishClick);

        String stockId = getIntent().getStringExtra("stock_id");
        // A plain launch has no extras, so stockId is null and groupId defaults to 0.
        int groupId = getIntent().getIntExtra("group_id", 0);

        pagerAdapter = new PriveRaEditAdapter(getSupportFragmentManager(), stockId, groupId);
        viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every page alive, so switching tabs
        // never recreates an edit page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // onPageSelected(0) is called directly so the tab strip marks the first tab even if the
        // pager sends no selection event for the page it already shows.
        tabLayout.onPageSelected(0);
    }

    private void onFinishClick(View view) {
        finish();
    }
}
