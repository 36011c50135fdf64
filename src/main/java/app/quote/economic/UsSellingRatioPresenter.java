/*
 * Turns a selling-ratio response into chart entries for a UsSellingEconomicView, whose main chart
 * is a CandleChart2. addData drops null or empty responses, stores the price base on the view and
 * queues updateChartData on a single compute thread. That method merges entries into the view's
 * node map by date under the map's lock, builds the main and selling-ratio charts from a copy of
 * every entry, and posts refreshChart to the view. A date already in the map is overwritten by the
 * newer entry.
 */
package app.quote.economic;

import economic.chart.CandleChart2;
import economic.chart.ChartIndicator;

import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.module.quote.view.economic.UsSellingEconomicView;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

public class UsSellingRatioPresenter {
    private final UsSellingEconomicView usEconomicView;

    public UsSellingRatioPresenter(UsSellingEconomicView usEconomicView){
        this.usEconomicView = usEconomicView;
    }

    private void updateChartData(SellingRatioResponse data) {
        List<EconomicEntry> nodes = toNodes(data);

        List<EconomicEntry> mNodes;
        // The map is locked for the merge and the copy together; chart building then uses the copy
        // so the lock is held briefly.
        synchronized (usEconomicView.mNodeMap) {
            for (int i = 0; i < nodes.size(); i++) {
                EconomicEntry node = nodes.get(i);
                usEconomicView.mNodeMap.put(node.date, node);
            }
            mNodes = new ArrayList<>(usEconomicView.mNodeMap.values());
        }

        if (mNodes.size() == 0) {
            return;
        }

        CandleChart2 chart = usEconomicView.buildMainCandleChart(mNodes);
        ChartIndicator techChart = usEconomicView.buildSellingRatioTechChart(mNodes);

        // Only refreshData is posted; both charts are already built on the compute thread.
        usEconomicView.post(() -> refreshChart(mNodes, chart, techChart));
    }


    private void refreshChart(List<EconomicEntry> nodes, CandleChart2 chart, ChartIndicator techChart) {
        usEconomicView.refreshData(nodes,chart,techChart);
    }

    public void addData(SellingRatioResponse response) {
        EconomicUtils.logVerbose("EconomicView", "addData items = " + response);
        if (response == null) {
            return;
        }
        if (response.getList() == null || response.getList().size() == 0) return;
        // Set on the calling thread before the queued update runs.
        usEconomicView.mPriceBase = response.getPriceBase();
        EconomicUtils.logVerbose("EconomicView","items length = " + response.getList().size());
        SingleManager.getThreadPool().executeInComputeSingle(() -> updateChartData(response));
    }

    /**
     * Creates one entry per list item with the response's price base; it needs a non-null list,
     * which addData ensures.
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
