/*
 * Shows one order-modification row: its status title, time, entrust price, quantity, value and
 * order type, plus a fail reason when the row asks for one. Price, quantity and value come from
 * the detail row. The order-type name and the entrustProp check come from the parent response, so
 * setData needs both. initView, which every constructor calls, must run first so the cached views
 * exist.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import app.trade.NumberFormatter;

public class EditOrderDetailView extends RelativeLayout {

    private TextView mEditOrderName;
    private TextView mEditTime;
    private TextView mEntrustPrice1;
    private TextView mEntrustAmount1;
    private TextView mEntrustBalance1;
    private TextView mTvOrderType;
    private View mFailLayout;
    /**
     * Holds the last row passed to setData; the code here only writes it.
     */
    private Object data;

    public EditOrderDetailView(Context context) {
        super(context);
        initView(context);
    }

    public EditOrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditOrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Same bracket rule as the fill card: text from the later of "(" or "（" to the end drops to
     * 14dp. A null or empty name passes through unchanged.
     */
    private CharSequence getTitle(String name){
        if(TextUtils.isEmpty(name))return name;
        SpannableString str = new SpannableString(name);

        int start = Math.max(name.indexOf("("),name.indexOf("（"));
        if(start != -1){
            str.setSpan(new AbsoluteSizeSpan(UIUtil.dip2px(14)), start,
                    str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_edit_order_detail, this, true);

        mEditOrderName = (TextView) findViewById(R.id.title_order_edit);
        mEditTime = (TextView) findViewById(R.id.tv_order_edit_time);
        mEntrustPrice1 = (TextView) findViewById(R.id.tv_entrust_price_2);
        mEntrustAmount1 = (TextView) findViewById(R.id.tv_entrust_amount_2);
        mEntrustBalance1 = (TextView) findViewById(R.id.tv_entrust_sum_new);
        mTvOrderType = findViewById(R.id.tv_order_type);
        mFailLayout = findViewById(R.id.layout_fail);
    }

    public void hide(){

    }

    /**
     * parentData must be non-null, because its entrustProp and type name are read unconditionally.
     */
    public void setData(OrderDetailResponse.ListBean data, OrderDetailResponse parentData) {
        this.data = data;
        mEditOrderName.setText(getTitle(data.detailStatusName));
        mEditTime.setText(data.createTime);
        // TextUtils.equals also handles a null entrustProp. When it equals "AM" exactly, both
        // price and value show "--" while the quantity is still shown.
        mEntrustPrice1.setText(TextUtils.equals(parentData.entrustProp, "AM") ? "--" : NumberFormatter.formatPlainInteger(data.entrustPrice));
        mEntrustAmount1.setText(data.getEntrustAmount(0));
        mEntrustBalance1.setText(TextUtils.equals(parentData.entrustProp, "AM") ? "--" : Utils.addCommaForNumStr(2, data.entrustBalance, "--"));
        mTvOrderType.setText(parentData.getEntrustPropName());

        // The fail layout grows to wrap its content only when the row reports a fail reason to
        // show.
        if (data.showFailReason()) {
            ViewGroup.LayoutParams layoutParams = mFailLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mFailLayout.setLayoutParams(layoutParams);
            ((TextView) findViewById(R.id.tv_fail_reason)).setText(data.failReason);
        }
    }
}
