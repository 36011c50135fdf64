/*
 * Shows a list of SignalNotification rows in a RecyclerView, inflating item_monitor_list once for
 * each view holder it creates. onBindViewHolder hands each row to bindSignal, which fills in the
 * time, stock name and signal name and tints the signal name and both data cells with the row's
 * color. bindSignal then parses the describe JSON into SignalData and picks what the two data
 * cells show from the signal id. A tap on a row, throttled to one per 500 ms, opens
 * StockDetailActivity for the row's stock code. The list is stored as passed, not copied.
 */
package com.fentalor.stock.module.quote.monitor.adapter;

import ui.clicks.RxViewClicks;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalData;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;
import kotlin.Unit;

public class MonitorSignalAdapter extends RecyclerView.Adapter<MonitorSignalAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    private List<SignalNotification> signals;

    public MonitorSignalAdapter(Context context, List<SignalNotification> signals) {
        this.context = context;
        this.signals = signals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_monitor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below getItemCount as long as the list has not changed since the adapter was
        // last notified.
        SignalNotification signalNotification = signals.get(position);
        bindSignal(signalNotification, holder, position);
    }

    @Override
    public int getItemCount() {
        return signals == null ? 0 : signals.size();
    }

    /**
     * The position argument is not read here; the click handler captures this row's signal
     * instead.
     */
    private void bindSignal(final SignalNotification signal, ViewHolder viewHolder, int position) {
        final int signalId = signal.getSignalId();

        // throttleFirst lets the first tap through and drops any further taps in the next 500 ms,
        // so a double tap starts the detail screen once.
        RxViewClicks.clicks(viewHolder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        openStockDetail(clickEvent);
                    }

                    // super.onNext runs first. The code is then split into its first two
                    // characters and the rest, which become the two SecuID parts: "XY1234" gives
                    // "XY" and "1234". A null code, or one of two characters or fewer, starts
                    // nothing.
                    public void openStockDetail(Unit clickEvent) {
                        super.onNext(clickEvent);

                        String code = signal.getStockCode();
                        if (code != null && code.length() > 2) {
                            SecuID secuID = new SecuID(code.substring(0, 2), code.substring(2));
                            StockDetailActivity.startActivity(context, secuID);
                        }
                    }
                });
        // The same color value goes through StockUiUtils.getPriceTextColor for the signal name and
        // both data cells.
        int color = signal.getColor();
        // Only hour, minute and second are shown, so the date of the signal is not visible in the
        // row.
        viewHolder.timeView.setText(DateUtil.getStrTimeFormat(signal.getUnixTime(), "HH:mm:ss"));
        viewHolder.stockNameView.setText(signal.getStockName());
        viewHolder.typeView.setText(signal.getSignalName());
        viewHolder.typeView.setTextColor(StockUiUtils.getPriceTextColor(color));
        viewHolder.data1View.setTextColor(StockUiUtils.getPriceTextColor(color));
        viewHolder.data2View.setTextColor(StockUiUtils.getPriceTextColor(color));

        // A null or empty describe skips parsing. A malformed one makes fromJson throw, and
        // nothing here catches it.
        final SignalData signalData;
        String describe = signal.getDescribe();
        if (!TextUtils.isEmpty(describe)) {
            signalData = SingleManager.getGson().fromJson(describe, SignalData.class);
        } else {
            signalData = null;
        }
        // Without data both cells are hidden and the method returns early; the click handler
        // subscribed above still applies.
        if (signalData == null) {
            viewHolder.data1View.setVisibility(View.GONE);
            viewHolder.data2View.setVisibility(View.GONE);
            return;
        }

        // Every branch below sets the visibility of both cells, because a recycled holder keeps
        // whatever visibility the row it showed before left behind. A cell whose chosen value is
        // null or empty is hidden.
        String amplitude = signalData.getAmplitude();
        String price = signalData.getPrice();
        String tradePrice = signalData.getTradePrice();
        String lots = signalData.getLots();
        String multiple = signalData.getMultiple();
        // 按信号类型决定两个数据栏显示的内容
        switch (signalId) {
            // Ids 1 and 2 put amplitude in the first cell and price in the second; with a
            // non-empty amplitude and an empty price, only the first cell shows.
            case 1:
            case 2:
                viewHolder.data1View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE :
                        View.VISIBLE);
                viewHolder.data1View.setText(amplitude);
                viewHolder.data2View.setVisibility(!TextUtils.isEmpty(price) ? View.VISIBLE :
                        View.GONE);
                viewHolder.data2View.setText(price);
                break;
            // Ids 3 and 4 show amplitude only; the second cell is hidden whatever price holds.
            case 3:
            case 4:
                viewHolder.data1View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE :
                        View.VISIBLE);
                viewHolder.data1View.setText(amplitude);
                viewHolder.data2View.setVisibility(View.GONE);
                break;
            // Ids 5 and 6 show lots, then tradePrice.
            case 5:
            case 6:
                viewHolder.data1View.setVisibility(TextUtils.isEmpty(lots) ? View.GONE :
                        View.VISIBLE);
                viewHolder.data1View.setText(lots);
                viewHolder.data2View.setVisibility(!TextUtils.isEmpty(tradePrice) ? View.VISIBLE :
                        View.GONE);
                viewHolder.data2View.setText(tradePrice);
                break;
            // Ids 7 to 9 show multiple, then amplitude.
            case 7:
            case 8:
            case 9:
                viewHolder.data1View.setVisibility(TextUtils.isEmpty(multiple) ? View.GONE :
                        View.VISIBLE);
                viewHolder.data1View.setText(multiple);
                viewHolder.data2View.setVisibility(!TextUtils.isEmpty(amplitude) ? View.VISIBLE :
                        View.GONE);
                viewHolder.data2View.setText(amplitude);
                break;
            // Any other id, including 0 when none was set, shows price then amplitude, the reverse
            // order of ids 1 and 2.
            default:
                viewHolder.data1View.setVisibility(TextUtils.isEmpty(price) ? View.GONE :
                        View.VISIBLE);
                viewHolder.data1View.setText(price);
                viewHolder.data2View.setVisibility(!TextUtils.isEmpty(amplitude) ? View.VISIBLE :
                        View.GONE);
                viewHolder.data2View.setText(amplitude);
                break;
        }
    }

    /**
     * Looks up the row's child views by id once for each inflated view, so binding does not search
     * the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView stockNameView;
        TextView typeView;
        AutoSizeTextView data1View;
        AutoSizeTextView data2View;
        LinearLayout dataLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            stockNameView = itemView.findViewById(R.id.tv_stock_name);
            typeView = itemView.findViewById(R.id.tv_type);
            data1View = itemView.findViewById(R.id.tv_data_1);
            data2View = itemView.findViewById(R.id.tv_data_2);
            dataLayout = itemView.findViewById(R.id.ll_data);
        }
    }
}
