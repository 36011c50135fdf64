/*
 * Shows a drop-down panel of warrant filters and converts between a WarrantRequest.FilterBean and
 * its controls. bindFilter pushes the bean into four single-choice grids and four low/up
 * number-field pairs. confirm reads them back, dismisses the window and hands the same bean to the
 * OnFilterSelectedListener. Range fields are stored scaled by 10000, and each grid maps index 0 to
 * no condition and indexes 1 to 4 to fixed ranges. showWithFilter swaps in the caller's bean, so
 * later confirm and reset calls write into that caller-owned object, while subclasses supply
 * onDismiss.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import adapter.FilterGridAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.utils.log.YXLog;

import java.util.Arrays;

/**
 * 涡轮筛选弹窗
 */
public abstract class MultiFilterPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Shared by the reset and confirm buttons; onViewClicked tells them apart by identity.
     */
    private View.OnClickListener clickListener = this::onViewClicked;

    /**
     * Starts as an empty bean so hasActiveFilter and confirm work before any showWithFilter call;
     * showWithFilter swaps in the caller's instance, and every later write goes there.
     */
    private WarrantRequest.FilterBean filter = new WarrantRequest.FilterBean();
    private Context context;
    private ConstraintLayout contentLayout;
    private GridView priceTypeGrid;
    private GridView gearingGrid;
    private GridView premiumGrid;
    private GridView outstandingRatioGrid;
    private NumberInputView priceLow;
    private NumberInputView priceUp;
    private NumberInputView conversionRatioLow;
    private NumberInputView conversionRatioUp;
    private NumberInputView callPriceLow;
    private NumberInputView callPriceUp;
    private NumberInputView impliedVolatilityLow;
    private NumberInputView impliedVolatilityUp;
    private OnFilterSelectedListener listener;
    private TextView resetView;
    private TextView confirmView;

    /**
     * Builds the views before styling the window, then registers onDismiss as the dismiss callback
     * so subclasses see each dismissal.
     */
    public MultiFilterPopup(Context context2, OnFilterSelectedListener filterSelectedListener) {
        super(context2);
        context = context2;
        listener = filterSelectedListener;
        initViews();
        initWindowStyle();
        setOnDismissListener(this::onDismiss);
    }

    /**
     * 重置 手动重置
     */
    public void reset() {
        //重置内部
        filter.moneyness = 0;
        // Null means no condition for every range, and moneyness 0 is the first price-type cell,
        // the state hasActiveFilter treats as inactive.
        filter.leverage_ratio = null;
        filter.premium = null;
        filter.outstanding_ratio = null;
        filter.strike_price = null;
        filter.exchange_ratio = null;
        filter.call_price = null;
        filter.implied_volatility = null;
        //重置视图
        bindFilter();
        //回调确认事件
        if (listener != null) {
            // The listener is notified right away while the window stays open; when reached from
            // onViewClicked, confirm may follow and notify again.
            listener.onFilterConfirmed(filter);
        }
    }

    /**
     * 选中价格类型
     *
     * @param moneyness 价格类型下标
     */
    public void selectPriceType(int moneyness) {
        // moneyness is used directly as the adapter index with no range check, so it must be a
        // valid position in the price array.
        FilterGridAdapter adapter = (FilterGridAdapter) priceTypeGrid.getAdapter();
        adapter.select(moneyness);
    }

    /**
     * 获取价格类型
     */
    private int selectedPriceType() {
        // Returns whatever index the adapter reports; confirm stores it unchanged as moneyness, so
        // selectPriceType and this form a direct round trip.
        return ((FilterGridAdapter) priceTypeGrid.getAdapter()).getSelectedIndex();
    }

    /**
     * 选中杠杆比率区间
     */
    private void selectGearing(WarrantRequest.FilterBean.ConditionBean condition) {

        // Picks the grid cell from the condition's low bound only: null gives 0, low 0 gives 1,
        // 10000 gives 2, 50000 gives 3, 100000 gives 4. A low matching none of these leaves the
        // previous selection in place.
        FilterGridAdapter adapter = (FilterGridAdapter) gearingGrid.getAdapter();
        if (condition == null) {
            adapter.select(0);
            return;
        }
        switch ((int) condition.low) {
            case 0:
                adapter.select(1);
                break;
            case 10000:
                adapter.select(2);
                break;
            case 50000:
                adapter.select(3);
                break;
            case 100000:
                adapter.select(4);
                break;
        }
    }

    /**
     * 获取杠杆比率区间
     */
    private WarrantRequest.FilterBean.ConditionBean gearingCondition() {
        // Inverse of selectGearing: index 3 gives (50000, 100000), and the top bucket uses 0 as
        // its up value. Index 0 or any other index yields null, meaning no gearing condition.
        int idx = ((FilterGridAdapter) gearingGrid.getAdapter()).getSelectedIndex();
        switch (idx) {
            case 1:
                return new WarrantRequest.FilterBean.ConditionBean(0, 10000);
            case 2:
                return new WarrantRequest.FilterBean.ConditionBean(10000, 50000);
            case 3:
                return new WarrantRequest.FilterBean.ConditionBean(50000, 100000);
            case 4:
                return new WarrantRequest.FilterBean.ConditionBean(100000, 0);
            default:
                return null;
        }
    }

    /**
     * 选中溢价区间
     */
    private void selectPremium(WarrantRequest.FilterBean.ConditionBean condition) {
        // Same scheme as selectGearing, with premium buckets starting at 0, 300, 600 and 900.
        FilterGridAdapter adapter = (FilterGridAdapter) premiumGrid.getAdapter();
        if (condition == null) {
            adapter.select(0);
            return;
        }
        switch ((int) condition.low) {
            case 0:
                adapter.select(1);
                break;
            case 300:
                adapter.select(2);
                break;
            case 600:
                adapter.select(3);
                break;
            case 900:
                adapter.select(4);
                break;
        }
    }

    /**
     * 获取溢价区间
     */
    private WarrantRequest.FilterBean.ConditionBean premiumCondition() {
        // Index 2 yields (300, 600), index 4 yields (900, 0), and index 0 yields null.
        int idx = ((FilterGridAdapter) premiumGrid.getAdapter()).getSelectedIndex();
        switch (idx) {
            case 1:
                return new WarrantRequest.FilterBean.ConditionBean(0, 300);
            case 2:
                return new WarrantRequest.FilterBean.ConditionBean(300, 600);
            case 3:
                return new WarrantRequest.FilterBean.ConditionBean(600, 900);
            case 4:
                return new WarrantRequest.FilterBean.ConditionBean(900, 0);
            default:
                return null;
        }
    }

    /**
     * 选中流通比挑选
     */
    private void selectOutstandingRatio(WarrantRequest.FilterBean.ConditionBean condition) {
        // Outstanding-ratio buckets start at 0, 300000, 500000 and 700000; an unmatched low keeps
        // the current selection.
        FilterGridAdapter adapter = (FilterGridAdapter) outstandingRatioGrid.getAdapter();
        if (condition == null) {
            adapter.select(0);
            return;
        }
        switch ((int) condition.low) {
            case 0:
                adapter.select(1);
                break;
            case 300000:
                adapter.select(2);
                break;
            case 500000:
                adapter.select(3);
                break;
            case 700000:
                adapter.select(4);
                break;
        }
    }

    /**
     * 获取流通比
     */
    private WarrantRequest.FilterBean.ConditionBean outstandingRatioCondition() {
        // Mirror of selectOutstandingRatio: index 1 gives (0, 300000) and index 4 gives (700000,
        // 0).
        int idx = ((FilterGridAdapter) outstandingRatioGrid.getAdapter()).getSelectedIndex();
        switch (idx) {
            case 1:
                return new WarrantRequest.FilterBean.ConditionBean(0, 300000);
            case 2:
                return new WarrantRequest.FilterBean.ConditionBean(300000, 500000);
            case 3:
                return new WarrantRequest.FilterBean.ConditionBean(500000, 700000);
            case 4:
                return new WarrantRequest.FilterBean.ConditionBean(700000, 0);
            default:
                return null;
        }
    }

    /**
     * 设置行使价区间
     */
    private void setStrikePriceFields(WarrantRequest.FilterBean.ConditionBean condition) {
        // Null empties both fields. Otherwise each stored bound is divided by 10000 for display,
        // e.g. 25000 shows as "2.5" and a stored 0 as "0.0".
        if (condition == null) {
            priceLow.setText("");
            priceUp.setText("");
        } else {
            priceLow.setText(String.valueOf(condition.low * 1.0 / 10000));
            priceUp.setText(String.valueOf(condition.up * 1.0 / 10000));
        }
    }

    /**
     * 获取行使价区间
     */
    private WarrantRequest.FilterBean.ConditionBean strikePriceCondition() {
        // Text is parsed with Double.valueOf, so non-numeric input throws NumberFormatException;
        // like the order check below, confirm catches it, logs it and keeps the window open.
        String low = priceLow.getText().toString();
        String up = priceUp.getText().toString();
        // Both bounds are required: if either field is empty the whole range is dropped and null
        // is returned, even when the other one holds a value.
        if (TextUtils.isEmpty(low) || TextUtils.isEmpty(up)) {
            return null;
        }
        Double low1 = Double.valueOf(low);
        Double up1 = Double.valueOf(up);
        // Scales the input to the stored unit, so "2.5" becomes 25000. Math.round later keeps a
        // product just under the whole unit from losing it: "0.57" becomes 5700, not 5699.
        low1 *= 10000;
        up1 *= 10000;
        // Compared after scaling; equal bounds pass. On failure an error tip is shown and the
        // throw aborts confirm before the window closes or the listener runs.
        if (low1 > up1) {
            String tip = context.getString(R.string.warrants_strike_invalid);
            Tip.showShortMessage(tip);
            throw new IllegalArgumentException(tip);
        }
        return new WarrantRequest.FilterBean.ConditionBean(Math.round(low1), Math.round(up1));
    }

    /**
     * 设置转股比率区间
     */
    private void setConversionRatioFields(WarrantRequest.FilterBean.ConditionBean condition) {
        // Same display scaling as setStrikePriceFields: a stored 15000 shows as "1.5".
        if (condition == null) {
            conversionRatioLow.setText("");
            conversionRatioUp.setText("");
        } else {
            conversionRatioLow.setText(String.valueOf(condition.low * 1.0 / 10000));
            conversionRatioUp.setText(String.valueOf(condition.up * 1.0 / 10000));
        }
    }

    /**
     * 获取转股比率区间
     */
    private WarrantRequest.FilterBean.ConditionBean conversionRatioCondition() {
        String low = conversionRatioLow.getText().toString();
        String up = conversionRatioUp.getText().toString();
        // Same rules as the strike price range: both bounds are required, values are scaled by
        // 10000 and rounded, and low must not exceed up.
        if (TextUtils.isEmpty(low) || TextUtils.isEmpty(up)) {
            return null;
        }
        Double low1 = Double.valueOf(low);
        Double up1 = Double.valueOf(up);
        low1 *= 10000;
        up1 *= 10000;
        if (low1 > up1) {
            // Only the tip resource differs from the strike-price check.
            String tip = context.getString(R.string.warrants_conversionRatio_invalid);
            Tip.showShortMessage(tip);
            throw new IllegalArgumentException(tip);
        }
        return new WarrantRequest.FilterBean.ConditionBean(Math.round(low1), Math.round(up1));
    }

    /**
     * 设置回收价区间
     */
    private void setCallPriceFields(WarrantRequest.FilterBean.ConditionBean condition) {
        // Stored bounds are divided by 10000 here; setCallPriceText, by contrast, writes its text
        // without scaling.
        if (condition == null) {
            callPriceLow.setText("");
            callPriceUp.setText("");
        } else {
            callPriceLow.setText(String.valueOf(condition.low * 1.0 / 10000));
            callPriceUp.setText(String.valueOf(condition.up * 1.0 / 10000));
        }
    }

    /**
     * 获取回收价区间
     */
    private WarrantRequest.FilterBean.ConditionBean callPriceCondition() {
        // Follows the strike-price rules: both fields required, scaled by 10000 and rounded, and
        // low above up shows warrants_search_invalid_calllevel and throws.
        String low = callPriceLow.getText().toString();
        String up = callPriceUp.getText().toString();
        if (TextUtils.isEmpty(low) || TextUtils.isEmpty(up)) {
            return null;
        }
        Double low1 = Double.valueOf(low);
        Double up1 = Double.valueOf(up);
        low1 *= 10000;
        up1 *= 10000;
        if (low1 > up1) {
            String tip = context.getString(R.string.warrants_search_invalid_calllevel);
            Tip.showShortMessage(tip);
            throw new IllegalArgumentException(tip);
        }
        return new WarrantRequest.FilterBean.ConditionBean(Math.round(low1), Math.round(up1));
    }

    /**
     * 设置隐含波动率
     */
    private void setImpliedVolatilityFields(WarrantRequest.FilterBean.ConditionBean condition) {
        // Uses the same 10000 scaling as the price fields, e.g. a stored 3500 shows as "0.35".
        if (condition == null) {
            impliedVolatilityLow.setText("");
            impliedVolatilityUp.setText("");
        } else {
            impliedVolatilityLow.setText(String.valueOf(condition.low * 1.0 / 10000));
            impliedVolatilityUp.setText(String.valueOf(condition.up * 1.0 / 10000));
        }
    }

    /**
     * 获取隐含波动率区间
     */
    private WarrantRequest.FilterBean.ConditionBean impliedVolatilityCondition() {
        // Same parse, scale and order checks as the other ranges; a failure here comes last in
        // confirm, after every other bean field has been written.
        String low = impliedVolatilityLow.getText().toString();
        String up = impliedVolatilityUp.getText().toString();
        if (TextUtils.isEmpty(low) || TextUtils.isEmpty(up)) {
            return null;
        }
        Double low1 = Double.valueOf(low);
        Double up1 = Double.valueOf(up);
        low1 *= 10000;
        up1 *= 10000;
        if (low1 > up1) {
            String tip = context.getString(R.string.warrants_search_invalid_iv);
            Tip.showShortMessage(tip);
            throw new IllegalArgumentException(tip);
        }
        return new WarrantRequest.FilterBean.ConditionBean(Math.round(low1), Math.round(up1));
    }

    /**
     * 初始化窗口样式
     */
    private void initWindowStyle() {
        // Full width; height follows the inflated content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//高度自适应
        // Outside touches dismiss the window, which fires onDismiss, and being focusable lets the
        // number fields take keyboard input.
        setOutsideTouchable(true);
        //设置PopupWindow弹窗主体的焦点
        setFocusable(true);
        // The half-transparent dark drawable becomes the window background behind the inflated
        // layout.
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(
                context, R.color.half_transparent_dark));
        setBackgroundDrawable(cd);
    }

    /**
     * 初始化GridViews
     */
    private void initGrids() {
        //价格类型
        priceTypeGrid = contentLayout.findViewById(R.id.layout_price_type);
        // The select and condition methods map indexes 0 to 4 onto these arrays' positions, so
        // reordering an array changes which range each cell means.
        priceTypeGrid.setAdapter(new FilterGridAdapter(context,
                Arrays.asList(context.getResources().getStringArray(R.array.warrant_price_array))));
        //杠杆比率区间
        gearingGrid = contentLayout.findViewById(R.id.layout_gearing);
        gearingGrid.setAdapter(new FilterGridAdapter(context,
                Arrays.asList(context.getResources().getStringArray(R.array.warrant_gearing_array))));
        //溢价
        premiumGrid = contentLayout.findViewById(R.id.layout_premium);
        premiumGrid.setAdapter(new FilterGridAdapter(context,
                Arrays.asList(context.getResources().getStringArray(R.array.warrant_pemium_array))));
        //流通比
        outstandingRatioGrid = contentLayout.findViewById(R.id.layout_outstanding_ratio);
        outstandingRatioGrid.setAdapter(new FilterGridAdapter(context,
                Arrays.asList(context.getResources().getStringArray(R.array.warrant_outstanding_array))));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Inflated without a parent, so the root's own layout params are not applied; initGrids
        // and every findViewById below depend on contentLayout being set here first.
        contentLayout = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_multi_filter_pop, null);

        // A blank view filling the layout is inserted at index 0, so it sits under every inflated
        // child in drawing order.
        View space = new View(context);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(space, 0, layoutParams);

        initGrids();

        priceLow = contentLayout.findViewById(R.id.et_price_low);
        priceUp = contentLayout.findViewById(R.id.et_price_up);

        conversionRatioLow = contentLayout.findViewById(R.id.et_conversion_ratio_low);
        conversionRatioUp = contentLayout.findViewById(R.id.et_conversion_ratio_up);

        callPriceLow = contentLayout.findViewById(R.id.et_call_price_low);
        callPriceUp = contentLayout.findViewById(R.id.et_call_price_up);

        //隐含波动率
        impliedVolatilityLow = contentLayout.findViewById(R.id.et_implied_volatility_low);
        impliedVolatilityUp = contentLayout.findViewById(R.id.et_implied_volatility_up);

        resetView = contentLayout.findViewById(R.id.tv_reset);
        confirmView = contentLayout.findViewById(R.id.tv_confirm);
        resetView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        // The layout becomes the window content only after every view and listener is wired.
        setContentView(contentLayout);
    }

    private void onViewClicked(View v) {
        // Reset runs unthrottled and already notifies the listener; confirm then reads the
        // just-cleared views and notifies a second time if ClickThrottle.tryAcquire allows it.
        if (v == resetView) {
            reset();
            if (!ClickThrottle.tryAcquire()) return;
            confirm();
        } else {
            // Any other click runs confirm only when ClickThrottle.tryAcquire returns true.
            if (!ClickThrottle.tryAcquire()) return;
            confirm();
        }
    }

    /**
     * 确认选择
     */
    public void confirm() {
        // Fields are written into the bean in order; if a later range throws, the earlier ones
        // stay updated while the window stays open and the listener is not called.
        try {
            filter.moneyness = selectedPriceType();//价格类型
            filter.leverage_ratio = gearingCondition();//杠杆比率
            filter.premium = premiumCondition();//溢价比率
            filter.outstanding_ratio = outstandingRatioCondition();//流通比率
            filter.strike_price = strikePriceCondition();//行使价
            filter.exchange_ratio = conversionRatioCondition();//兑换比率
            filter.call_price = callPriceCondition();//回收价
            filter.implied_volatility = impliedVolatilityCondition();
            // The window closes only after every conversion above has succeeded.
            dismiss();
            if (listener != null) {
                listener.onFilterConfirmed(filter);
            }
        } catch (Exception e) {
            YXLog.e("MultiFilterPop", e);
        }
    }

    /**
     * 显示带涡轮过滤条件视图
     */
    public void showWithFilter(View anchorView, WarrantRequest.FilterBean filter) {
        // Shown first, then the caller's bean replaces the current one and its values are pushed
        // into the views; the bean is kept rather than copied, so confirm and reset later mutate
        // it.
        super.showAsDropDown(anchorView);
        this.filter = filter;
        bindFilter();
    }

    public boolean hasActiveFilter() {
        // True when any range is set or the price type is not index 0; reads whichever bean
        // showWithFilter last supplied.
        return filter.moneyness != 0
                || filter.leverage_ratio != null
                || filter.premium != null
                || filter.outstanding_ratio != null
                || filter.strike_price != null
                || filter.exchange_ratio != null
                || filter.call_price != null
                || filter.implied_volatility != null;
    }

    private void bindFilter() {
        // Each bean field goes to its own control, and none of these setters reads another
        // control, so their order does not affect the result.
        setCallPriceFields(filter.call_price);
        setConversionRatioFields(filter.exchange_ratio);
        setImpliedVolatilityFields(filter.implied_volatility);
        selectGearing(filter.leverage_ratio);
        selectPriceType(filter.moneyness);
        selectOutstandingRatio(filter.outstanding_ratio);
        selectPremium(filter.premium);
        setStrikePriceFields(filter.strike_price);
    }

    public void setCallPriceText(String low, String up) {
        // Unlike setCallPriceFields, the text is written as given, so callers pass display units,
        // not 10000-scaled stored values.
        callPriceLow.setText(low);
        callPriceUp.setText(up);
    }

    /**
     * Registered as the dismiss listener in the constructor; subclasses decide what happens when
     * the window closes.
     */
    @Override
    public abstract void onDismiss();

    /**
     * Called from reset and confirm with the popup's current bean instance itself.
     */
    public interface OnFilterSelectedListener {
        /**
         * 重置 + 确认 意味着需要刷新列表
         *
         * @param filterBean 过滤条件
         */
        void onFilterConfirmed(WarrantRequest.FilterBean filterBean);
    }
}
