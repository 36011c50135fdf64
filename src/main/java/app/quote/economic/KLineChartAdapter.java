/*
 * Turns an economic history response into chart entries and hands them to an EconomicView. addData
 * drops null or empty responses, stores the price base on the view and queues updateChartData on a
 * single compute thread. That method merges the new entries into the view's node map under the
 * map's lock, builds the main candle chart and tech chart from a copy, then posts refreshChart so
 * the view refreshes with all three. An entry whose date is already present replaces the older
 * one.
 */
package app.quote.economic;

import economic.chart.CandleChart;
import economic.chart.ChartIndicator;

import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {
    private final EconomicView economicView;

    public KLineChartAdapter(EconomicView economicView){
        this.economicView = economicView;
    }

    private void updateChartData(EconomicHistoryResponse response) {
        List<EconomicEntry> nodes = toNodes(response);

        List<EconomicEntry> mNodes;
        // Merge and copy happen under the map's lock so other presenters sharing the view can't
        // interleave; the charts are built from the copy without the lock.
        synchronized (economicView.mNodeMap) {
            for (int i = 0; i < nodes.size(); i++) {
                EconomicEntry node = nodes.get(i);
                economicView.mNodeMap.put(node.date, node);
            }
            mNodes = new ArrayList<>(economicView.mNodeMap.values());
        }

        if (mNodes.size() == 0) {
            return;
        }

        CandleChart chart = economicView.buildMainCandleChart(mNodes);
        ChartIndicator techChart = economicView.buildTechChart(mNodes);

        // Only the final refresh is posted to the view; the heavier chart building stays on the
        // compute thread.
        economicView.post(() -> refreshChart(mNodes, chart,techChart));
    }


    private void refreshChart(List<EconomicEntry> nodes, CandleChart chart,ChartIndicator techChart) {
        economicView.refreshData(nodes,chart,techChart);
    }
    public void addData(EconomicHistoryResponse response) {
        EconomicUtils.logVerbose("EconomicView", "addData items = " + response);
        if (response == null) {
            return;
        }
        if (response.getList() == null || response.getList().size() == 0) return;
        // Stored on the view on the calling thread, before the queued update runs.
        economicView.mPriceBase = response.getPriceBase();
        EconomicUtils.logVerbose("EconomicView","items length = " + response.getList().size());
        SingleManager.getThreadPool().executeInComputeSingle(() -> updateChartData(response));
    }

    /**
     * Makes one entry per response item, each carrying the response's price base; it expects a
     * non-null list, which addData guarantees.
     */
    public List<EconomicEntry> toNodes(EconomicHistoryResponse response) {
        List<EconomicEntry> nodes = new ArrayList<>();
        for (int i = 0; i < response.getList().size(); i++) {
            EconomicEntry node = new EconomicEntry(response.getList().get(i) , response.getPriceBase());
            nodes.add(node);
        }
        return nodes;
    }


}
