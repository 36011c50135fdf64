/*
 * Fetches constituent rankings for the current stock as a watched stream from QuoteManager and
 * feeds each result into the list held by BaseConsituentFragment. requestData cancels any running
 * stream, builds a rank stream from the window start, page size, sort column and direction, and
 * subscribes on the main thread. onRankResult keeps only results whose start matches the current
 * startIndex, then picks the empty, error or success state. US stocks use a different plate code
 * format.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListLandActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class ConstituentFragment extends BaseConsituentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void onRankResult(MultipleRankStream stream) {
        // Results for a window the user has already scrolled away from are dropped. The state
        // below is still recomputed from whatever the list holds.
        if (stream.isSuccessed() && stream.getSingleRankInfo() != null && stream.getSingleRank().getFrom() == startIndex) {
            quoteList.clear();
            quoteList.addAll(stream.getSingleRankInfo());
            // Without the server total, 12 loaded quotes give max(20, 12) = 20.
            totalCount = useServerTotal?stream.getSingleRank().getTotal():Math.max(pageSize, quoteList.size());
            refreshItems();
        }
        if (quoteList.size() == 0) {
            if (stream.isSuccessed()) {
                stateLayoutHelper.showEmpty();
            } else {
                stateLayoutHelper.showError();
            }
        } else {
            stateLayoutHelper.showSuccess();
        }

    }

    @Override
    protected void requestData() {
        YXLog.e(TAG, "request > " + startIndex);
        boolean stopHistory = false;
        // If an earlier stream was still running, it is cancelled and the new subscription starts
        // 300 ms later.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            stopHistory = true;
        }

        int quotePermission = SingleManager.getUserInfo().getQuotePermission(viewModel.stock.getMarket());
        int delay = GlobalSettingManager.get().getRankPallFreq();

        // At permission level 1 or below, the adapter shows its delay marker and the interval
        // passed to beginWatchStream is 0 instead of the global rank frequency.
        if (quotePermission <= 1) {
            adapter.setDelayVisible(true);
            delay = 0;
        }
        // Direction is sent as 1 for descending and 0 for ascending.
        MultipleRankStream rankStream = QuoteManager.buildMultipleRankStream(viewModel.stock.getMarket(), buildPlateCode(viewModel.stock)
                , sortType, !sortAscending ? 1 : 0, startIndex, pageSize, 0, quotePermission);

        Observable<MultipleRankStream> subscriptionObservable = QuoteModelHelper.getQuoteManager().beginWatchStream(rankStream, delay);
        if (stopHistory) {
            subscriptionObservable = subscriptionObservable.delaySubscription(300, TimeUnit.MILLISECONDS);
        }

        // The subscription is tied to the fragment lifecycle, and results are delivered on the
        // main thread because they update views.
        disposable = subscriptionObservable.compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRankResult, this::onLoadError);
    }

    /**
     * Rows already loaded stay on screen. An empty list shows error when the network is connected
     * and timeout when it is not. The toast is shown in every case.
     */
    private void onLoadError(Throwable throwable) {
        if(quoteList.size()>0){
            stateLayoutHelper.showSuccess();
        }else{
            if (NetUtil.isNetWorkConnected(getContext())) {
                stateLayoutHelper.showError();
            } else {
                stateLayoutHelper.showTimeout();
            }
        }
        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, throwable.getLocalizedMessage());
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Replaces the base listener so the landscape screen gets the same plate code as the
        // request, plus the from_consituent flag.
        view.findViewById(R.id.iv_toland).setOnClickListener(this::onLandscapeClick2);
    }

    private void onLandscapeClick2(View view) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        intent.putExtra("market", viewModel.stock.getMarket());
        intent.putExtra("platecode", buildPlateCode(viewModel.stock));
        intent.putExtra("from_consituent", true);
        startActivity(intent);
    }

    /**
     * US stocks use "IndexComp_" plus the code; all other stocks use the code plus "_ALL".
     */
    private String buildPlateCode(Stock stock) {
        if (stock.isUSStock()) {
            return "IndexComp_" + stock.getCode();
        }
        return stock.getCode() + "_ALL";
    }
}
