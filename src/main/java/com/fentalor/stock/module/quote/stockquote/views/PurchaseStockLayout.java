/*
 * Shows the subscription progress of a new share issue for the attached stock. attachStock stores
 * the stock and requests IPO info from IPOLoader, keyed by an exchange-type code and the stock
 * code. On a success response, the four stage times become month-day labels on the progress bar,
 * the end time fills the deadline text, and the status code picks the highlighted stage. Failed or
 * unsuccessful responses are only logged, so the view keeps what it showed before. Tapping the
 * view opens a web page built from the stock's exchange and code.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;

import java.util.HashMap;
import java.util.Map;

import app.subscription.IpoUrlBuilder;

/**
 * des:新股认购进度
 *
 */
@Deprecated
public class PurchaseStockLayout extends LinearLayout implements ChartItem, LiveDataObserver {

    static final String TAG = "PurchaseStockLayout";

    /**
     * Set by attachStock and read both when the request is built and when the view is clicked.
     */
    private Stock mStock;

    private PurchaseProgressBar mPurchaseProgressBar;

    private TextView mSubscribeEndTimeTv;

    private void getIpoInfo() {
        // Without a stock or stock id no request is made, and the current contents stay as they
        // are.
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The exchange type is 0 for Hong Kong markets, 5 for US markets and -1 for any other
        // market, so a US stock sends "5".
        params.put("exchangeType", String.valueOf(Stock.isHKStock(mStock.getMarket()) ? 0 : Stock.isUSStock(mStock.getMarket()) ? 5 : -1));
        params.put("stockCode", mStock.getCode());
        new IPOLoader()
                .getIPOInfo(params)
                .subscribe(new NextObserver<BaseResponse<IpoInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer handles the error first; this override only adds a
                        // warning log.
                        YXLog.w(TAG, "新股中心请求失败： " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<IpoInfo> response) {
                        // Only a success response reaches the view; otherwise the response code
                        // and message are logged.
                        if (response.isSuccess()) {
                            updatePurchaseProgress(response.getData());
                        } else {
                            YXLog.w(TAG, "新股中心请求报错：code " + response.getCode() + "\tmsg " + response.getMsg());
                        }
                    }
                });
    }

    public PurchaseStockLayout(Context context) {
        this(context, null);
    }

    public PurchaseStockLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseStockLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PurchaseStockLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated children are added to this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_subscribe_stock, this, true);
        mPurchaseProgressBar = findViewById(R.id.purchase_progress_bar);
        mSubscribeEndTimeTv = findViewById(R.id.tv_subscribe_end_time);
        setOnClickListener(v -> {
            // The URL is built when the click happens, so it uses the most recently attached
            // stock.
            String url = IpoUrlBuilder.buildSubscriptionUrl(String.valueOf(mStock.getExchange()), mStock.getCode());
            CommonWebViewActivity.start(context, "", url);
        });
    }

    private void updatePurchaseProgress(IpoInfo ipoInfo){
        // Each time is assumed to start with yyyy-MM-dd; characters 5 to 9 keep the MM-dd part as
        // the stage label. A string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        mPurchaseProgressBar.setSubTitleArray(ipoInfo.getBeginTime().substring(5,10),ipoInfo.getEndTime().substring(5,10),
                ipoInfo.getPublishTime().substring(5,10),ipoInfo.getListingTime().substring(5,10));
        //ipo认购结束时间
        mSubscribeEndTimeTv.setText(String.format(getResources().getString(R.string.yx_subscribe_deadline), DateUtil.changeDateFormat(ipoInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        // Status maps to a stage: 0 clears the highlight (-1), 1 selects stage 0, 5 selects stage
        // 2 and 6 selects stage 3. Any other status leaves the previous highlight in place.
        switch (ipoInfo.getStatus()){
            case 0:
                mPurchaseProgressBar.setHighlightPosition(-1);
                break;
            case 1:
                mPurchaseProgressBar.setHighlightPosition(0);
                break;
            case 5:
                mPurchaseProgressBar.setHighlightPosition(2);
                break;
            case 6:
                mPurchaseProgressBar.setHighlightPosition(3);
                break;
        }
    }

    @Override
    public void attachStock(Stock stock) {
        // Each call replaces the stock and starts a new request.
        this.mStock = stock;
        getIpoInfo();
    }

    @Override
    public void setGreyType(@GreyType int type) {
        // Grey styling is handed to QuoteViewHelper for this whole layout.
        QuoteViewHelper.applyItem(this,type);
    }
}
