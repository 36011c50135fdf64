/*
 * Shows one row per stock that has price alerts: its name, live price, change and change rate,
 * plus a nested list of that stock's alert conditions. During bind, each StockWarningResponse is
 * flattened: its numeric alerts and pattern alerts are merged into one list of
 * WarningConditionItem, which is handed to the row's own WarningConditionAdapter. The expanded
 * flag lives on the response object, so toggling it and calling notifyItemChanged rebinds the row
 * in the other display mode. The edit button opens StockWarningActivity for the stock. The delete
 * button asks for confirmation and only then passes market and code to the listener set through
 * setListener.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

import app.finance.QuoteFormatter;

import app.alert.WarningConditions;

/**
 * 我的预警
 */
public class StockWarningAdapter extends SimpleRecyclerAdapter<StockWarningAdapter.RemindViewHolder, StockWarningResponse> {

    /**
     * Receives confirmed deletions; while null, confirming a delete has no effect.
     */
    private OnWarningClickListener listener;

    public StockWarningAdapter(Context context) {
        super(context);
    }

    /**
     * May be set at any time, because dispatchClick reads the field when the click happens rather
     * than when the row is bound.
     */
    public void setListener(OnWarningClickListener l) {
        this.listener = l;
    }

    @Override
    protected RemindViewHolder onCreateView(ViewGroup parent) {
        // The parent is passed so layout params are resolved, but the view is not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_remind, parent, false);
        return new RemindViewHolder(view);
    }

    @Override
    protected void onBindView(RemindViewHolder holder, int position) {
        StockWarningResponse response = mDataList.get(position);
        holder.bind(position, response);
    }

    /**
     * Flat view model for one alert condition, built from either bean kind so the nested adapter
     * only has to render one type.
     */
    public static class WarningConditionItem {
        public String id;
        public String valueText;
        public int type;
        public boolean enabled;
        /**
         * Defaults to empty because pattern alerts never set a unit, and bindData concatenates
         * valueText and unit directly.
         */
        public String unit = "";
        /**
         * Kept at 1 unless fillFrom copies a notify type from a bean.
         */
        public int notifyType = 1;
        public double value;

        public WarningConditionItem() {
            valueText = "";
        }

        /**
         * Returns this so it can be chained after the constructor in bind; an object of any other
         * type leaves every default in place.
         */
        public WarningConditionItem fillFrom(Object obj) {
            if (obj instanceof StockWarningResponse.StockNtfsBean) {
                StockWarningResponse.StockNtfsBean bean = ((StockWarningResponse.StockNtfsBean) obj);
                id = bean.getId();
                type = bean.getNtfType();
                notifyType = bean.getNotifyType();
                // Only status 2 counts as enabled; any other status renders the condition as off.
                enabled = bean.getStatus() == 2;
                // Keeps the raw, unscaled number, while valueText holds the scaled display form.
                value = bean.getNtfValue();
                // The raw value is divided by the type's unit multiplier before formatting; for
                // instance, a multiplier of 10000 turns a raw 25000 into 2.5, which is then
                // formatted by the type's value type.
                valueText = Utils.reBuildNum(
                        WarningConditions.getValueType(type),
                        bean.getNtfValue() / WarningConditions.getUnitMultiplier(type)
                );
                unit = WarningConditions.getUnit(type);
            } else if (obj instanceof StockWarningResponse.StockFormsBean) {
                StockWarningResponse.StockFormsBean bean = ((StockWarningResponse.StockFormsBean) obj);
                id = bean.getId();
                // Pattern alerts use their form show type as the condition type, so the
                // WarningConditions lookups in bindData key on it; value, text and unit keep their
                // defaults.
                type = bean.getFormShowType();
                notifyType = bean.getNotifyType();
                enabled = bean.getStatus() == 2;
            }
            return this;
        }

    }

    /**
     * Called only after the user confirms deleting a stock's alerts.
     */
    public interface OnWarningClickListener {

        void onWarningClick(String marketType, String stockCode);
    }

    /**
     * Non-static so it can read listener and mContext and call the outer adapter's
     * notifyItemChanged.
     */
    class RemindViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView priceView;
        private TextView riseView;
        private TextView changeView;
        private ImageView moreButton;

        private View editButton;
        private View deleteButton;

        /**
         * Created once per holder and reused across rebinds through setDataList.
         */
        private WarningConditionAdapter conditionAdapter;

        public RemindViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.stock_name_tv);
            priceView = itemView.findViewById(R.id.stock_price_tv);
            riseView = itemView.findViewById(R.id.stock_rise_price_tv);
            changeView = itemView.findViewById(R.id.stock_chg_tv);

            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            // Keeps the nested list from taking focus in touch mode.
            recyclerView.setFocusableInTouchMode(false);
            conditionAdapter = new WarningConditionAdapter(mContext);
            recyclerView.setAdapter(conditionAdapter);

            editButton = itemView.findViewById(R.id.warning_edit_iv);
            deleteButton = itemView.findViewById(R.id.warning_del_iv);
            moreButton = itemView.findViewById(R.id.warning_more_iv);
        }

        /**
         * Reads the listener at click time and does nothing if none is set.
         */
        private void dispatchClick(StockWarningResponse response) {
            if (listener != null) {
                listener.onWarningClick(response.getStockMarket(), response.getStockCode());
            }
        }

        /**
         * Passed as the cancel action of the confirm dialog, where cancelling needs no work.
         */
        private static void doNothing() {

        }

        /**
         * Runs on every rebind, including after toggleExpand; position is captured here for the
         * expand toggle.
         */
        public void bind(int position, StockWarningResponse response) {

            // A null or empty name shows the default placeholder string.
            if (TextUtils.isEmpty(response.getStockName())) {
                nameView.setText(ResourceUtils.getString(R.string.stock_value_default));
            } else {
                String stockName = response.getStockName();
                // Names longer than 16 characters keep their first 16 plus "...", so a
                // 20-character name shows as 19 characters.
                if (stockName.length() > 16) {
                    nameView.setText(String.format("%s...", stockName.substring(0, 16)));
                } else {
                    nameView.setText(stockName);
                }
            }
            // Price and change share changeColor, while the change rate is coloured separately
            // with rocColor.
            priceView.setText(QuoteFormatter.nowText(response.getQuoteInfo()));
            priceView.setTextColor(QuoteFormatter.changeColor(response.getQuoteInfo()));
            riseView.setText(QuoteFormatter.changeText(response.getQuoteInfo()));
            riseView.setTextColor(QuoteFormatter.changeColor(response.getQuoteInfo()));
            changeView.setText(QuoteFormatter.rocText(response.getQuoteInfo()));
            changeView.setTextColor(QuoteFormatter.rocColor(response.getQuoteInfo()));

            // Numeric alerts are added first, then pattern alerts, and this order is the display
            // order of the conditions.
            List<Object> origin = new ArrayList<>();

            List<StockWarningResponse.StockNtfsBean> valueList = response.getStockNtfs();
            // Either bean list may be null and is then treated as empty.
            if (valueList != null) {
                origin.addAll(valueList);
            }

            List<StockWarningResponse.StockFormsBean> typeList = response.getStockForms();
            if (typeList != null) {
                origin.addAll(typeList);
            }

            ArrayList<WarningConditionItem> list = new ArrayList<>();
            int size = origin.size();
            if (size != 0) {
                for (Object bean : origin) {
                    list.add(new WarningConditionItem().fillFrom(bean));
                }
            }


            // The list is set before the display mode is chosen below.
            conditionAdapter.setDataList(list);

            // With three or fewer conditions, the more button and its label are hidden and
            // business type 2 is used. With four or more, the mode follows the response's expanded
            // flag: 2 when expanded, 1 when collapsed.
            if (list.size() <= 3) {
                moreButton.setVisibility(View.GONE);
                // The label is looked up by id on every bind instead of being cached in the
                // holder.
                itemView.findViewById(R.id.label_warning_more_iv).setVisibility(View.GONE);
                // 如果没有显示更多按钮
                conditionAdapter.setBusinessType(2);
            } else {
                moreButton.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.label_warning_more_iv).setVisibility(View.VISIBLE);
                if (response.isExpanded()) {
                    conditionAdapter.setBusinessType(2);
                    moreButton.setImageResource(R.drawable.more_up);
                } else {
                    conditionAdapter.setBusinessType(1);
                    moreButton.setImageResource(R.drawable.more_down);
                }
                // Redraws the nested list after its business type changed.
                conditionAdapter.notifyDataSetChanged();
            }
            // Listeners are reassigned on every bind so a recycled holder acts on its current
            // response, not on one it showed earlier.
            moreButton.setOnClickListener(v -> toggleExpand(response, position, v));
            editButton.setOnClickListener(v -> openStockDetail(response, v));
            deleteButton.setOnClickListener(v -> confirmDelete(response, v));

        }


        /**
         * Flips the flag on the data object, so the state survives view recycling, then rebinds
         * this row to apply it.
         */
        private void toggleExpand(StockWarningResponse response, int position, View view) {

            response.setExpanded(!response.isExpanded());
            notifyItemChanged(position);
        }


        /**
         * The activity receives the stock, rebuilt from market and code, as a parcelable under
         * StockWarningActivity.stockIdKey.
         */
        private void openStockDetail(StockWarningResponse response, View view) {
            Intent intent = new Intent(mContext, StockWarningActivity.class);
            Bundle bundle = new Bundle();
            Stock stock = Stock.newStock(response.getStockMarket(), response.getStockCode());
            bundle.putParcelable(StockWarningActivity.stockIdKey, stock);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        /**
         * mContext must be an Activity, or the cast throws. The message inserts the stock name
         * into the delete template. Confirming calls dispatchClick and cancelling calls doNothing.
         */
        private void confirmDelete(StockWarningResponse response, View view) {
            Tip.showConfirmWithCancelNoTitle(
                    ((Activity) mContext),
                    String.format(mContext.getString(R.string.tip_for_delete_remind), response.getStockName()),
                    () -> dispatchClick(response),
                    StockWarningAdapter.RemindViewHolder::doNothing
            );
        }
    }

    /**
     * Renders the conditions of one stock row; its data list holds WarningConditionItem objects
     * built in RemindViewHolder.bind.
     */
    static class WarningConditionAdapter extends BaseProfileAdapter {

        @Override
        protected WarningConditionViewHolder onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_remind_child, parent, false);
            return new WarningConditionViewHolder(view);
        }

        @Override
        protected void onBindView(RecyclerView.ViewHolder baseViewHolder, int position) {
            bindItem((WarningConditionViewHolder) baseViewHolder, position);
        }

        protected void bindItem(WarningConditionViewHolder holder, int position) {
            // The cast relies on bind putting only WarningConditionItem objects into this adapter.
            WarningConditionItem item = (WarningConditionItem) mDataList.get(position);
            // 条目数据的渲染
            holder.bindData(item);
        }

        /**
         * Private, so only RemindViewHolder creates instances.
         */
        private WarningConditionAdapter(Context context) {
            super(context);
        }

        static class WarningConditionViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView frequencyView;
            TextView valueView;
            ImageView iconView;
            TextView statusView;

            public WarningConditionViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.condition_name_tv);
                frequencyView = itemView.findViewById(R.id.condition_frequency_tv);
                valueView = itemView.findViewById(R.id.condition_value_tv);
                iconView = itemView.findViewById(R.id.warning_option_iv);
                statusView = itemView.findViewById(R.id.condition_status_tv);
            }

            public void bindData(WarningConditionItem item) {
                // Name and value use the second text colour when the condition is enabled and the
                // default text colour when it is not.
                int stateColor = ResourceUtils.getColor(
                        item.enabled ? R.color.dark_second_text_color : R.color.dark_default_text_color
                );
                nameView.setText(WarningConditions.getConditionText(item.type));
                nameView.setTextColor(stateColor);
                frequencyView.setText(WarningConditions.getRemindText(item.notifyType));
                // The formatted value and the unit are joined with no separator; for example "2.5"
                // plus the unit.
                valueView.setText(item.valueText + item.unit);
                valueView.setTextColor(stateColor);
                iconView.setImageDrawable(WarningConditions.getWarningIcon(item.type));
                // The status label is shown only for enabled conditions.
                statusView.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
            }
        }
    }
}
