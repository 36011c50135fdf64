/*
 * Turns a capital-flow K-line response into one CapitalFlowNode per time row and merges those
 * nodes into the view's node map, keyed by time. It builds the index chart and the bar chart off
 * the calling thread, then hands everything to the view through post. onKlineResponse drops null
 * or empty responses and queues buildAndPostCharts on the compute-single executor, which calls
 * parseKlines and the view's chart builders. The node map is shared with the view and is only
 * touched here while holding its own monitor.
 */
package com.fentalor.stock.module.quote.market.adapter;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse;
import com.fentalor.stock.module.quote.market.view.capital.CapitalBarChart;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowIndexChart;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.common.DomainModelDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流向 K 线响应适配器
 *
 * <p>负责将 CapitalFlowKlineResponse 解析为 CapitalFlowNode 列表，
 * 在 computeSingle 线程构建图表后再 post 到主线程，触发 view 更新。
 */
public class CapitalFlowKlineAdapter {

    /**
     * Owns the shared node map, the last price base, the chart builders and post, all of which
     * this adapter writes to or calls.
     */
    private final CapitalFlowView view;

    public CapitalFlowKlineAdapter(CapitalFlowView view) {
        this.view = view;
    }

    public void onKlineResponse(final CapitalFlowKlineResponse pKlineResponse) {
        if (pKlineResponse == null) {
            return;
        }
        // Logging happens before the emptiness check, so responses with no code list are still
        // recorded.
        YXLog.i("CapitalFlowAdapter", pKlineResponse.toString());
        if (pKlineResponse.getCodeKlineList() == null
                || pKlineResponse.getCodeKlineList().size() == 0) {
            return;
        }
        // The response is captured by the lambda, so parsing, merging and chart building all run
        // on the compute-single executor rather than the caller's thread.
        SingleManager.getThreadPool()
                .executeInComputeSingle(() -> buildAndPostCharts(pKlineResponse));
    }

    /**
     * 在 computeSingle 线程上完成图表数据构建 + 渲染数据生成，再 post 到主线程应用 UI。
     */
    private void buildAndPostCharts(CapitalFlowKlineResponse pKlineResponse) {
        // Parsing happens outside the lock, so the map is held only for the merge and the copy.
        List<CapitalFlowNode> nodeList = parseKlines(pKlineResponse);
        List<CapitalFlowNode> chartNodes;
        // Merging and snapshotting happen under the map's monitor, so they do not interleave with
        // any code that synchronizes on the same map.
        synchronized (view.mNodeMap) {
            for (CapitalFlowNode node : nodeList) {
                // A node whose time is already a key replaces the stored one, so a repeated
                // response updates rows instead of adding duplicates.
                view.mNodeMap.put(node.time, node);
            }
            // The copy lets both charts be built after the lock is released without seeing later
            // merges.
            chartNodes = new ArrayList<>(view.mNodeMap.values());
        }
        // Empty only when this response produced no rows and the map held nothing before.
        if (chartNodes.size() == 0) {
            return;
        }
        // Both charts are built here on the background thread, so the posted task only applies
        // finished data.
        CapitalFlowIndexChart indexChart = view.buildIndexChart(chartNodes);
        CapitalBarChart sharesChart = view.buildSharesChart(chartNodes);
        // The view's refresh runs through post, on the thread that handles the view's posted
        // tasks.
        view.post(() -> refreshCharts(chartNodes, indexChart, sharesChart));
    }

    private void refreshCharts(
            List<CapitalFlowNode> chartNodes,
            CapitalFlowIndexChart indexChart,
            CapitalBarChart sharesChart) {
        view.refreshData(chartNodes, indexChart, sharesChart);
    }

    /**
     * The row count comes from the first HKSCHS or HSSCHK entry. Row i then takes the i-th K-line
     * of every entry that has one, with each value divided by that entry's own price base.
     * Example: if HKSCHS has 3 K-lines and HKSCSH has 2, three nodes are returned and the third
     * keeps shSharesAmount at its default.
     */
    public List parseKlines(CapitalFlowKlineResponse pKlineResponse) {
        List<CapitalFlowNode> nodeList = new ArrayList<>();
        List<CapitalFlowKlineResponse.CodeKlineListBean> codeKlineList =
                pKlineResponse.getCodeKlineList();
        int totalCount = 0;
        // 条数取自第一个 HKSCHS 或 HSSCHK 项，其 K 线为空时为 0
        for (int i = 0; i < codeKlineList.size(); i++) {
            final String code1 = codeKlineList.get(i).getCode();
            if ("HKSCHS".equals(code1)) {
                List<CapitalFlowKlineResponse.CodeKlineListBean.KlineListBean> klines1 =
                        codeKlineList.get(i).getKlineList();
                if (Check.isNotEmpty(klines1)) {
                    totalCount = klines1.size();
                }
                break;
            }
            if ("HSSCHK".equals(code1)) {
                List<CapitalFlowKlineResponse.CodeKlineListBean.KlineListBean> klines1 =
                        codeKlineList.get(i).getKlineList();
                if (Check.isNotEmpty(klines1)) {
                    totalCount = klines1.size();
                }
                break;
            }
        }
        // One node per row index, across all codes.
        for (int i = 0; i < totalCount; i++) {
            CapitalFlowNode pNode = new CapitalFlowNode();
            for (int j = 0; j < codeKlineList.size(); j++) {
                if (!Check.isEmpty(codeKlineList.get(j).getKlineList())) {
                    // Entries shorter than the current row are skipped, so the fields they would
                    // set keep their defaults.
                    if (i < codeKlineList.get(j).getKlineList().size()) {
                        int basePrice = codeKlineList.get(j).getPriceBase();
                        // Overwritten for every entry and row, so the view ends up holding the
                        // base of the last entry processed.
                        view.mPriceBase = basePrice;
                        double priceBase = DomainModelDataUtil.priceBaseValue(basePrice);
                        CapitalFlowKlineResponse.CodeKlineListBean.KlineListBean klineListBean =
                                codeKlineList.get(j).getKlineList().get(i);
                        // Codes not listed leave the node untouched. Time is set only by HKSCHS or
                        // HSSCHK, and when both are present the one later in the list wins.
                        switch (codeKlineList.get(j).getCode()) {
                            case "HKSCHS":
                                pNode.cnSharesAmount = klineListBean.getAmount() / priceBase;
                                pNode.time = klineListBean.getTime();
                                break;
                            case "HKSCSH":
                                pNode.shSharesAmount = klineListBean.getAmount() / priceBase;
                                break;
                            case "HKSCSZ":
                                pNode.szSharesAmount = klineListBean.getAmount() / priceBase;
                                break;
                            case "HSSCHK":
                                pNode.hkSharesAmount = klineListBean.getAmount() / priceBase;
                                pNode.time = klineListBean.getTime();
                                break;
                            case "SZSCHK":
                                pNode.hkSzSharesAmount = klineListBean.getAmount() / priceBase;
                                break;
                            case "SHSCHK":
                                pNode.hkShSharesAmount = klineListBean.getAmount() / priceBase;
                                break;
                            case "000001":
                                pNode.shIndexPrice = klineListBean.getPrice() / priceBase;
                                pNode.hsiChange = klineListBean.getAmount() / priceBase;
                                break;
                            case "399001":
                                pNode.szIndexPrice = klineListBean.getPrice() / priceBase;
                                pNode.hkNetFlow = klineListBean.getAmount() / priceBase;
                                break;
                            case "HSI":
                                pNode.hsiIndexPrice = klineListBean.getPrice() / priceBase;
                                pNode.hkSharesChange = klineListBean.getAmount() / priceBase;
                                break;
                        }
                    }
                }
            }
            // Added even if no entry filled any field for this row.
            nodeList.add(pNode);
        }
        return nodeList;
    }
}
