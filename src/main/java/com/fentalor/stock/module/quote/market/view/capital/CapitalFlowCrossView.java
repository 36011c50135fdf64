/*
 * Floating detail panel shown beside the crosshair of the capital-flow chart, listing one point's
 * date, three flow amounts and an index price. It inflates a layout of label/value rows.
 * setHkSharesMode stores a mode flag and relabels the rows, and setCrossData reads that flag to
 * choose which fields of a CapitalFlowNode fill those rows. The show* methods switch whole rows on
 * or off to match the series picked in the surrounding layout. Call setHkSharesMode before
 * setCrossData so the values match the labels.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;
import quote.render.ChartPaint;

/**
 * 描述: 资金流向十字线详情界面
 */
public class CapitalFlowCrossView extends LinearLayout {
    private TextView mDateTv;
    private TextView mCnSharesLabel;
    private TextView mCnSharesTv;
    private TextView mShSharesLabel;
    private TextView mShSharesTv;
    private TextView mSzSharesLabel;
    private TextView mSzSharesTv;
    private TextView mShIndexLabel;
    private TextView mShIndexTv;
    private TextView mSzIndexLabel;
    private TextView mSzIndexTv;
    private boolean mCnVisible = true;
    private boolean mShVisible = false;
    private boolean mSzVisible = false;
    private boolean mShIndexVisible = true;
    private boolean mSzIndexVisible = false;

    private boolean mIsHkSharesMode;

    public CapitalFlowCrossView(Context context) {
        this(context, null);
    }

    public CapitalFlowCrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Inflating with attachToRoot true makes the layout's rows children of this view, which is why
     * the findViewById lookups below must come after the inflate call.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cross_capital_flow, this, true);
        mDateTv = findViewById(R.id.tv_date);
        mCnSharesLabel = findViewById(R.id.cn_shares_label);
        mShSharesLabel = findViewById(R.id.sh_shares_label);
        mSzSharesLabel = findViewById(R.id.sz_shares_label);
        mShIndexLabel = findViewById(R.id.sh_index_label);
        mSzIndexLabel = findViewById(R.id.sz_index_label);

        mCnSharesTv = findViewById(R.id.cn_shares);
        mShSharesTv = findViewById(R.id.sh_shares);
        mSzSharesTv = findViewById(R.id.sz_shares);
        mShIndexTv = findViewById(R.id.sh_index);
        mSzIndexTv = findViewById(R.id.sz_index);

    }

    /**
     * Expects a non-null node, since data.time is read at once; CapitalFlowLayout hides this panel
     * instead of calling here when the crosshair point is null. The background colour is set again
     * on every call.
     */
    public void setCrossData(CapitalFlowNode data) {
        setBackgroundColor(ResourceUtils.getColor(R.color.floatBackground));

        mDateTv.setText(ChartPaint.formatDateTime(data.time));

        // 两市数据
        mCnSharesTv.setText(QuoteFormatter.formatNumber(mIsHkSharesMode ? data.hkSharesAmount : data.cnSharesAmount, 2, true));
        mCnSharesTv.setTextColor(QuoteFormatter.changeColorOf(mIsHkSharesMode ? data.hkSharesAmount : data.cnSharesAmount));
        mShSharesTv.setText(QuoteFormatter.formatNumber(mIsHkSharesMode ? data.hkShSharesAmount : data.shSharesAmount, 2, true));
        mShSharesTv.setTextColor(QuoteFormatter.changeColorOf(mIsHkSharesMode ? data.hkShSharesAmount : data.shSharesAmount));
        mSzSharesTv.setText(QuoteFormatter.formatNumber(mIsHkSharesMode ? data.hkSzSharesAmount : data.szSharesAmount, 2, true));
        mSzSharesTv.setTextColor(QuoteFormatter.changeColorOf(mIsHkSharesMode ? data.hkSzSharesAmount : data.szSharesAmount));

        // In HK mode the first index row shows the HSI price instead of the Shanghai index price,
        // matching the label set in setHkSharesMode.
        mShIndexTv.setText(Utils.reBuildNum(2, mIsHkSharesMode ? data.hsiIndexPrice : data.shIndexPrice));
        mShIndexTv.setTextColor(QuoteFormatter.changeColorOf(mIsHkSharesMode ? data.hkSharesChange : data.hsiChange));

        mSzIndexTv.setText(Utils.reBuildNum(2, data.szIndexPrice));
        mSzIndexTv.setTextColor(QuoteFormatter.changeColorOf(data.hkNetFlow));


    }


    /**
     * Only the flag and the label texts change here. Values already on screen keep showing the old
     * mode's fields until the next setCrossData call.
     */
    public void setHkSharesMode(boolean hkSharesMode) {
        mIsHkSharesMode = hkSharesMode;
        mCnSharesLabel.setText(ResourceUtils.getString(hkSharesMode ? R.string.hk_shares_all : R.string.cn_shares_all));
        mShIndexLabel.setText(ResourceUtils.getString(mIsHkSharesMode ? R.string.hsi_index : R.string.sh_index_));
        mShSharesLabel.setText(ResourceUtils.getString(mIsHkSharesMode ? R.string.hk_shares_sh: R.string.sh_shares_all));
        mSzSharesLabel.setText(ResourceUtils.getString(mIsHkSharesMode ? R.string.hk_shares_sz: R.string.sz_shares_all));
    }

    /**
     * 显示北向资金数据
     */
    public void showCNShare(boolean cnVisible) {
        // GONE rather than INVISIBLE removes the row from the vertical layout, so the panel
        // shrinks to fit only the rows that are shown.
        findViewById(R.id.layout_cn_shares).setVisibility(cnVisible ? VISIBLE : GONE);
    }

    /**
     * The two index rows act as a pair: showing one hides the other, so exactly one index row is
     * visible after either call.
     */
    public void showSHIndex() {
        findViewById(R.id.layout_sh_index).setVisibility(VISIBLE);
        findViewById(R.id.layout_sz_index).setVisibility(GONE);
    }

    /**
     * 显示沪股通数据
     */
    public void showSHShare(boolean shVisible) {
        // Mirrors the selection state of the Shanghai series toggle, or in HK mode of its HK
        // counterpart.
        findViewById(R.id.layout_sh_shares).setVisibility(shVisible ? VISIBLE : GONE);
    }

    public void showSZIndex() {
        findViewById(R.id.layout_sz_index).setVisibility(VISIBLE);
        findViewById(R.id.layout_sh_index).setVisibility(GONE);
    }

    /**
     * 显示深股通数据
     */
    public void showSZShare(boolean szVisible) {
        // Mirrors the selection state of the Shenzhen series toggle, or in HK mode of its HK
        // counterpart.
        findViewById(R.id.layout_sz_shares).setVisibility(szVisible ? VISIBLE : GONE);
    }


}
