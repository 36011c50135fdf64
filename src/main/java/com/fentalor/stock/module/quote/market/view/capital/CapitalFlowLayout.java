/*
 * Composite capital-flow panel holding a CapitalFlowView chart, a CapitalFlowCrossView detail
 * panel and toggle TextViews that pick which flow series and which index line the chart shows.
 * Data enters through setData and goes to a CapitalFlowKlineAdapter bound to the chart. The
 * chart's callbacks show and position the detail panel, update the unit and update-date labels,
 * and ask for more data when the visible range reaches index 0. There are two toggle groups,
 * mainland and HK, and setHkSharesMode decides which is visible and passes the mode to the chart
 * and the detail panel. Each toggle's selected state records whether its series is on.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse;
import com.fentalor.stock.module.quote.market.adapter.CapitalFlowKlineAdapter;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Check;

/**
 * 描述: 资金流向曲线
 */
public class CapitalFlowLayout extends ConstraintLayout {
    private CapitalFlowView mCapitalFlowView;
    private CapitalFlowCrossView mCrossView;

    private OnCrossCallBack mOnCrossCallBack;
    private OnLoadMoreListener mOnLoadMoreListener;

    private TextView mUnitTv;
    private String mUnitStr;
    private TextView mUpdateTimeTv;

    private TextView mShIndexTv;
    private TextView mSzIndexTv;

    private TextView mCnSharesTv;
    private TextView mShSharesTv;
    private TextView mSzSharesTv;

    private TextView mHkSharesTv;
    private TextView mHkShSharesTv;
    private TextView mHkSzSharesTv;
    private TextView mHsiIndexTv;

    private Group mCnGroup;
    private Group mHkGroup;

    private CapitalFlowKlineAdapter mCapitalFlowAdapter;

    private boolean mIsHkSharesMode = false;
    /**
     * Last response passed to setData, stored alongside handing it to the adapter.
     */
    private CapitalFlowKlineResponse data;

    /**
     * Only the XML inflation constructor exists, so this view is created from a layout file.
     */
    public CapitalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_capital_flow, this, true);
        mCapitalFlowView = findViewById(R.id.capital_flow_view);
        mCapitalFlowView.setRowNum(4);
        mCapitalFlowView.setDrawStepLine(false);
        mCrossView = findViewById(R.id.cross_capital);
        mUnitTv = findViewById(R.id.tv_money_unit);
        mUpdateTimeTv = findViewById(R.id.tv_update_time);

        mShIndexTv = findViewById(R.id.tv_sh_index);
        mSzIndexTv = findViewById(R.id.tv_sz_index);
        mCnSharesTv = findViewById(R.id.tv_cn_stock);
        mShSharesTv = findViewById(R.id.tv_sh_stock);
        mSzSharesTv = findViewById(R.id.tv_sz_stock);

        mHkSharesTv = findViewById(R.id.tv_hk_shares);
        mHkShSharesTv = findViewById(R.id.tv_hk_sh_shares);
        mHkSzSharesTv = findViewById(R.id.tv_hk_sz_shares);
        mHsiIndexTv = findViewById(R.id.tv_hsi_index);

        mCnGroup = findViewById(R.id.group_cn_list);
        mHkGroup = findViewById(R.id.group_hk_list);

        // The adapter is built around the chart, and setData feeds responses into it.
        mCapitalFlowAdapter = new CapitalFlowKlineAdapter(mCapitalFlowView);
        // These defaults, mainland mode and the Shanghai index "000001", match the selected states
        // given to the mainland toggles further down.
        mCapitalFlowView.setHkSharesMode(mIsHkSharesMode);
        mCapitalFlowView.clear();
        mCapitalFlowView.setAutoHideCrossLine(true);
        mCapitalFlowView.setHardwareAccelerationEnabled(false);
        mCapitalFlowView.setTextHeight(KLineDrawUtils.dip2px(20.0F));
        mCapitalFlowView.setIndexCode("000001");
        mCapitalFlowView.setOnKLineListener(new CapitalFlowView.OnCapitalFlowListener() {
            @Override
            public void onCrossLineChanged(int index, CapitalFlowNode priceData, CapitalFlowNode volData, boolean anchorAtLeft) {
                if (mOnCrossCallBack != null) {
                    mOnCrossCallBack.onCrossChanged(priceData);
                }
                if (priceData == null) {
                    mCrossView.setVisibility(View.GONE);
                    return;
                }

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCrossView.getLayoutParams();

                // anchorAtLeft pins the panel's end to the chart's end, placing it on the right;
                // otherwise its start is pinned to the chart's start. The opposite constraint is
                // cleared each time because leaving both set would centre the panel between them.
                if (anchorAtLeft) {
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.endToEnd = mCapitalFlowView.getId();
                } else {
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.startToStart = mCapitalFlowView.getId();
                }
                // The params object is changed in place, and setting it again makes the layout
                // apply the new constraints.
                mCrossView.setLayoutParams(layoutParams);

                mCrossView.setVisibility(View.VISIBLE);
                mCrossView.setCrossData(priceData);
            }

            @Override
            public void onRangeChanged(int from, int to, int count, boolean latestData) {
                if (to == 0 && mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });

        mCapitalFlowView.setOnUnitDateListener(new CapitalFlowView.OnUnitDateListener() {
            @Override
            public void onDateChanged(String date) {
                mUpdateTimeTv.setText(ResourceUtils.formatString(getContext(), R.string.update_date, date));
            }

            @Override
            public void onUnitChanged(String unit) {
                // An empty or null unit falls back to the default unit string built around the
                // hundred-million word.
                if (Check.isNotEmpty(unit)) {
                    mUnitTv.setText(unit);
                } else {
                    mUnitTv.setText(ResourceUtils.getFormattedString(R.string.stock_finance_unit_default, ResourceUtils.getString(R.string.stock_hundred_million)));
                }
            }
        });

        // The mainland group is shown first, matching the initial mIsHkSharesMode of false.
        mCnGroup.setVisibility(VISIBLE);
        mHkGroup.setVisibility(GONE);

        mCnSharesTv.setSelected(true);
        mShSharesTv.setSelected(false);
        mSzSharesTv.setSelected(false);

        mShIndexTv.setSelected(true);
        mSzIndexTv.setSelected(false);

        // Each series toggle flips its selection and adds or removes the matching code on the
        // chart. Turning a series off is refused while it is the only selected one in its group,
        // so at least one series stays on. For example, with only this one selected, a tap returns
        // early and changes nothing.
        mCnSharesTv.setOnClickListener(v -> {
            if (mCnSharesTv.isSelected()) {
                if (!mShSharesTv.isSelected() && !mSzSharesTv.isSelected()) {
                    return;
                }
                mCnSharesTv.setSelected(false);
                mCapitalFlowView.removeSharesCode("HKSCHS");
            } else {
                mCnSharesTv.setSelected(true);
                mCapitalFlowView.addSharesCode("HKSCHS");
            }

            // v is the tapped toggle, so its selected state is already the new one, and the detail
            // panel row follows it.
            mCrossView.showCNShare(v.isSelected());
        });

        mShSharesTv.setOnClickListener(v -> {
            if (mShSharesTv.isSelected()) {
                if (!mCnSharesTv.isSelected() && !mSzSharesTv.isSelected()) {
                    return;
                }
                mShSharesTv.setSelected(false);
                mCapitalFlowView.removeSharesCode("HKSCSH");
            } else {
                mShSharesTv.setSelected(true);
                mCapitalFlowView.addSharesCode("HKSCSH");
            }
            mCrossView.showSHShare(v.isSelected());
        });

        mSzSharesTv.setOnClickListener(v -> {
            if (mSzSharesTv.isSelected()) {
                if (!mCnSharesTv.isSelected() && !mShSharesTv.isSelected()) {
                    return;
                }
                mSzSharesTv.setSelected(false);
                mCapitalFlowView.removeSharesCode("HKSCSZ");
            } else {
                mSzSharesTv.setSelected(true);
                mCapitalFlowView.addSharesCode("HKSCSZ");
            }
            mCrossView.showSZShare(v.isSelected());
        });

        // The two index toggles behave like radio buttons. Tapping the already selected one sets
        // the same code again and re-runs showSHIndex.
        mShIndexTv.setOnClickListener(v -> {
            mShIndexTv.setSelected(true);
            mSzIndexTv.setSelected(false);
            mCapitalFlowView.setIndexCode("000001");
            mCrossView.showSHIndex();
        });

        mSzIndexTv.setOnClickListener(v -> {
            mSzIndexTv.setSelected(true);
            mShIndexTv.setSelected(false);
            mCapitalFlowView.setIndexCode("399001");
            mCrossView.showSZIndex();
        });

        // The HK group keeps its own selection states, separate from the mainland group's.
        mHkSharesTv.setSelected(true);
        mHkShSharesTv.setSelected(false);
        mHkSzSharesTv.setSelected(false);
        mHsiIndexTv.setSelected(true);

        mHkSharesTv.setOnClickListener(v -> {
            if (mHkSharesTv.isSelected()) {
                if (!mHkShSharesTv.isSelected() && !mHkSzSharesTv.isSelected()) {
                    return;
                }
                mHkSharesTv.setSelected(false);
                mCapitalFlowView.removeSharesCode("HSSCHK");
            } else {
                mHkSharesTv.setSelected(true);
                mCapitalFlowView.addSharesCode("HSSCHK");
            }

            // The HK toggles drive the same detail panel rows as the mainland toggles, because the
            // panel relabels those rows in HK mode.
            mCrossView.showCNShare(v.isSelected());
        });

        mHkShSharesTv.setOnClickListener(v -> {
            if (mHkShSharesTv.isSelected()) {
                if (!mHkSharesTv.isSelected() && !mHkSzSharesTv.isSelected()) {
                    return;
                }
                mHkShSharesTv.setSelected(false);
                mCapitalFlowView.removeSharesCode("SHSCHK");
            } else {
                mHkShSharesTv.setSelected(true);
                mCapitalFlowView.addSharesCode("SHSCHK");
            }
            mCrossView.showSHShare(v.isSelected());
        });

        mHkSzSharesTv.setOnClickListener(v -> {
            if (mHkSzSharesTv.isSelected()) {
                if (!mHkSharesTv.isSelected() && !mHkShSharesTv.isSelected()) {
                    return;
                }
                mHkSzSharesTv.setSelected(false);
                mCapitalFlowView.removeSharesCode("SZSCHK");
            } else {
                mHkSzSharesTv.setSelected(true);
                mCapitalFlowView.addSharesCode("SZSCHK");
            }
            mCrossView.showSZShare(v.isSelected());
        });
    }

    /**
     * Delegates to the chart; the toggle selections and the detail panel are left as they are.
     */
    public void clear() {
        mCapitalFlowView.clear();
    }

    /**
     * The adapter passes the response on to the chart it was built with.
     */
    public void setData(final CapitalFlowKlineResponse data) {
        this.data = data;
        mCapitalFlowAdapter.onKlineResponse(data);
    }

    /**
     * The chart, the detail panel and the group visibility all take the new mode here. The detail
     * panel's values stay from the old mode until the crosshair moves again.
     */
    public void setHkSharesMode(final boolean hkSharesMode) {
        mIsHkSharesMode = hkSharesMode;
        mCapitalFlowView.setHkSharesMode(hkSharesMode);
        mCrossView.setHkSharesMode(mIsHkSharesMode);
        if (mIsHkSharesMode) {
            mCnGroup.setVisibility(GONE);
            mHkGroup.setVisibility(VISIBLE);
        } else{
            mCnGroup.setVisibility(VISIBLE);
            mHkGroup.setVisibility(GONE);
        }
    }

    /**
     * May be null; the crosshair callback checks for null before calling it.
     */
    public void setOnCrossCallBack(OnCrossCallBack onCrossCallBack) {
        mOnCrossCallBack = onCrossCallBack;
    }

    /**
     * May be null; onRangeChanged checks for null before requesting more data.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Receives each crosshair point, or null when the crosshair is hidden.
     */
    public interface OnCrossCallBack {
        void onCrossChanged(CapitalFlowNode node);
    }

    /**
     * Called when the chart's visible range reaches index 0.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
