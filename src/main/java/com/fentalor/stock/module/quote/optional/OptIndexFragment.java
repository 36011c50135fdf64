/*
 * Shows three index quote tiles for one market, updated from a realtime quote stream. newInstance
 * stores the market in the arguments; initBaseView finds the views and sets up a throttled button
 * that sends the user to login, account opening or the US quote statement. Each time the page
 * becomes visible, loadData runs the US permission checks and shows a no-permission panel when one
 * fails; otherwise it picks a quote level and frequency, watches the stream and binds each update
 * to the three tiles. Hiding the page or reloading disposes the previous subscription.
 */
package com.fentalor.stock.module.quote.optional;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.ThemeManager;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.IndexBoardAdapter;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import ui.clicks.RxViewClicks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import src.GotoRouter;

public class OptIndexFragment extends BaseFragment {

    public static OptIndexFragment newInstance(String market) {

        Bundle bundle = new Bundle();
        bundle.putString("key_market", market);
        OptIndexFragment fragment = new OptIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private IndexBoardAdapter plateHelper;
    private View plateItem1, plateItem2, plateItem3,
            noPermissionLayout;
    private Disposable disposable;
    private ImageView bgImage;
    private TextView titleText, buttonText;
    private String market;

    public OptIndexFragment() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_plate;
    }

    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);
        if (getArguments() == null) return;
        // The market defaults to "hk" when the key is missing.
        market = getArguments().getString("key_market", "hk");
        plateHelper = new IndexBoardAdapter(getActivity(), market);
        plateItem1 = contentView.findViewById(R.id.plate_item_1);
        plateItem2 = contentView.findViewById(R.id.plate_item_2);
        plateItem3 = contentView.findViewById(R.id.plate_item_3);
        noPermissionLayout = contentView.findViewById(R.id.no_permission_layout);
        bgImage = contentView.findViewById(R.id.bg_iv);
        titleText = contentView.findViewById(R.id.tip_tv);
        buttonText = contentView.findViewById(R.id.btn_tv);

        bgImage.setOnClickListener(v -> onBgClick(v));

        // throttleFirst handles only the first tap in each 500 ms window, so quick double taps
        // open one screen.
        RxViewClicks.clicks(buttonText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                super.onNext(o);
                // Checked in order: login, then account, then bit 1 of the extend status; a user
                // who passes all three gets no action from the button.
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(getContext());
                } else if (!SingleManager.getUserInfo().isOpenedAccount()) {
                    GotoRouter.openGotoUrl(mActivity, "fentaLor-goto://main_trade");
                } else if ((SingleManager.getUserInfo().getExtendStatus() & (1 << 1)) != (1 << 1)) {
                    // When the statement screen returns, loadData reruns so the permission checks
                    // see the new status.
                    UsQuoteStatementActivity.startForResult(requireActivity(), (activity, requestCode, resultCode, data) -> {
                        loadData();
                    });
                }
            }
        });
    }

    @Override
    protected void onVisibleChange(boolean isShow) {
        // Visibility controls the stream: it starts on show and is disposed on hide.
        if (isShow) {
            loadData();
        } else {
            dispose();
        }
    }

    public void loadData() {
        // Any earlier subscription is disposed first, so at most one stream updates the tiles.
        dispose();
        if ("us".equals(market)) {
            // The panel is hidden first and reappears only if a check below fails.
            noPermissionLayout.setVisibility(View.GONE);
            if (!SingleManager.getUserInfo().isOpenedAccount()) {
                showTip(ResourceUtils.getString(R.string.us_index_quote_open_account_tip), ResourceUtils.getString(R.string.quote_open_account));
                return;
            }
            if ((SingleManager.getUserInfo().getExtendStatus() & (1 << 1)) != (1 << 1)) {
                showTip(ResourceUtils.getString(R.string.quote_declare_tips), ResourceUtils.getString(R.string.quote_declare));
                return;
            }
            // When the current US index permission is below the highest one, loadData returns with
            // the panel hidden and no stream started.
            if (SingleManager.getUserInfo().getUSIndexQuotePermission() < SingleManager.getUserInfo().getHighestUSIndexQuotePermission())
                return;
            if (SingleManager.getUserInfo().getUSIndexQuotePermission() != 2) {
                showTip(ResourceUtils.getString(R.string.us_index_quote_open_account_tip), ResourceUtils.getString(R.string.quote_open_account));
                return;
            }
        }
        int level = SingleManager.getUserInfo().getQuotePermission(market);
        if ("us".equals(market))
            level = SingleManager.getUserInfo().getUSIndexQuotePermission();
        // Level 1 is treated as level 0. For example, level 1 becomes 0, which selects the delayed
        // frequency with subscription off.
        if (level == 1) {
            level = 0;
        }
        RealtimeStream stream = QuoteManager.buildRealtimeStream(Arrays.asList(plateHelper.getStocks()), 1, level);
        int freq = 0;

        // Level 0 uses the delayed realtime frequency with subscription disabled; higher levels
        // use the resend frequency with subscription enabled. freq stays 0 on the level 1 branch.
        if (level == 0) {
            freq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            stream.setSubscribeEnable(false);
        } else if (level == 1) {
            stream.setSubscribeEnable(false);
        } else {
            freq = GlobalSettingManager.get().getQuoteResendFreq();
            stream.setSubscribeEnable(true);
        }

        QuoteManager quoteManager = QuoteModelHelper.getQuoteManager();
        // The filters drop updates that failed, are not from the data source, or carry no infos,
        // so onNext always has a quote list.
        quoteManager.beginWatchStream(stream, freq)
                .filter(OptIndexFragment::isValidStream)
                .filter(OptIndexFragment::hasInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so dispose() can stop this stream on hide or reload.
                        disposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream stream) {
                        super.onNext(stream);
                        // Quotes are updated before the tiles at indexes 0 to 2 are bound.
                        plateHelper.updateQuotes(stream.getInfos());
                        plateHelper.bindView(0, plateItem1);
                        plateHelper.bindView(1, plateItem2);
                        plateHelper.bindView(2, plateItem3);
                    }
                });
    }


    private void showTip(String tip, String button) {
        noPermissionLayout.setVisibility(View.VISIBLE);
        // Only the day skin loads the no-permission background picture.
        if (ThemeManager.getInstance().isNormalMode()) {
            GlideUtil.loadResource(getContext(), R.drawable.us_index_no_permission, bgImage);
        }
        titleText.setText(tip);
        buttonText.setText(button);
    }

    private static boolean isValidStream(RealtimeStream stream) {
        return stream.isSuccessed() && stream.isDataSource();
    }


    private static boolean hasInfos(RealtimeStream stream) {
        return stream.getInfos() != null;
    }

    private static void onBgClick(View view) {
    }

    /**
     * Can be called repeatedly; it does nothing when there is no subscription or it is already
     * disposed.
     */
    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
