/*
 * Turns a selling-ratio response into chart entries for an EconomicView, pairing the main candle
 * chart with the view's selling-ratio tech chart. addData rejects null or empty responses, stores
 * the price base on the view, and queues updateChartData on a single compute thread. There the
 * entries are merged into the view's node map by date under its lock, both charts are built from a
 * copy of all entries, and refreshChart is posted to the view. Later entries for a date replace
 * earlier ones.
 */
package app.quote.economic;

import economic.chart.CandleChart;
import economic.chart.ChartIndicator;

import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

public class SellingRatioPresenter {
    private final EconomicView economicView;

    public SellingRatioPresenter(EconomicView economicView){
        this.economicView = economicView;
    }

    private void updateChartData(SellingRatioResponse response) {
        List<EconomicEntry> nodes = toNodes(response);

        List<EconomicEntry> mNodes;
        // Holding the map's lock over both the merge and the copy gives a consistent snapshot even
        // if other updates touch the same map.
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
        // Uses the selling-ratio tech chart, not the general tech chart.
        ChartIndicator techChart = economicView.buildSellingRatioTechChart(mNodes);

        // The charts are built on the compute thread; refreshData runs through the view's post.
        economicView.post(() -> refreshChart(mNodes, chart,techChart));
    }


    private void refreshChart(List<EconomicEntry> nodes, CandleChart chart,ChartIndicator techChart) {
        economicView.refreshData(nodes,chart,techChart);
    }

    public void addData(SellingRatioResponse response) {
        EconomicUtils.logVerbose("EconomicView", "addData items = " + response);
        if (response == null) {
            return;
        }
        if (response.getList() == null || response.getList().size() == 0) return;
        // Written on the caller's thread before the queued update starts.
        economicView.mPriceBase = response.getPriceBase();
        EconomicUtils.logVerbose("EconomicView","items length = " + response.getList().size());
        SingleManager.getThreadPool().executeInComputeSingle(() -> updateChartData(response));
    }

    /**
     * One entry per list item, each given the same price base; the list must be non-null, which
     * addData checks.
     */
    public List<EconomicEntry> toNodes(SellingRatioResponse response) {
        List<EconomicEntry> nodes = new ArrayList<>();
        for (int i = 0; i < response.getList().size(); i++) {
            EconomicEntry node = new EconomicEntry(response.getList().get(i) , response.getPriceBase());
            nodes.add(node);
        }
        return nodes;
    }

}
