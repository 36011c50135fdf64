/*
 * Landscape order-book and tick panel for US-style quotes that keeps one live order-book
 * subscription at a chosen depth level. attachStock picks the level from the market permission,
 * the grey flag and a saved gear preference, then resets the tick state. getStallData opens a
 * realtime "ob" stream at that level and feeds each update into setFiveStall on the main thread.
 * The popup switches between levels 5 and 2 and re-requests the stream. The subscription is
 * dropped on pause and reopened on resume.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.BaseStallTickLayout;
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class UsStallTickLandLayout extends BaseStallTickLayout {
    protected ImageView mStallNumberTv;
    protected TextView mStallLabelTv;
    private Disposable mDisposable;
    private UsStallPopupWindow mUsPopupWindow;
    /**
     * The popup only ever sets 5 or 2. attachStock may also set the raw permission value, or 3 for
     * grey stocks.
     */
    private int mRequestLevel = 4;
    private TextView mTickLabelTv;

    public UsStallTickLandLayout(Context context) {
        super(context);
    }

    public UsStallTickLandLayout(Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UsStallTickLandLayout(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_us_land;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTickAdapter.setShowingDirection(true);
        mStallNumberTv = (ImageView) findViewById(R.id.buysell_number_iv);
        mStallNumberTv.setVisibility(View.GONE);


        mStallNumberTv.setOnClickListener(v -> {
            showUsPopupWindow();
        });
        mStallLabelTv = (TextView) findViewById(R.id.buysell_label_tv);
        mStallLabelTv.setText(getResources().getString(R.string.stock_deal_grades));
        mTickLabelTv = (TextView) findViewById(R.id.tick_label_tv);
        mTickLabelTv.setText(getResources().getString(R.string.tick_detail));
        mStallAdapter.setBusinessNumber(1);

    }

    /**
     * The popup is created once and reused. Selection index 1 maps to level 5 and any other index
     * to level 2. Going back, only level 5 marks index 1, so levels 3 or 4 show index 0.
     */
    private void showUsPopupWindow() {
        if (mUsPopupWindow == null) {
            mUsPopupWindow = new UsStallPopupWindow(getContext());
            mUsPopupWindow.setCallback((level, item) -> {
                mRequestLevel = level == 1 ? 5 : 2;
                getStallData();
            });
        }
        mUsPopupWindow.updateSelectedIndex(mRequestLevel == 5 ? 1 : 0);
        mUsPopupWindow.showAsDropDown(mStallNumberTv);
    }

    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        // Precedence: a grey stock overrides the permission with 3. Then a saved gear of 1 forces
        // level 5 if hasUsNationPermission is true, and 0 forces level 2 if hasUsNasdaqPermission
        // is true. The default of -1 leaves the earlier value. For example, a grey stock with gear
        // 1 and that permission ends at level 5.
        mRequestLevel = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        if (stock.isGrey_flag()) {
            mRequestLevel = 3;
        }
        int usValue = SettingsPrefs.getSettingsPrefs().getInteger("KEY_stall_us_gear", -1);
        if (usValue == 1 && SingleManager.getUserInfo().hasUsNationPermission()) {
            mRequestLevel = 5;
        } else if (usValue == 0 && SingleManager.getUserInfo().hasUsNasdaqPermission()) {
            mRequestLevel = 2;
        }
        mStallAdapter.setMarket(mStock.getMarket(), mRequestLevel);

        // Sessions and paging state are cleared together with both adapters, so the new stock's
        // ticks and levels do not mix with the old stock's.
        this.mMarketStatus = null;
        this.mStartSeq = 0;
        this.mTradeTime = 0;
        this.mQuoteSession = null;
        this.mPageSession = null;
        mTickAdapter.clearData();
        mStallAdapter.clearData();
    }

    @Override
    public void getStallData() {
        // Grey stocks force both authority and level to 3, so they always pass the level-2 check
        // below.
        int authority = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        if (mStock.isGrey_flag()) {
            authority = 3;
            mRequestLevel = 3;
        }

        // The previous subscription is dropped first, so only one stream updates the order book;
        // below level 2 no new stream is opened.
        dispose();
        if (authority < 2 || mRequestLevel < 2) {
            return;
        }

        // The stream is watched at the configured resend interval. Only data-source emissions
        // without an error are kept, and each is handed to setFiveStall on the main thread, since
        // it updates views.
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(new StockID(mStock),
                0, "ob", mRequestLevel);
        int delayTime = GlobalSettingManager.get().getQuoteResendFreq();
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(realtimeStream, delayTime)
                .filter(DomainModelStream::isDataSource)
                .filter(info -> info.getError() == null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    // The disposable is stored as soon as the subscription starts, so dispose,
                    // onPause and the next getStallData can cancel it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream stream) {
                        super.onNext(stream);
                        QuoteInfo streamResult = stream.getSingleInfo();
                        setFiveStall(streamResult);
                    }
                });
    }

    @Override
    public void initTickDataOnce(int times) {
        super.initTickDataOnce(times);
    }

    /**
     * Cancelling keeps the disposable reference, so onResume can tell that a subscription existed
     * and was cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    /**
     * Only a subscription that existed and was cancelled is restarted. If none was ever opened,
     * mDisposable is null and resuming does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDisposable != null && mDisposable.isDisposed()) {
            getStallData();
        }
    }

    /**
     * Skips a null or already-cancelled subscription, so repeated calls have no further effect.
     */
    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
