/*
 * Turns a GGT hold-ratio response into chart entries and hands them to an EconomicView. addData
 * checks the response on the caller's thread, stores its price base on the view and queues
 * updateChartData on a single compute thread. That method merges the new entries into the view's
 * shared node map under the map's lock, builds the main and tech charts from a copy, and posts
 * refreshChart to the view. Entries with the same date replace earlier ones, so the chart shows
 * the merged history.
 */
package app.quote.economic;

import economic.chart.CandleChart;
import economic.chart.ChartIndicator;

import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

public class GgtHoldPresenter {
    private final EconomicView economicView;

    public GgtHoldPresenter (EconomicView economicView){
        this.economicView = economicView;
    }

    private void updateChartData(GGTHoldRatioResponse response) {
        List<EconomicEntry> nodes = toNodes(response);

        List<EconomicEntry> mNodes;
        // The lock keeps the merge and the copy together, so concurrent updates can't interleave;
        // chart building works on the copy outside the lock.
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

        // Charts are built on the compute thread; only refreshData goes through post.
        economicView.post(() -> refreshChart(mNodes, chart,techChart));
    }


    private void refreshChart(List<EconomicEntry> nodes, CandleChart chart,ChartIndicator techChart) {
        economicView.refreshData(nodes,chart,techChart);
    }

    public void addData(GGTHoldRatioResponse response) {
        EconomicUtils.logVerbose("EconomicView", "addData items = " + response);
        if (response == null) {
            return;
        }
        if (response.getList() == null || response.getList().size() == 0) return;
        // Set on the calling thread before the queued update runs.
        economicView.mPriceBase = response.getPriceBase();
        EconomicUtils.logVerbose("EconomicView","items length = " + response.getList().size());
        SingleManager.getThreadPool().executeInComputeSingle(() -> updateChartData(response));
    }

    /**
     * Builds one entry per list item, each given the response's price base; a null list would
     * throw here, so addData filters it first.
     */
    public List<EconomicEntry> toNodes(GGTHoldRatioResponse response) {
        List<EconomicEntry> nodes = new ArrayList<>();
        for (int i = 0; i < response.getList().size(); i++) {
            EconomicEntry node = new EconomicEntry(response.getList().get(i) , response.getPriceBase());
            nodes.add(node);
        }
        return nodes;
    }

}
