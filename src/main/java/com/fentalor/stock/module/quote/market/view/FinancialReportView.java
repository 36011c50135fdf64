/*
 * Shows a titled block of up to five derivative financial report rows, each filled by a
 * FinancialReportItemView from the response list. setDerivativeType stores a type that
 * updateReport uses to pick the title text. The title's value text reads the same type again when
 * tapped, to open FinanceReportListActivity with the type as an extra. Set the type before calling
 * updateReport, because the title is chosen only during an update.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.market.FinanceReportListActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

public class FinancialReportView extends LinearLayout {
    private GapLayout mGap;
    private Context mContext;
    private FinancialReportItemView mItem_1;
    private FinancialReportItemView mItem_2;
    private FinancialReportItemView mItem_3;
    private FinancialReportItemView mItem_4;
    private FinancialReportItemView mItem_5;

    /**
     * Read when updating, to pick the title, and again at click time; a null or empty value makes
     * the title tap do nothing.
     */
    private String mDerivativeType;

    public FinancialReportView(Context context) {
        this(context, null);
    }

    public FinancialReportView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialReportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflates into this view itself, so the ids looked up below must exist in
        // financial_report_layout.
        inflate(mContext, R.layout.financial_report_layout, this);
        mGap = findViewById(R.id.gap_report);
        // Fake bold draws the title key bold through the paint, with no bold typeface needed.
        mGap.getmKeyTv().getPaint().setFakeBoldText(true);
        mItem_1 = findViewById(R.id.financial_report_item_view_1);
        mItem_2 = findViewById(R.id.financial_report_item_view_2);
        mItem_3 = findViewById(R.id.financial_report_item_view_3);
        mItem_4 = findViewById(R.id.financial_report_item_view_4);
        mItem_5 = findViewById(R.id.financial_report_item_view_5);

        mGap.getmValue1Tv().setCompoundDrawablePadding(UIUtil.dip2px(6));
        // Puts an arrow drawable on the right of the value text, 6 dp from the text.
        mGap.getmValue1Tv().setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResourceUtils.getDrawable(R.drawable.ic_arrow_item_right), null
        );
        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // opens the list once.
        RxViewClicks.clicks(mGap.getmValue1Tv()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        // Without a type there is nothing to pass to the list screen, so the tap
                        // is ignored.
                        if (TextUtils.isEmpty(mDerivativeType)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, FinanceReportListActivity.class);
                        intent.putExtra("DerivativeType", mDerivativeType);
                        mContext.startActivity(intent);
                    }
                });
    }

    public void setDerivativeType(String derivativeType) {
        mDerivativeType = derivativeType;
    }

    public void updateReport(final FinancialReportResponse financialReportResponse) {
        if (financialReportResponse == null
                || financialReportResponse.getList() == null
                || financialReportResponse.getList().isEmpty()) {
            // A null response, a null list or an empty list hides the whole block instead of
            // showing five empty rows.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        List<FinancialReportItemView> itemViewList = new ArrayList<>();
        itemViewList.add(mItem_1);
        itemViewList.add(mItem_2);
        itemViewList.add(mItem_3);
        itemViewList.add(mItem_4);
        itemViewList.add(mItem_5);
        // Only cbbc and warrant set a title; any other type keeps whatever key the layout or an
        // earlier update left.
        if ("cbbc".equals(mDerivativeType)) {
            mGap.setKey(getContext().getResources().getString(R.string.finance_cbbc));
        } else if("warrant".equals(mDerivativeType)){
            mGap.setKey(getContext().getResources().getString(R.string.finance_warrant));
        }
        // The five slots are fixed: with a list of 3, slots 0 to 2 get data and are shown, slots 3
        // and 4 are hidden, and entries past the fifth are never shown.
        for (int i = 0; i < 5; i++) {
            if (financialReportResponse.getList().size() > i) {
                itemViewList.get(i).updateData(financialReportResponse.getList().get(i));
                itemViewList.get(i).setVisibility(View.VISIBLE);
            } else {
                itemViewList.get(i).setVisibility(View.GONE);
            }
        }
    }
}
