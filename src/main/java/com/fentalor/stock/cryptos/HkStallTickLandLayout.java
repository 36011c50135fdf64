/*
 * Landscape view that switches, through a radio group, between an order-book list and a tick list.
 * attachStock resets per-stock state and works out mRequestLevel from the user's quote permission
 * and the stored US gear preference. getStallData uses that level to subscribe to an "ob" realtime
 * stream and passes each update to setFiveStall on the main thread. onPause disposes the
 * subscription and onResume restarts it, so attachStock must set the level before getStallData
 * runs, and at most one subscription is kept live.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class HkStallTickLandLayout extends BaseStallTickLayout {

    protected RadioGroup mRadioGroup;
    protected RadioButton mStallRadio;
    /**
     * Default level until attachStock recomputes it; getStallData sends no request while the level
     * is below 2.
     */
    private int mRequestLevel = 4;
    /**
     * Kept after disposal so onResume can tell a paused subscription from one that never started.
     */
    private Disposable mDisposable;

    public HkStallTickLandLayout(Context context) {
        super(context);
    }

    public HkStallTickLandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HkStallTickLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        // Starts from the market permission, which is overridden only when a US gear preference
        // matches a held permission.
        mRequestLevel = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        // -1 for non-US stocks or when the preference is not set, which leaves the permission
        // level in place. Example: US gear 1 without the nation permission keeps the market level.
        int usGear = stock.isUSStock() ? SettingsPrefs.getSettingsPrefs().getInteger("KEY_stall_us_gear", -1) : -1;

        //按所选美股档位及对应权限调整请求级别
        if (usGear == 1 && SingleManager.getUserInfo().hasUsNationPermission()) {
            mRequestLevel = 5;
        } else if (usGear == 0 && SingleManager.getUserInfo().hasUsNasdaqPermission()) {
            mRequestLevel = 2;
        }

        mStallAdapter.setMarket(mStock.getMarket(), mRequestLevel);
        // Clears sequence, time, status and both lists so rows from the previous stock don't mix
        // with the new one.
        mMarketStatus = null;
        mStartSeq = 0;
        mTradeTime = 0;
        mTickAdapter.clearData();
        mStallAdapter.clearData();


        int permisson = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        // SG stocks below permission 2 lose the stall tab. Removing the listener stops later radio
        // changes from swapping panes, and the tick views are forced visible.
        if(mStock.isSGStock() && permisson < 2){
            hideStall();
            mRadioGroup.setOnCheckedChangeListener(null);
            mAnimLayout.setVisibility(VISIBLE);
            mRefreshLayout.setVisibility(VISIBLE);
        }
    }

    private void	hideStall(){
        mStallRadio.setVisibility(GONE);
        mStallRecyclerView.setVisibility(GONE);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_land;
    }

    @Override
    public void getStallData() {

        // Both guards have to pass. Example: market permission 1 returns here even if a US gear
        // raised mRequestLevel to 5.
        if (SingleManager.getUserInfo().getQuotePermission(mStock.getMarket()) < 2) {
            return;
        }

        if (mRequestLevel < 2) {
            return;
        }


        // Drops any live subscription before starting another, so updates never arrive from two
        // streams.
        dispose();
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(mStock, 0, "ob",mRequestLevel);
        // The resend frequency from the global settings is passed to beginWatchStream as its
        // delay.
        int delay = GlobalSettingManager.get().getQuoteResendFreq();

        // Only data-source emissions without an error reach onNext, and they are switched to the
        // main thread before touching views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, delay)
                .filter(DomainModelStream::isDataSource)
                .filter(realtimeStream1 -> realtimeStream1.getError() == null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {
                                   super.onSubscribe(d);
                                   // Saved so dispose and onResume can reach this subscription.
                                   mDisposable = d;
                               }

                               @Override
                               public void onNext(@NonNull RealtimeStream realtimeStream1) {
                                   super.onNext(realtimeStream1);

                                   QuoteInfo quoteInfo = realtimeStream1.getSingleInfo();
                                   setFiveStall(quoteInfo);
                               }
                           }

                );
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mRadioGroup = findViewById(R.id.radio_fall_tick);
        mStallRadio = findViewById(R.id.radio_stall);

        // The stall tab shows the order-book list and hides the tick animation and refresh views;
        // the tick tab does the reverse.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_stall) {
                mStallRecyclerView.setVisibility(VISIBLE);
                mAnimLayout.setVisibility(GONE);
                mRefreshLayout.setVisibility(GONE);
            } else if (checkedId == R.id.radio_tick) {
                mStallRecyclerView.setVisibility(GONE);
                mAnimLayout.setVisibility(VISIBLE);
                mRefreshLayout.setVisibility(VISIBLE);
            }
        });

        mStallRadio.setText(ResourceUtils.getString(R.string.stock_deal_grades));
        mTickRecyclerView.setOnClickListener(null);
    }

    @Override
    public void initTickDataOnce(int market) {
        super.initTickDataOnce(market);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops stream updates while paused; the disposed handle is kept for onResume.
        dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes only after a pause disposed an earlier subscription; if none was ever
        // started, nothing is requested here.
        if (mDisposable != null && mDisposable.isDisposed()) {
            getStallData();
        }
    }

    private void dispose() {

        // Skips a null or already-disposed handle and does not clear mDisposable, which onResume
        // depends on.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }

    @Override
    public void setFiveStall(QuoteInfo stock) {
        super.setFiveStall(stock);
        if (mIsShowing && !stock.getStock().isGrey_flag() && !stock.getStock().isHSStock()
                && SingleManager.getUserInfo().getHKQuotePermission() != 1 && !stock.getStock().isUSStock()) {
            stock.getStock().isUSStockOpt();
        }
    }

    /**
     * 股票灰度化处理
     */
    @Override
    public void setGreyType(@GreyType int greyType) {
        QuoteViewHelper.applyItem(this,greyType);
    }
}
