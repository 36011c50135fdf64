/*
 * Shows the constituents of the viewed plate as a ranked list, watched as a polling quote stream
 * at the app's rank refresh frequency. requestData works on state kept by the base class: the
 * current page start, sort field and direction, the shown quote list and total count, and the
 * stream subscription. It replaces any running subscription, and onRankLoaded accepts only results
 * for the current page before refreshing rows and the page state. A toolbar icon opens a landscape
 * rank list for the same plate.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListLandActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PlateConstituentFragment extends BaseConsituentFragment {

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        view.findViewById(R.id.iv_toland).setOnClickListener(this::openRankList);
    }

    @Override
    protected void requestData() {
        // The first request subscribes at once; when an earlier stream is still active it is
        // disposed and the new one starts 200 ms later.
        long delay = 0;
        if(null != this.disposable &&! this.disposable.isDisposed()){
            this.disposable.dispose();
            delay = 200;
        }


        adapter.setDelayVisible(false);
        adapter.setExtraItemEnabled(false);


        SecuID secu = viewModel.stock;
        // Quote permission for the plate's market picks the stream level: at 1 or below the delay
        // marker is shown and level 0 is requested, otherwise the user's level is passed.
        int subLevel = SingleManager.getUserInfo().getQuotePermission(secu.getMarket());

        final int freq = GlobalSettingManager.get().getRankPallFreq();

        MultipleRankStream rankStream;
        if(subLevel <= 1){
            adapter.setDelayVisible(true);
            // Pages are 20 rows from startIndex; sort direction is 0 when ascending and 1 when
            // descending.
            rankStream = QuoteManager.buildMultipleRankStream(secu.getMarket(),secu.getCode(),sortType,sortAscending?0:1,startIndex,20,0,0);
        }else{
            rankStream = QuoteManager.buildMultipleRankStream(secu.getMarket(),secu.getCode(),sortType,sortAscending?0:1,startIndex,20,0,subLevel);
        }
        // Sets the exclusion flag only when the OPTIONAL_ZHT feature is on and OPTIONAL_CN is off.
        if(SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_ZHT) &&! SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CN)){
            rankStream.setExcludeNotSHSC(1);
        }

        this.disposable = QuoteModelHelper.getQuoteManager().beginWatchStream(rankStream,freq)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRankLoaded, this::onLoadError);
    }

    private void onRankLoaded(MultipleRankStream stream) {
        // Results whose starting index differs from the current startIndex come from an older
        // request and are dropped, leaving the shown list unchanged.
        if(stream.isSuccessed() && null!= stream.getSingleRankInfo()
                && stream.getSingleRank().getFrom() == this.startIndex)
        {

            quoteList.clear();
            quoteList.addAll(stream.getSingleRankInfo());

            //刷新
            totalCount = useServerTotal ? stream.getSingleRank().getTotal() : Math.max(20,quoteList.size());
            refreshItems();
        }

        // An empty list shows the empty state after a successful load and the error state
        // otherwise.
        if (quoteList.isEmpty()) {
            if(stream.isSuccessed())
                stateLayoutHelper.showEmpty();
            else
                stateLayoutHelper.showError();
        }else{
            stateLayoutHelper.showSuccess();
        }
    }

    private void onLoadError(Throwable e) {
        // Existing rows stay visible on error; with no rows, a connected network shows the error
        // state and a disconnected one shows the timeout state.
        if(!quoteList.isEmpty())
            stateLayoutHelper.showSuccess();
        else if(NetUtil.isNetWorkConnected(getContext()))
            stateLayoutHelper.showError();
        else
            stateLayoutHelper.showTimeout();
        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG,e.getLocalizedMessage());
    }

    //进入板块列表
    private void openRankList(View v) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        // Passes the plate's market and code so the landscape list opens on the same plate.
        intent.putExtra("market",viewModel.stock.getMarket());
        intent.putExtra("platecode",viewModel.stock.getCode());
        startActivity(intent);
    }
}
