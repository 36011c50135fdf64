/*
 * Shows a monitoring screen that places MonitorMainFrag in fragment_container and answers its
 * MonitorHost queries from values read out of the launching Intent. start stores the main tab
 * index under "default_tab", and getBundleData reads it together with "default_opt_hold_sub_tab",
 * both falling back to 0; the getters return these values. selectTab passes text to the one
 * StringHolder that getPendingStock hands out. The title bar's right view opens the push settings
 * screen, and its right image opens an introduction web page.
 */
package com.fentalor.stock.module.quote.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import host.MonitorHost;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.StringHolder;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMainFrag;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;

import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

/**
 * Hosts MonitorMainFrag and supplies it the start tab, sub-tab and a shared text holder through
 * MonitorHost.
 */
public class MonitorElfActivity extends BaseActivity implements MonitorHost {

    /**
     * One instance lives as long as the activity, and selectTab calls setValue on it rather than
     * replacing it, so any reference returned earlier by getPendingStock is the same object.
     */
    private StringHolder model = new StringHolder();

    /**
     * Only "default_tab" is put here, so a screen opened through this method always reads sub-tab
     * 0.
     */
    public static void start(Context context, int defaultTab) {
        Intent intent = new Intent(context, MonitorElfActivity.class);
        intent.putExtra("default_tab", defaultTab);

        context.startActivity(intent);
    }

    private int defaultTab;
    private int defaultOptHoldSubTab;

    private TitleBar titleBar;


    @Override
    protected void getBundleData() {
        super.getBundleData();
        defaultTab = getIntent().getIntExtra("default_tab", 0);
        defaultOptHoldSubTab = getIntent().getIntExtra("default_opt_hold_sub_tab", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitorelf_layout;
    }

    @Override
    public int getOptAndHoldTabIndex() {
        return defaultOptHoldSubTab;
    }

    @Override
    public StringHolder getPendingStock() {
        return model;
    }

    @Override
    public int getDefaultTabIndex() {
        return defaultTab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();

        // When the activity is recreated, the fragment manager restores the fragment added
        // earlier, so adding it only on a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MonitorMainFrag())
                    .commitAllowingStateLoss();
        }
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // quick double tap opens the settings screen once.
        RxViewClicks.clicks(titleBar.getRightView()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                startActivity(new Intent(MonitorElfActivity.this, MonitorPushSettingActivity.class));
            }
        });
        ImageView titleRightImageView = titleBar.getTitleRightImageView();
        titleRightImageView.setImageResource(R.drawable.ic_notice_dark);
        titleRightImageView.setOnClickListener(this::showIntroduction);
    }

    private void showIntroduction(View view) {
        CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl("/smart/smart/introduction-page.html#/stare-trend"));
    }

    @Override
    public void selectTab(String text) {
        model.setValue(text);
    }

}
