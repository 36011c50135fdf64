/*
 * Renders one fund flow row: an asset name with a type suffix, a colored bar whose width scales
 * with the asset's net inflow, and the top stock's name and percent change. updateData stores the
 * bean in mBean and fills the views through the bind methods. The click handlers set up in
 * initView read mBean only when tapped, so taps before any data arrives are ignored. Tapping the
 * name opens WarrantActivity for the asset with a filter from getWarrantType. Tapping the sub name
 * or the change opens the top stock's detail page.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import filter.WarrantFilter;

import app.finance.QuoteFormatter;

public class FundFlowItemView extends LinearLayout {
    private TextView mChange;
    private TextView mCount;
    private TextView mName;
    private TextView mSubName;
    private Context mContext;
    private FundFlowResponse.FundFlowListBean mBean;

    public FundFlowItemView(Context context) {
        this(context, null);
    }

    public FundFlowItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundFlowItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * item view上限宽度
     */
    private int getLimitWidthUp() {
        // Takes the screen width less 82 dp and splits it into thirds with integer division; e.g.
        // a 1080 px screen where 82 dp is 246 px gives (1080 - 246) / 3 = 278 px as the widest
        // bar.
        return  (UIUtil.getWindowScreenWidth(mContext) - UIUtil.dip2px(82 ))/3;
    }

    private int getWarrantType(){
        // Asset types 2, 3 and 4 pass through unchanged; type 1 and any other value become 1.
        switch(mBean.getAsset().getType()){
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 1;
        }
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        inflate(mContext, R.layout.fund_flow_item_view, this);
        mName = findViewById(R.id.tv_stock_name);
        mSubName = findViewById(R.id.tv_sub_stock_name);
        mCount = findViewById(R.id.tv_count);
        mChange = findViewById(R.id.tv_change);

        // Each listener keeps only the first click per 500 ms, so a double tap starts one
        // activity.
        RxViewClicks.clicks(mName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        // Ignores taps made before updateData has run or when the row has no
                        // asset.
                        if (mBean == null || mBean.getAsset() == null) {
                            return;
                        }
                        // Symbol and market come from the asset, and the filter's type comes from
                        // getWarrantType.
                        WarrantActivity.start((Activity) mContext,
                                mBean.getAsset().getSymbol(),
                                mBean.getAsset().getMarket(),
                                new WarrantFilter(getWarrantType(), null, null),
                                0,
                                21,
                                false, false);
                    }
                });
        RxViewClicks.clicks(mSubName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        // The sub name and the change both lead to the top stock, so both handlers
                        // need getTop to be present.
                        if (mBean == null || mBean.getTop() == null) {
                            return;
                        }
                        StockDetailActivity.startActivity(mContext,
                                mBean.getTop().getMarket(),
                                mBean.getTop().getSymbol());
                    }
                });
        RxViewClicks.clicks(mChange).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        if (mBean == null || mBean.getTop() == null) {
                            return;
                        }
                        StockDetailActivity.startActivity(mContext,
                                mBean.getTop().getMarket(),
                                mBean.getTop().getSymbol());
                    }
                });
    }

    public void bindName(String name) {
        mName.setText(name);
    }

    public void bindSubName(String subName) {
        mSubName.setText(subName);
    }

    /**
     * 宽度代表数量的大小
     */
    public void bindCount(double amount, double countMost) {
        // The color follows the amount through StockUiUtils, while the width below uses only the
        // amount's size.
        mCount.setBackgroundColor(StockUiUtils.getPriceTextColor(amount));
        // Width is the amount's share of countMost times the widest bar; e.g. -500 against
        // countMost 1000 with a 278 px limit gives 0.5 * 278 = 139 px, and the int cast below
        // drops any fraction.
        double width = (Math.abs(amount) / countMost ) * getLimitWidthUp();
        LayoutParams lp = (LayoutParams) mCount.getLayoutParams();
        lp.width = (int) width;
        mCount.setLayoutParams(lp);
    }

    public void bindChange(double change) {
        mChange.setTextColor(QuoteFormatter.changeColorOf(change));
        // The change is divided by 100 before it is formatted to 2 places, so 250 is formatted
        // from 2.5; a percent sign is then appended.
        mChange.setText(Utils.reBuildNumWidthSign(2, change / 100) + "%");
    }

    public void updateData(FundFlowResponse.FundFlowListBean bean, double countMost) {
        // A null bean leaves both the row and mBean as they were.
        if (bean == null) {
            return;
        }
        mBean = bean;
        if (bean.getAsset() != null) {
            String warrant = "";
            // Types 1 to 4 add a suffix from the call, put, bull or bear strings; any other type
            // adds nothing.
            if (bean.getAsset().getType() == 1) {
                warrant = ResourceUtils.getString(R.string.type_call);
            } else if (bean.getAsset().getType() == 2) {
                warrant = ResourceUtils.getString(R.string.type_put);
            } else if (bean.getAsset().getType() == 3) {
                warrant = ResourceUtils.getString(R.string.type_bull);
            } else if (bean.getAsset().getType() == 4) {
                warrant = ResourceUtils.getString(R.string.type_bear);
            }
            bindName(String.format("%s%s",bean.getAsset().getName(), warrant));
            bindCount(bean.getAsset().getNetInflow(), countMost);
        }
        if (bean.getTop() != null) {
            bindSubName(bean.getTop().getName());
            bindChange(bean.getTop().getPctchng());
        } else {
            // Without a top stock the row shows the havent text and a flat-colored placeholder,
            // and the sub name and change taps do nothing.
            bindSubName(mContext.getString(R.string.havent));
            mChange.setTextColor(ResourceUtils.getColor(R.color.flat));
            mChange.setText("--");
        }
    }
}
