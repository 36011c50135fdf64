/*
 * Renders one row of the outstanding distribution: a warrant's name, its strike range, a colored
 * bar, and its outstanding amount with the change. The bar's width is proportional to the row's
 * outstanding amount relative to the largest one in the group. updateDate binds a PearBullBean
 * into mPearBullBean, and the click handlers read that field. Tapping the name opens the stock
 * detail for getTop(). Tapping the row opens WarrantActivity with a filter built from the bean's
 * call/put flag and strike bounds. Tapping the ad icon shows a dialog with cbAdDes, which the
 * parent view may replace.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.finance.QuoteFormatter;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.PearBullBean;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import filter.WarrantFilter;

public class OutStandingDistributionItemView extends LinearLayout {
    private TextView mName;
    private ImageView mAdIv;
    private TextView mRange;
    private TextView mCount;
    private TextView mValue;
    /**
     * Public so the parent can overwrite it. The ad-icon listener reads the field when clicked, so
     * a new value applies to the next dialog.
     */
    public String cbAdDes = ResourceUtils.getString(R.string.warrant_ad_cb_tip);
    private String relatedAssetCode;

    public OutStandingDistributionItemView(Context mContext) {
        this(mContext, null);
    }

    public OutStandingDistributionItemView(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public OutStandingDistributionItemView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Must be assigned before initView, which inflates with mContext and captures it in the
        // click handlers.
        this.mContext = mContext;
        initView();
    }

    private Context mContext;

    private void initView() {
        setOrientation(HORIZONTAL);
        View.inflate(mContext, R.layout.outstanding_distribution_item_view, this);
        mName = findViewById(R.id.tv_stock_name);
        mAdIv = findViewById(R.id.ad_iv);
        mRange = findViewById(R.id.tv_price_range);
        mCount = findViewById(R.id.tv_count);
        mValue = findViewById(R.id.tv_value);

        // throttleFirst lets only the first name click in each 500 ms window through.
        RxViewClicks.clicks(mName).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver() {
            @Override
            public void onNext(Object o) {
                openStockDetail((Unit) o);
            }

            public void openStockDetail(Unit clickEvent) {
                super.onNext(clickEvent);

                if (mPearBullBean != null && mPearBullBean.getTop() != null) {
                    StockDetailActivity.startActivity(mContext, mPearBullBean.getTop().getMarket(), mPearBullBean.getTop().getSymbol());
                }
            }
        });
        // Casts mContext to Activity, so this view must be created with an Activity context or the
        // tap throws.
        mAdIv.setOnClickListener(v -> Tip.showFullDialog((Activity) mContext, ResourceUtils.getString(R.string.statement), Html.fromHtml(cbAdDes), ResourceUtils.getString(R.string.i_know), null, "", null, 0, false, Gravity.START));
        setOnClickListener(v -> {
            // The row click does nothing when ClickThrottle.tryAcquire returns false.
            if (ClickThrottle.tryAcquire()) {
                if (mPearBullBean != null) {
                    // A flag of 4 stays 4 and every other value becomes 3; for example, 1 maps to
                    // 3.
                    int callPutFlag=mPearBullBean.getOutstanding().getCallPutFlag()==4?4:3;
                    WarrantFilter filter = new WarrantFilter(callPutFlag, mPearBullBean.getOutstanding().getPrcLowerStr(mPearBullBean.getPriceBase()), mPearBullBean.getOutstanding().getPrcUpStr(mPearBullBean.getPriceBase()));
                    // Starts from BaseApplication.getTopActivity() rather than mContext, so no
                    // Activity cast is needed here.
                    WarrantActivity.start(BaseApplication.getTopActivity(), mPearBullBean.getMainStockCode(), mPearBullBean.getMainStockMarket(), filter,0,4,false,false);
                }
            }
        });
    }


    private PearBullBean mPearBullBean;

    /**
     * Maximum bar width in pixels: the screen minus 24dp, split into three columns, minus 60dp.
     * For example, a 1080px screen at density 3 gives (1080 - 72) / 3 - 180 = 156px, using integer
     * division.
     */
    private int getLimitWidthUp() {
        return (UIUtil.getWindowScreenWidth(mContext) -UIUtil.dip2px(24)) / 3 - UIUtil.dip2px(60);
    }

    public void bindName(String name) {
        mName.setText(name);
    }

    public void bindRange(String range) {
        mRange.setText(range);
    }

    /**
     * Flags 1 and 3 color the bar with changeColorOf(1.0), and every other flag uses
     * changeColorOf(-1.0). The width is outstanding / maxCount times the limit, truncated to int.
     * For example, 500 of a 2000 maximum with a 156px limit gives 0.25 * 156 = 39px.
     */
    public void bindCount(PearBullBean pearBullBean, double maxCount) {
        double outstanding = pearBullBean.getOutstanding().getOutstanding();
        int callPutFlag = pearBullBean.getOutstanding().getCallPutFlag();
        if (callPutFlag == 1 || callPutFlag == 3) {
            mCount.setBackgroundColor(QuoteFormatter.changeColorOf(1.0));
        } else {
            mCount.setBackgroundColor(QuoteFormatter.changeColorOf(-1.0));
        }
        double percent = outstanding / maxCount;
        double countWidth = percent * getLimitWidthUp();
        ViewGroup.LayoutParams params = mCount.getLayoutParams();
        params.width = (int) countWidth;
        mCount.setLayoutParams(params);
    }

    public void bindValue(SpannableString value) {
        mValue.setText(value);
    }

    /**
     * On a null bean or missing parts the row shows placeholders and mPearBullBean is cleared,
     * so clicks do nothing.
     */
    public void updateDate(PearBullBean pearBullBean, double maxCount, @Nullable String relatedAssetCode) {
        this.relatedAssetCode = relatedAssetCode;
        if (pearBullBean == null || pearBullBean.getTop() == null || pearBullBean.getOutstanding() == null) {
            mPearBullBean = null;
            bindName("--");
            bindRange("--");
            // Resets the bar width to 0 so the row does not keep the width from an earlier bind.
            ViewGroup.LayoutParams params = mCount.getLayoutParams();
            params.width = 0;
            mCount.setLayoutParams(params);
            mValue.setText("");
            mAdIv.setVisibility(GONE);
            return;
        }
        mPearBullBean = pearBullBean;
        bindName(pearBullBean.getTop().getName());
        if (pearBullBean.getTop().isCitibankAd()) {
            mAdIv.setVisibility(VISIBLE);
        } else {
            mAdIv.setVisibility(GONE);
        }

        //行权价上下限
        String upFormat = String.format("%s-%s", Utils.addCommaForNumStr(1, pearBullBean.getOutstanding().getPrcLower() / Math.pow(10, pearBullBean.getPriceBase()), "--"),
                Utils.addCommaForNumStr(1, pearBullBean.getOutstanding().getPrcUpper() / Math.pow(10, pearBullBean.getPriceBase()), "--"));
        // Strike bounds are stored as integers scaled by 10^priceBase. For example, 123450 with
        // priceBase 3 becomes 123.45 before Utils.addCommaForNumStr formats it, and the two bounds
        // are joined as "lower-upper".
        bindRange(upFormat);//行权价

        bindCount(pearBullBean, maxCount);//未行使比例

        // Outstanding amount and change are both divided by 100, giving text shaped like "amount
        // [change]".
        String f = String.format("%s [%s]", Utils.addCommaForNumStr(1, pearBullBean.getOutstanding().getOutstanding() / 100.0, "--"),
                Utils.reBuildNumWidthSign(1, pearBullBean.getOutstanding().getChange() / 100.0));
        SpannableString spannableString = new SpannableString(f);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(QuoteFormatter.changeColorOf(pearBullBean.getOutstanding().getChange()));
        // Colors from the first "[" to the end of the text, covering the bracketed change, by the
        // sign of the change value.
        spannableString.setSpan(redSpan, f.indexOf("["), f.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bindValue(spannableString);//未行使数量  各日变化
    }
}
