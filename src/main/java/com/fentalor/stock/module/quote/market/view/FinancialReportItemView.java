/*
 * Displays one earnings-season row: the reporting stock's name and publish date plus the names of
 * a rising and a falling stock. updateData stores the list bean and fills the texts, using "--" or
 * a placeholder string for missing parts. Click streams set up once in the constructor read the
 * stored bean at tap time and open the stock detail screen for the reporting, rising or falling
 * stock by market and symbol.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.AssetBase;
import com.fentalor.stock.module.quote.api.bean.AssetFinancial;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.DateUtil;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import observer.ResponseObserver;

/**
 *    desc   : 财报季
 */
public class FinancialReportItemView extends LinearLayout {

    private Context mContext;
    private TextView mName;
    private TextView mPublicDate;
    private TextView mSelectUp;
    private TextView mSelectFall;
    private FinancialReportResponse.FinancialReportListBean mListBean;

    public FinancialReportItemView(Context context) {
        this(context, null);
    }

    public FinancialReportItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so the layout is inflated and the click streams are
     * attached once per view.
     */
    public FinancialReportItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(mContext, R.layout.financial_report_item_view, this);
        mName = findViewById(R.id.tv_stock_name);
        mPublicDate = findViewById(R.id.tv_public_date);
        mSelectUp = findViewById(R.id.tv_up_select);
        mSelectFall = findViewById(R.id.tv_fall_select);
        // throttleFirst keeps the first tap and drops taps within the next 500 ms, so a double tap
        // opens the detail screen once. Before updateData runs, mListBean is null and taps do
        // nothing.
        RxViewClicks.clicks(mName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (mListBean != null
                                && mListBean.getFinance() != null) {
                            StockDetailActivity.startActivity(
                                    mContext,
                                    mListBean.getFinance().getMarket(),
                                    mListBean.getFinance().getSymbol()
                            );
                        }
                    }
                });

        // Same pattern for the rising stock; a missing rise entry makes the tap a no-op even
        // though the placeholder text is shown.
        RxViewClicks.clicks(mSelectUp).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (mListBean != null && mListBean.getRise() != null) {
                            StockDetailActivity.startActivity(
                                    mContext,
                                    mListBean.getRise().getMarket(),
                                    mListBean.getRise().getSymbol()
                            );
                        }
                    }
                });

        // Same pattern for the falling stock, read from getFall.
        RxViewClicks.clicks(mSelectFall).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (mListBean != null && mListBean.getFall() != null) {
                            StockDetailActivity.startActivity(
                                    mContext,
                                    mListBean.getFall().getMarket(),
                                    mListBean.getFall().getSymbol()
                            );
                        }
                    }
                });
    }

    public void bindName(String name) {
        mName.setText(name);
    }

    public void bindPublicDate(String dateString) {
        // The date string has to match yyyyMMddHHmmssSSS, and only month and day are shown. With
        // stockCalendar null, updateData shows "--" directly and does not call this method.
        Date date = DateUtil.generateDate(dateString, "yyyyMMddHHmmssSSS");
        String formatDateToStr = DateUtil.formatDateToStr(date, "MM-dd");
        mPublicDate.setText(formatDateToStr);
    }

    public void bindSelectUp(String selectUp) {
        mSelectUp.setText(selectUp);
    }

    public void bindSelectFall(String selectUp) {
        mSelectFall.setText(selectUp);
    }

    /**
     * A null bean returns early and keeps the previous bean and texts, so taps still open the last
     * bound stocks. Rebinding needs no new subscriptions because the click handlers read mListBean
     * when tapped.
     */
    public void updateData(FinancialReportResponse.FinancialReportListBean listBean) {
        if (null == listBean) {
            return;
        }

        this.mListBean = listBean;

        AssetFinancial stockCalendar = listBean.getFinance();
        AssetBase upListBean = listBean.getRise();
        AssetBase fallListBean = listBean.getFall();

        if (stockCalendar != null) {
            bindName(stockCalendar.getName());
            bindPublicDate(stockCalendar.getPublishDate());
        } else {
            bindName("--");
            mPublicDate.setText("--");
        }

        // Missing rise or fall entries show the shared placeholder string, not the "--" used for a
        // missing finance entry.
        if (upListBean != null) {
            bindSelectUp(upListBean.getName());
        } else {
            bindSelectUp(ResourceUtils.getString(R.string.havent));
        }

        if (fallListBean != null) {
            bindSelectFall(fallListBean.getName());
        } else {
            bindSelectFall(ResourceUtils.getString(R.string.havent));
        }
    }
}
