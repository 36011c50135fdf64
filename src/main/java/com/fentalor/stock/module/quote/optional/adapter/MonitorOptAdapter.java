/*
 * Lists up to four signal notifications. Each row shows the time, stock name, signal name and up
 * to two data values, all colored from the item's color. The data values come from the
 * notification's describe string, parsed as JSON into SignalData, and the signal id decides which
 * two fields are shown. Tapping a row opens the stock detail page; taps are throttled to one per
 * 500 ms. The stock code is split into a two-character market prefix and the rest. The list passed
 * to the constructor is kept by reference.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalData;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

/**
 * 异动监测精简版--自选股的那个异动监测
 */
public class MonitorOptAdapter extends RecyclerView.Adapter<MonitorOptAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list; null is allowed and counts as empty.
     */
    private List<SignalNotification> signals;


    public MonitorOptAdapter(Context context, List<SignalNotification> items) {
        this.context = context;
        this.signals = items;
        inflater = LayoutInflater.from(context);
    }


    private void bindItem(SignalNotification item, ViewHolder holder, int position) {
        int signalId = item.getSignalId();


        // A new click subscription is created each time a row is bound. throttleFirst keeps the
        // first tap in any 500 ms window and drops the others.
        RxViewClicks.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                String stockCode = item.getStockCode();
                // The code must be longer than two characters. The first two are the market and
                // the rest is the symbol, e.g. "sh600000" becomes ("sh", "600000").
                if (stockCode != null && stockCode.length() > 2) {
                    StockDetailActivity.startActivity(context, new SecuID(stockCode.substring(0, 2), stockCode.substring(2)));
                }
            }
        });
        int color = item.getColor();
        // The Unix time is formatted as hours, minutes and seconds on a 24-hour clock.
        holder.timeView.setText(DateUtil.getStrTimeFormat(item.getUnixTime(), "HH:mm:ss"));
        holder.stockNameView.setText(item.getStockName());
        holder.typeView.setText(item.getSignalName());
        // The type text and both data texts use the same price color, derived from the item's
        // color.
        holder.typeView.setTextColor(StockUiUtils.getPriceTextColor(color));
        holder.data1View.setTextColor(StockUiUtils.getPriceTextColor(color));
        holder.data2View.setTextColor(StockUiUtils.getPriceTextColor(color));
        String describe = item.getDescribe();
        SignalData signalData = null;
        // A null or empty describe is not parsed, so signalData stays null and both data views are
        // hidden.
        if (!TextUtils.isEmpty(describe)) {
            signalData = SingleManager.getGson().fromJson(describe, SignalData.class);
        }
        if (signalData == null) {
            holder.data1View.setVisibility(View.GONE);
            holder.data2View.setVisibility(View.GONE);
        } else {
            String amplitude = signalData.getAmplitude();
            String price = signalData.getPrice();
            String tradePrice = signalData.getTradePrice();
            String lots = signalData.getLots();
            String multiple = signalData.getMultiple();

            // Ids 1 and 2 show amplitude and price, 3 and 4 amplitude only, 5 and 6 lots and trade
            // price, 7 to 9 multiple and amplitude, and any other id price and amplitude. A view
            // is hidden when its string is empty.
            if (signalId == 1 || signalId == 2) {

                holder.data1View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(amplitude);
                holder.data2View.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(price);
            } else if (signalId == 3 || signalId == 4) {
                holder.data1View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(amplitude);
                // For ids 3 and 4 the second view is hidden whatever the data holds.
                holder.data2View.setVisibility(View.GONE);
            } else if (signalId == 5 || signalId == 6) {
                holder.data1View.setVisibility(TextUtils.isEmpty(lots) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(lots);
                holder.data2View.setVisibility(TextUtils.isEmpty(tradePrice) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(tradePrice);
            }
            //大于平均额		平均值倍数	涨跌幅
            else if (signalId == 7 || signalId == 8 || signalId == 9) {
                holder.data1View.setVisibility(TextUtils.isEmpty(multiple) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(multiple);
                holder.data2View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(amplitude);
            } else {
                holder.data1View.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(price);
                holder.data2View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(amplitude);
            }


        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: a list of 7 gives 4, a list of 3 gives 3, and a null list
        // gives 0.
        return signals == null ? 0 : (signals.size() > 4 ? 4 : signals.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonitorOptAdapter.ViewHolder(inflater.inflate(R.layout.item_monitor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions stay below getItemCount, so only the first four signals are ever bound.
        bindItem(signals.get(position), holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView stockNameView;
        TextView typeView;
        AutoSizeTextView data1View;
        AutoSizeTextView data2View;
        LinearLayout dataLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view was inflated with the parent, so it carries RecyclerView.LayoutParams; each
            // holder sets a 36 dp end margin on them.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMarginEnd(DensityUtils.dp2px(36));
            timeView = itemView.findViewById(R.id.tv_time);
            stockNameView = itemView.findViewById(R.id.tv_stock_name);
            typeView = itemView.findViewById(R.id.tv_type);
            data1View = itemView.findViewById(R.id.tv_data_1);
            data2View = itemView.findViewById(R.id.tv_data_2);
            dataLayout = itemView.findViewById(R.id.ll_data);

            // The time and name always use the default text color; the type and data colors are
            // set per item in bindItem.
            timeView.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
            stockNameView.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));

        }


    }

}
