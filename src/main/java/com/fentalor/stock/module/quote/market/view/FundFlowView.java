/*
 * Shows a titled block of up to five fund flow rows for one derivative type and one flow
 * direction. setType stores both values. updateFundFlow uses the flow direction to pick the title
 * and the column label, then passes each list entry and the shared countMost to a
 * FundFlowItemView. Tapping the title value opens CapFlowListActivity with both types as extras,
 * and the info icon added beside the title shows a tip chosen by the derivative type. The handlers
 * read the fields at tap time, so calling setType after construction still takes effect.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.market.CapFlowListActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

/***
 * 资金流
 */
public class FundFlowView extends LinearLayout {
    private Context mContext;
    private GapLayout mGap;
    private TextView mFlowDireTv;
    private FundFlowItemView mItemView_1;
    private FundFlowItemView mItemView_2;
    private FundFlowItemView mItemView_3;
    private FundFlowItemView mItemView_4;
    private FundFlowItemView mItemView_5;
    //杠杆类型（cbbc=牛熊证,warrant=窝轮）
    private String mDerivativeType;
    //（inflow=净流入,outflow=净流出）
    private String mCapFlowType;

    public FundFlowView(Context context) {
        this(context, null);
    }

    public FundFlowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Builds the info icon in code and adds it to mGap. RelativeLayout rules place it to the right
     * of the gap_key view, centered vertically.
     */
    private void initExplainView(){
        ImageView noticeIv = new ImageView(mContext);
        noticeIv.setImageDrawable(ResourceUtils.getDrawable(R.drawable.notice_slices));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        noticeIv.setPadding(UIUtil.dip2px(4), UIUtil.dip2px(2), UIUtil.dip2px(4), UIUtil.dip2px(2));
        lp.addRule(RelativeLayout.RIGHT_OF,R.id.gap_key);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        noticeIv.setLayoutParams(lp);
        RxViewClicks.clicks(noticeIv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        // Any value other than cbbc, including null, shows the warrant tips.
                        if("cbbc".equals(mDerivativeType)){
                            Tip.showTips((Activity) mContext,
                                    mContext.getString(R.string.finance_flow_bull_bear_tips));
                        }else {
                            Tip.showTips((Activity) mContext,
                                    mContext.getString(R.string.finance_flow_warrant_tips));
                        }
                    }
                });
        mGap.addView(noticeIv);

    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflates fund_in_layout into this view; every findViewById below depends on its ids.
        inflate(mContext, R.layout.fund_in_layout, this);
        mGap = findViewById(R.id.gap_fund_in);
        mGap.getmKeyTv().getPaint().setFakeBoldText(true);
        mItemView_1 = findViewById(R.id.fund_flow_item_view_1);
        mItemView_2 = findViewById(R.id.fund_flow_item_view_2);
        mItemView_3 = findViewById(R.id.fund_flow_item_view_3);
        mItemView_4 = findViewById(R.id.fund_flow_item_view_4);
        mItemView_5 = findViewById(R.id.fund_flow_item_view_5);
        mFlowDireTv = findViewById(R.id.tv_flow_direction_key);

        mGap.getmValue1Tv().setCompoundDrawablePadding(UIUtil.dip2px(6));
        mGap.getmValue1Tv().setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResourceUtils.getDrawable(R.drawable.ic_arrow_item_right), null
        );
        // Only the first click in each 500 ms window gets through, so one tap opens one list
        // screen.
        RxViewClicks.clicks(mGap.getmValue1Tv()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        // The list screen gets both types as extras; if either is null or empty
                        // the tap is ignored.
                        if (TextUtils.isEmpty(mDerivativeType)
                                || TextUtils.isEmpty(mCapFlowType)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, CapFlowListActivity.class);
                        intent.putExtra("DerivativeType", mDerivativeType);
                        intent.putExtra("CapFlowType", mCapFlowType);
                        mContext.startActivity(intent);
                    }
                });

        // Runs last because it adds a child to mGap, which must already be found above.
        initExplainView();
    }

    public void setType(String derivativeType, String cflowType) {
        mDerivativeType = derivativeType;
        mCapFlowType = cflowType;
    }

    public void updateFundFlow(FundFlowResponse response, double countMost) {
        // A null or empty response returns without hiding anything, so the title, rows and
        // visibility from an earlier update stay on screen.
        if (response == null
                || response.getList() == null
                || response.getList().isEmpty()) {
            return;
        }
        List<FundFlowResponse.FundFlowListBean> list = response.getList();
        // inflow and outflow each set both the title and the direction label; any other value
        // leaves both unchanged.
        if ("inflow".equals(mCapFlowType)) {
            mGap.setKey(
                    mContext.getResources().getString(R.string.five_flow_in));
            mFlowDireTv.setText(
                    mContext.getResources().getString(R.string.finance_net_inflow));
        } else if("outflow".equals(mCapFlowType)){
            mGap.setKey(
                    mContext.getResources().getString(R.string.five_flow_out));
            mFlowDireTv.setText(
                    mContext.getResources().getString(R.string.finance_net_outflow));
        }
        List<FundFlowItemView> itemViewList = new ArrayList<>();
        itemViewList.add(mItemView_1);
        itemViewList.add(mItemView_2);
        itemViewList.add(mItemView_3);
        itemViewList.add(mItemView_4);
        itemViewList.add(mItemView_5);
        // countMost goes unchanged to every row, so all bars share one scale; with 2 entries,
        // slots 0 and 1 are filled and shown and slots 2 to 4 are hidden.
        for (int i = 0; i < 5; i++) {
            if(list.size() > i ){
                itemViewList.get(i).updateData(list.get(i), countMost);
                itemViewList.get(i).setVisibility(View.VISIBLE);
            }else{
                itemViewList.get(i).setVisibility(View.GONE);
            }
        }
    }
}
