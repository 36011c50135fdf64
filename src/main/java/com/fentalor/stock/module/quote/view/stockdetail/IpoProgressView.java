/*
 * Displays an IPO subscription timeline as one or two PurchaseProgressBar views, plus a set of
 * end-time rows, all filled from an IpoInfo. Updates arrive through mIpoInfoObserver, which first
 * rebuilds the progress bars and then the end-time rows; both steps return early on null data. The
 * bars' step titles, dates and highlighted step come from the grey-trading flag, the status codes
 * and server-time checks, and the rows are chosen by the digits in the subscription-way string.
 * Clicking anywhere on the view reads the latest IpoInfo from mViewModel and opens a web page for
 * the stock once either status code is non-zero.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.log.YXLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.subscription.IpoUrlBuilder;

public class IpoProgressView extends FrameLayout implements View.OnClickListener {
    /**
     * Bar 1 carries the subscription steps and is always shown; bar 2 carries the grey/listing
     * steps and is only visible when the grey flag is 1.
     */
    private PurchaseProgressBar mProgressBarView1;
    private PurchaseProgressBar mProgressBarView2;
    /**
     * Fills up to three key/value rows with end times, chosen by which of the digits "1", "2" and
     * "3" appear in getSubscribeWay(); contains() is used, so any string holding the digits
     * matches regardless of separators or order.
     */
    private void initIpoEndTime(IpoInfo data) {
        if (data == null) {
            return;
        }
        ViewGroup layoutCrash = findViewById(R.id.crashLayout);
        ViewGroup layoutFinancing = findViewById(R.id.financingLayout);
        ViewGroup layoutInt = findViewById(R.id.internationalLayout);
        TextView tvCrashKey = findViewById(R.id.tv_crash_subscribe_key);
        TextView tvCrashValue = findViewById(R.id.tv_crash_subscribe_value);
        TextView tvFinanceKey = findViewById(R.id.tv_financing_subscribe_key);
        TextView tvFinanceValue = findViewById(R.id.tv_financing_subscribe_value);
        TextView intValue = findViewById(R.id.tv_international_subscribe_value);
        TextView intKey = findViewById(R.id.tv_international_subscribe_key);

        String stockCrashTimeEnd = data.getFinancingEndTime();
        String cashTimeEnd = data.getEndTime();
        String stockEcmEndTime = data.getEcmEndTime();
        // Null times become "" and longer ones are cut to 16 characters, so a "yyyy-MM-dd
        // HH:mm:ss" value becomes "yyyy-MM-dd HH:mm"; anything shorter is kept whole.
        stockCrashTimeEnd = stockCrashTimeEnd == null ? "" : stockCrashTimeEnd;
        if (stockCrashTimeEnd.length() >= 16) {
            stockCrashTimeEnd = stockCrashTimeEnd.substring(0, 16);  // 到 分钟
        }
        cashTimeEnd = cashTimeEnd == null ? "" : cashTimeEnd;
        if (cashTimeEnd.length() >= 16) {
            cashTimeEnd = cashTimeEnd.substring(0, 16);
        }
        stockEcmEndTime = stockEcmEndTime == null ? "" : stockEcmEndTime;
        if (stockEcmEndTime.length() >= 16) {
            stockEcmEndTime = stockEcmEndTime.substring(0, 16);
        }
        String subscribeWay = data.getSubscribeWay();
        // An empty way returns before any row is touched, so the rows keep whatever text and
        // visibility the previous data or the layout left them with.
        if (TextUtils.isEmpty(subscribeWay)) {
            return;
        }
        // Branches go from most to least specific and the first match wins, so "13" takes the
        // international-plus-cash branch rather than the cash-only one; here the crash row shows
        // the international end time, the international row the financing end time and the
        // financing row the cash end time.
        if (subscribeWay.contains("1") && subscribeWay.contains("2") && subscribeWay.contains("3")) {
            // 现金、融资、国际配售
            tvCrashKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            tvFinanceKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            intKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            tvCrashValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            tvFinanceValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            intValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));

            layoutFinancing.setVisibility(View.VISIBLE);
            layoutInt.setVisibility(View.VISIBLE);
            layoutCrash.setVisibility(View.VISIBLE);

            tvCrashKey.setText(getResources().getString(R.string.international_ration));
            tvCrashValue.setText(stockEcmEndTime);

            intKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            intValue.setText(stockCrashTimeEnd);

            tvFinanceKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            tvFinanceValue.setText(cashTimeEnd);

        } else if (subscribeWay.contains("3") && subscribeWay.contains("1")) {
            // 国际配售、现金
            layoutCrash.setVisibility(View.VISIBLE);
            layoutFinancing.setVisibility(View.VISIBLE);
            layoutInt.setVisibility(View.GONE);

            // With two ways, the crash row always holds the international placement time and the
            // financing row holds the other way; the international row is hidden.
            tvCrashKey.setText(getResources().getString(R.string.international_ration));
            tvCrashValue.setText(stockEcmEndTime);

            tvFinanceKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            tvFinanceValue.setText(cashTimeEnd);
        } else if (subscribeWay.contains("3") && subscribeWay.contains("2")) {
            // 国际配售、融资
            layoutCrash.setVisibility(View.VISIBLE);
            layoutFinancing.setVisibility(View.VISIBLE);
            layoutInt.setVisibility(View.GONE);

            tvCrashKey.setText(getResources().getString(R.string.international_ration));
            tvCrashValue.setText(stockEcmEndTime);

            tvFinanceKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            tvFinanceValue.setText(stockCrashTimeEnd);
        } else if (subscribeWay.contains("1") && subscribeWay.contains("2")) {
            // 现金、融资
            tvCrashKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            tvFinanceKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            intKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            tvCrashValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            tvFinanceValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            intValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));

            layoutCrash.setVisibility(View.VISIBLE);
            layoutFinancing.setVisibility(View.VISIBLE);
            layoutInt.setVisibility(View.GONE);

            tvCrashKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            tvCrashValue.setText(cashTimeEnd);

            tvFinanceKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            tvFinanceValue.setText(stockCrashTimeEnd);

        } else if (subscribeWay.contains("1")) {
            // A single way uses only the crash row and hides the other two.
            layoutFinancing.setVisibility(View.GONE);
            layoutInt.setVisibility(View.GONE);
            layoutCrash.setVisibility(View.VISIBLE);
            tvCrashKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            tvCrashValue.setText(cashTimeEnd);
        } else if (subscribeWay.contains("2")) {
            layoutFinancing.setVisibility(View.GONE);
            layoutInt.setVisibility(View.GONE);
            layoutCrash.setVisibility(View.VISIBLE);
            tvCrashKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            tvCrashValue.setText(stockCrashTimeEnd);
        } else if (subscribeWay.contains("3")) {
            layoutFinancing.setVisibility(View.GONE);
            layoutInt.setVisibility(View.GONE);
            layoutCrash.setVisibility(View.VISIBLE);
            tvCrashKey.setText(getResources().getString(R.string.international_ration));
            tvCrashValue.setText(stockEcmEndTime);
        }

        // Every branch that matches "3" writes the ECM end time into the crash row, so this hides
        // that row when it would otherwise show a blank value.
        if (subscribeWay.contains("3") && TextUtils.isEmpty(stockEcmEndTime)) {
            layoutCrash.setVisibility(View.GONE);
        }
    }

    public IpoProgressView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Must be assigned before the first click, because onClick dereferences it without a null
     * check.
     */
    public StockDetailViewModel mViewModel;

    public IpoProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Attaching the inflated layout to this FrameLayout is what lets the findViewById calls
        // here and in the update methods resolve the children.
        LayoutInflater.from(getContext()).inflate(R.layout.ipo_progress_layout, this, true);
        mProgressBarView1 = findViewById(R.id.purchase_progress_bar);
        mProgressBarView2 = findViewById(R.id.purchase_progress_bar_2);
        setOnClickListener(this);
    }

    public Observer<IpoInfo> mIpoInfoObserver = data -> {
        updateProgressBar(data);
        initIpoEndTime(data);
    };

    /**
     * Builds the bars' titles, subtitles and highlighted step in stages: first the remaining-time
     * preset, then a status chain, and for grey stocks a time-based check that can override both;
     * the bars are redrawn at the end.
     */
    private void updateProgressBar(IpoInfo data) {
        if (data == null) {
            return;
        }
        // startTime 认购开始时间
        String startTime = (!TextUtils.isEmpty(data.getBeginTime()) && data.getBeginTime().length() >= 10) ? data.getBeginTime().substring(5, 10) : "";
        // endTime 认购结束时间
        String endTime = (!TextUtils.isEmpty(data.getLatestEndtime()) && data.getLatestEndtime().length() >= 10) ? data.getLatestEndtime().substring(5, 10) : "";
        // publishTime 分配时间
        String publishTime = (!TextUtils.isEmpty(data.getPublishTime()) && data.getPublishTime().length() >= 10) ? data.getPublishTime().substring(5, 10) : "";
        // greyTime 灰色交易时间
        String greyTime = (!TextUtils.isEmpty(data.getGreyTradeDate()) && data.getGreyTradeDate().length() >= 10) ? data.getGreyTradeDate().substring(5, 10) : "";
        // startTradeTime 上市时间
        String startTradeTime = (!TextUtils.isEmpty(data.getListingTime()) && data.getListingTime().length() >= 10) ? data.getListingTime().substring(5, 10) : "";
        // greyTradeTime 暗盘交易时段
        String greyTradeTime = data.getGreyTradeTime();
        // allDate and nowData keep the full "yyyy-MM-dd" (10 characters) for comparison, while the
        // subtitles above keep only characters 5 to 10, i.e. "MM-dd".
        String allDate = (!TextUtils.isEmpty(data.getPublishTime()) && data.getPublishTime().length() >= 10) ? data.getPublishTime().substring(0, 10) : "";
        String nowData = (!TextUtils.isEmpty(data.getServerTime()) && data.getServerTime().length() >= 10) ? data.getServerTime().substring(0, 10) : "";
        int status = data.getStatus();
        int ecmStatus = data.getEcmStatus();
        // Reset on every update because the listing and grey-phase paths set it to true, and a
        // previous update's value would otherwise carry over.
        mProgressBarView1.setHighlighOverLengh(false);

		// Only a preset: the status chain and grey-time check below may overwrite these positions;
		// if none of them match, they stay as set here.
		if (data.getRemainingTime() <= 0){
            mProgressBarView1.setHighlightPosition(1);
            mProgressBarView2.setHighlightPosition(-1);
		}

        //判断是否是灰色交易
        if (data.getGreyFlag() == 1) {
            // Grey stocks split the timeline into a 3-step bar followed by a 2-step bar.
            mProgressBarView1.setBarLineRatio(2f);
            mProgressBarView2.setBarLineRatio(2f);

            mProgressBarView1.setBarCount(3);
            mProgressBarView2.setBarCount(2);

            mProgressBarView2.setVisibility(View.VISIBLE);

            //同时支持现金和融资认购时显示公布，否则显示分配
			if (data.getSubscribeWay() != null && data.getSubscribeWay().contains("1") && data.getSubscribeWay().contains("2")) {
				mProgressBarView1.setTitleArray(ResourceUtils.getString(R.string.subscribe_stock_start), ResourceUtils.getString(R.string.subscribe_stock_end), ResourceUtils.getString(R.string.subscribe_stock_publish));
			} else {
				mProgressBarView1.setTitleArray(ResourceUtils.getString(R.string.subscribe_stock_start), ResourceUtils.getString(R.string.subscribe_stock_end), ResourceUtils.getString(R.string.subscribe_stock_allot));
			}
            mProgressBarView2.setTitleArray(ResourceUtils.getString(R.string.grey_stock), ResourceUtils.getString(R.string.subscribe_stock_appear));

            mProgressBarView1.setSubTitleArray(startTime, endTime, publishTime);
            mProgressBarView2.setSubTitleArray(greyTime, startTradeTime);

            // Only set when non-empty; otherwise bar 2 keeps any third title from an earlier
            // update.
            if (null != greyTradeTime && !greyTradeTime.isEmpty()) {
                mProgressBarView2.setThirdTitleArray(greyTradeTime);
            }

            // The first matching condition wins; for example, status 5 with a server date before
            // the publish date fails the third test, so 6/12 is checked next, and if that fails
            // too the earlier preset remains.
            if (status == 0 && ecmStatus == 0) {
                mProgressBarView1.setHighlightPosition(-1);
                mProgressBarView2.setHighlightPosition(-1);
            } else if (status == 1 || ecmStatus == 1) {
                mProgressBarView1.setHighlightPosition(0);
                mProgressBarView2.setHighlightPosition(-1);
            } else if ((status == 5 || ecmStatus == 11) && nowData.compareTo(allDate) >= 0) {
                mProgressBarView1.setHighlightPosition(2);
                mProgressBarView2.setHighlightPosition(-1);
            } else if (status == 6 || ecmStatus == 12) {
                //上市
                mProgressBarView1.setHighlighOverLengh(true);
                mProgressBarView1.setHighlightPosition(2);
                mProgressBarView2.setHighlightPosition(1);
            }

            //通过时间判断暗盘阶段
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                //服务器当天零点
                Date dateNew = sdf.parse(data.getServerTime().substring(0, 10) + " 00:00:00");
                //暗盘交易日零点
                Date dateStart = sdf.parse(data.getGreyTradeDate().substring(0, 10) + " 00:00:00");
                //暗盘交易结束时间
                Date dateEnd = sdf.parse(data.getGreyTradeDate().substring(0, 10) + " " + data.getGreyTimeEnd());
                //当前服务器时间
                Date dateNow = sdf.parse(data.getServerTime());

                // A null Date is mapped to 0 ms, so the comparisons below still run.
                long lDateNew = dateNew != null ? dateNew.getTime() : 0;
                long lDateStart = dateStart != null ? dateStart.getTime() : 0;
                long lDateNow = dateNow != null ? dateNow.getTime() : 0;
                long lDateEnd = dateEnd != null ? dateEnd.getTime() : 0;

                // Same calendar day as the grey trade date and before the grey end time: the grey
                // step is highlighted with half type off and bar 1 is drawn full.
                if (lDateNew == lDateStart && lDateNow < lDateEnd) {
                    mProgressBarView2.setHalfType(false);
                    //暗盘交易阶段
                    mProgressBarView1.setHighlighOverLengh(true); //第一个进度条满
                    mProgressBarView1.setHighlightPosition(2);
                    mProgressBarView2.setHighlightPosition(0);
                } else if (lDateNow >= lDateEnd && status != 6 && ecmStatus != 12) {
                    mProgressBarView2.setHalfType(true);
                    //暗盘交易已结束
                    mProgressBarView1.setHighlighOverLengh(true); //第一个进度条满
                    mProgressBarView1.setHighlightPosition(2);
                    mProgressBarView2.setHighlightPosition(0);
                }

            } catch (Exception ex) {
                // Only logged; the view still shows whatever the status chain produced.
                YXLog.e("IpoProgressView", ex);
            }

        } else {
            // Without grey trading, a single 4-step bar is used and bar 2 is hidden.
            mProgressBarView1.setBarLineRatio(3f);
            mProgressBarView1.setBarCount(4);

            mProgressBarView2.setVisibility(View.GONE);
			if (data.getSubscribeWay() != null && data.getSubscribeWay().contains("1") && data.getSubscribeWay().contains("2")) {
				mProgressBarView1.setTitleArray(ResourceUtils.getString(R.string.subscribe_stock_start), ResourceUtils.getString(R.string.subscribe_stock_end), ResourceUtils.getString(R.string.subscribe_stock_publish), ResourceUtils.getString(R.string.subscribe_stock_appear));
			} else {
				mProgressBarView1.setTitleArray(ResourceUtils.getString(R.string.subscribe_stock_start), ResourceUtils.getString(R.string.subscribe_stock_end), ResourceUtils.getString(R.string.subscribe_stock_allot), ResourceUtils.getString(R.string.subscribe_stock_appear));
			}
            mProgressBarView1.setTitleArray(getResources().getStringArray(R.array.subscribe_stock_title));
            mProgressBarView1.setSubTitleArray(startTime, endTime, publishTime, startTradeTime);

            // Same order as the grey chain, but the final 6/12 case highlights step 3, the last of
            // the four steps.
            if (status == 0 && ecmStatus == 0) {
                mProgressBarView1.setHighlightPosition(-1);
            } else if (status == 1 || ecmStatus == 1) {
                mProgressBarView1.setHighlightPosition(0);
            } else if ((status == 5 || ecmStatus == 11) && nowData.compareTo(allDate) >= 0) {
                mProgressBarView1.setHighlightPosition(2);
            } else if (status == 6 || ecmStatus == 12) {
                mProgressBarView1.setHighlightPosition(3);
            }
        }

		// The setters above only change state, so both bars are invalidated to redraw; bar 2 is
		// invalidated even when GONE.
		mProgressBarView1.invalidate();
		mProgressBarView2.invalidate();
    }

    @Override
    public void onClick(View view) {
        // Uses the LiveData's current value rather than a stored copy, and does nothing while both
        // status codes are 0 or no IpoInfo has arrived.
        IpoInfo data = mViewModel.getIpoLiveData().getValue();
        if (data != null && (data.getStatus() != 0 || data.getEcmStatus() != 0)) {
            String url = IpoUrlBuilder.buildSubscriptionUrl(mViewModel.getStock().getMarket(),mViewModel.getStock().getCode());
            CommonWebViewActivity.start(getContext(), "", url);
        }
    }
}
