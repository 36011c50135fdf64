/*
 * Card showing the outstanding bull/bear distribution for one underlying asset: a title, the
 * current price, up to three bear rows and three bull rows, optional ad tips, and a ratio bar with
 * an update time. updateOutstanding hides the card when the response has no asset or both lists
 * are empty. Otherwise it stamps each bean with the asset's market and symbol, which the row click
 * handler later uses to open WarrantActivity. It also computes the largest outstanding amount
 * across both lists and gives it to every row, so all bars share one scale. The ratio-bar, date
 * and ad setters work on their own, and setCbAdDesc pushes its text into all six rows.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.finance.QuoteFormatter;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.bean.PearBullBean;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.PercentRatioBar;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

public class OutstandingDistributionView extends LinearLayout {
    /**
     * The last response that passed the checks in updateOutstanding. The title click and hasCbAd
     * read it.
     */
    private PearBullOutstandingResponse mPearBullOutstanding;
    private AssetQuote mAssetQuote;
    private TextView mNowPriceTv;
    /**
     * Rows 1 to 3 show bear beans and rows 4 to 6 show bull beans, in the order updateOutstanding
     * fills them.
     */
    private OutStandingDistributionItemView mOutStandingView_1;
    private OutStandingDistributionItemView mOutStandingView_2;
    private OutStandingDistributionItemView mOutStandingView_3;
    private OutStandingDistributionItemView mOutStandingView_4;
    private OutStandingDistributionItemView mOutStandingView_5;
    private OutStandingDistributionItemView mOutStandingView_6;
    private TextView mTitleTv;
    private TextView mRelatvieAmountTv;
    /**
     * Default ad description, replaced by setCbAdDesc when that receives a non-empty text.
     */
    private String cbAdDes = ResourceUtils.getString(R.string.warrant_ad_cb_tip);
    private View adDividerView;
    private TextView adTipsTv;

    public OutstandingDistributionView(Context mContext) {
        this(mContext, null);
    }

    public OutstandingDistributionView(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public OutstandingDistributionView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Must be set before initView, which inflates with mContext and casts it to Activity in
        // the click handlers.
        this.mContext = mContext;
        initView();
    }

    private Context mContext;

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(mContext, R.layout.outstanding_distribution_layout, this);
        mNowPriceTv = findViewById(R.id.tv_hang_seng_now_price);
        mTitleTv = findViewById(R.id.tv_title);
        mRelatvieAmountTv = findViewById(R.id.tv_relative_amount);

        mOutStandingView_1 = findViewById(R.id.item_outstanding_1);
        mOutStandingView_2 = findViewById(R.id.item_outstanding_2);
        mOutStandingView_3 = findViewById(R.id.item_outstanding_3);
        mOutStandingView_4 = findViewById(R.id.item_outstanding_4);
        mOutStandingView_5 = findViewById(R.id.item_outstanding_5);
        mOutStandingView_6 = findViewById(R.id.item_outstanding_6);
        adDividerView = findViewById(R.id.line_ad);
        adTipsTv = findViewById(R.id.cb_ad_tips_tv);
        // Title clicks are throttled to the first in each 500 ms window. They open the warrant
        // list for the stored response's asset with a null filter, and do nothing if no response
        // or asset is stored.
        RxViewClicks.clicks(findViewById(R.id.tv_title)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver() {
            @Override
            public void onNext(Object o) {
                openWarrant((Unit) o);
            }

            public void openWarrant(Unit clickEvent) {
                super.onNext(clickEvent);
                if (mPearBullOutstanding != null) {
                    if (mPearBullOutstanding.getAsset()!=null) {
                        WarrantActivity.start((Activity) mContext, mPearBullOutstanding.getAsset().getSymbol(),mPearBullOutstanding.getAsset().getMarket(), null, 1,4,false,false);
                    }
                }
            }
        });
        adTipsTv.setOnClickListener(v -> Tip.showFullDialog((Activity) mContext, ResourceUtils.getString(R.string.statement), Html.fromHtml(cbAdDes), ResourceUtils.getString(R.string.i_know), null, "", null, 0, false, Gravity.START));
    }


    /**
     * Copies the bear and bull beans into a new list and sorts it by outstanding amount, largest
     * first, so the response lists keep their own order. For example, bears [300, 800] and bull
     * [500] sort to [800, 500, 300] and return 800. At least one bean must exist or get(0) throws;
     * updateOutstanding returns early when Check.isEmpty reports both lists empty.
     */
    private double getMaxCount(PearBullOutstandingResponse pearBullOutstanding) {

        List<PearBullBean> pearBullBeans = new ArrayList<>();
        List<PearBullBean> bearList = pearBullOutstanding.getBearList();
        List<PearBullBean> bullList = pearBullOutstanding.getBullList();
        if (bearList != null) {
            pearBullBeans.addAll(bearList);
        }
        if (bullList != null) {
            pearBullBeans.addAll(bullList);
        }
        // Sorted in descending order of outstanding. Only element 0 is used.
        Collections.sort(pearBullBeans, (o1, o2) -> Double.compare(o2.getOutstanding().getOutstanding(), o1.getOutstanding().getOutstanding()));
        return pearBullBeans.get(0).getOutstanding().getOutstanding();
    }

    public void updateOutstanding(PearBullOutstandingResponse pearBullOutstanding, @Nullable String relatedAssetCode) {
        // Returns before storing the response, so mPearBullOutstanding still holds the previous
        // one.
        if (pearBullOutstanding.getAsset() == null) {
            this.setVisibility(GONE);
            return;
        }
        if (Check.isEmpty(pearBullOutstanding.getBearList()) && Check.isEmpty(pearBullOutstanding.getBullList())) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        this.mPearBullOutstanding = pearBullOutstanding;
        List<OutStandingDistributionItemView> bearViewList = new ArrayList<>();
        List<OutStandingDistributionItemView> bullViewList = new ArrayList<>();
        bearViewList.add(mOutStandingView_1);
        bearViewList.add(mOutStandingView_2);
        bearViewList.add(mOutStandingView_3);
        bullViewList.add(mOutStandingView_4);
        bullViewList.add(mOutStandingView_5);
        bullViewList.add(mOutStandingView_6);
        AssetQuote asset = pearBullOutstanding.getAsset();
        // A null list counts as size 0, so the stamping loops and row binding below skip it.
        int bearListSize = pearBullOutstanding.getBearList() == null ? 0 : pearBullOutstanding.getBearList().size();
        int bullListSize = pearBullOutstanding.getBullList() == null ? 0 : pearBullOutstanding.getBullList().size();

        // Writes the asset's market and symbol into the beans of the response itself, not into
        // copies.
        if (bearListSize > 0) {
            for (PearBullBean pearBullBean : pearBullOutstanding.getBearList()) {
                pearBullBean.setMainStockMarket(asset.getMarket());
                pearBullBean.setMainStockCode(asset.getSymbol());
            }
        }
        if (bullListSize > 0) {
            for (PearBullBean pearBullBean : pearBullOutstanding.getBullList()) {
                pearBullBean.setMainStockMarket(asset.getMarket());
                pearBullBean.setMainStockCode(asset.getSymbol());
            }
        }
        mTitleTv.setText(String.format(mContext.getResources().getString(R.string.outstanding_distribution), asset.getName()));
        // The latest price is scaled by 10^priceBase. For example, 2345600 with priceBase 3 gives
        // 2345.6 before Utils.reBuildNumWithoutZero formats it.
        mNowPriceTv.setText(String.format(mContext.getResources().getString(R.string.stock_now_price), asset.getName(), Utils.reBuildNumWithoutZero(asset.getPriceBase(), asset.getLatestPrice() / Math.pow(10, asset.getPriceBase()))));

        // Index assets get the relative_rate label and other assets get title_relative_stock.
        String relativeAmount=ResourceUtils.getString(pearBullOutstanding.isIndex()?R.string.relative_rate:R.string.title_relative_stock);
        mRelatvieAmountTv.setText(relativeAmount);
        double maxCount = getMaxCount(pearBullOutstanding);
        // Only the first three beans of each list are shown, and rows past a list's size are
        // hidden. For example, with two bears, rows 1 and 2 are bound and row 3 is GONE.
        for (int i = 0; i < 3; i++) {
            if (bearListSize > i) {
                bearViewList.get(i).setVisibility(VISIBLE);
                bearViewList.get(i).updateDate(pearBullOutstanding.getBearList().get(i), maxCount, relatedAssetCode);
            } else {
                bearViewList.get(i).setVisibility(GONE);
            }
            if (bullListSize > i) {
                bullViewList.get(i).setVisibility(VISIBLE);
                bullViewList.get(i).updateDate(pearBullOutstanding.getBullList().get(i), maxCount, relatedAssetCode);
            } else {
                bullViewList.get(i).setVisibility(GONE);
            }
        }

        // The ad divider and the tips text are shown or hidden together, following hasCbAd of the
        // stored response.
        if (mPearBullOutstanding.hasCbAd()) {
            adDividerView.setVisibility(VISIBLE);
            adTipsTv.setVisibility(VISIBLE);
        } else {
            adDividerView.setVisibility(GONE);
            adTipsTv.setVisibility(GONE);
        }
    }

    /**
     * Looks up percent_bar on every call instead of caching it.
     */
    public void setPropertiesPrefix(String bearPrefix, String bullPrefix) {
        PercentRatioBar percentRatioBar = findViewById(R.id.percent_bar);
        percentRatioBar.setPrefix(bearPrefix, bullPrefix);
    }


    /**
     * Passes bullValue first, matching PercentRatioBar.setData(bull, bear).
     */
    public void setRatio(long bullValue, long bearValue) {
        PercentRatioBar percentRatioBar = findViewById(R.id.percent_bar);
        percentRatioBar.setData(bullValue, bearValue);
    }

    /**
     * Shows or hides the whole bull/bear ratio block.
     */
    public void setRatioVisibility(int visibility) {
        findViewById(R.id.layout_bull_bear_ratio).setVisibility(visibility);
    }

    public void setUpdateDate(String dateText) {
        TextView tvUpdateTime = findViewById(R.id.tv_update_time);
        tvUpdateTime.setText(dateText);
    }

    public PercentRatioBar getPercentRatioBar() {
        return findViewById(R.id.percent_bar);
    }

    /**
     * Null or empty text is ignored and keeps the current tips. Other text is parsed as HTML.
     */
    public void setAdTips(String adTips) {
        if (!TextUtils.isEmpty(adTips)) {
            adTipsTv.setText(Html.fromHtml(adTips));
        }
    }

    /**
     * Null or empty text is ignored. Both this view's dialog and each row's dialog read cbAdDes
     * when clicked, so the new text shows on the next tap.
     */
    public void setCbAdDesc(String cbDesc) {
        if (!TextUtils.isEmpty(cbDesc)) {
            cbAdDes=cbDesc;
            mOutStandingView_1.cbAdDes = cbDesc;
            mOutStandingView_2.cbAdDes = cbDesc;
            mOutStandingView_3.cbAdDes = cbDesc;
            mOutStandingView_4.cbAdDes = cbDesc;
            mOutStandingView_5.cbAdDes = cbDesc;
            mOutStandingView_6.cbAdDes = cbDesc;
        }
    }

    /**
     * Refreshes only the price line from a live quote, using the quote's stock name and
     * QuoteFormatter.nowText, without rebinding the rows.
     */
    public void updateNowPrice(QuoteInfo quoteInfo) {
        mNowPriceTv.setText(String.format(mContext.getResources().getString(R.string.stock_now_price), quoteInfo.getStock().getName(), QuoteFormatter.nowText(quoteInfo)));
    }
}
