/*
 * Turns a RankInfo snapshot into the figures of a market-mood view. These are comma-formatted rise
 * and fall counts, an update-time label, and a chart model of price-change buckets plus a
 * fall/flat/rise share bar. bindRankInfo is the single entry point and the only writer of the
 * public fields. It calls initChartData to build the labelled bars once, then overwrites their
 * counts and percents in place on every later call. For "hs" the chart gains a limit-down bar at
 * the front and a limit-up bar at the end, giving eleven bars instead of nine.
 */
package com.fentalor.stock.bean.market

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.stream.bean.RankInfo

//市场情绪
class MarketOverviewBean(private val market: String) : TaggedBean() {
    var updateTime: String? = null
        private set
    var riseCount: String? = null
        private set
    var fallCount: String? = null
        private set
    var chartData: Data? = null
        private set

    //初始化分布图数据：涨跌幅区间柱状图及上涨/持平/下跌家数占比
    private fun initChartData() {
        // Bars are built only once. Later calls reuse the same objects, so bindRankInfo only
        // rewrites topText and percent.
        if (chartData != null) {
            return
        }
        val barCharts = mutableListOf<BarChart>()
        val barResList = mutableListOf(
            R.string.us_market_overview_roc_1,
            R.string.us_market_overview_roc_2,
            R.string.us_market_overview_roc_3,
            R.string.us_market_overview_roc_4,
        )
        // This insertion order must match the order of counts in bindRankInfo, where the
        // limit-down count is likewise put at index 0.
        if (market == "hs") {
            barResList.add(0, R.string.price_limit_down)
        }
        for (resId in barResList) {
            barCharts.add(
                BarChart(
                    topText = "",
                    bottomText = ResourceUtils.getString(resId),
                    change = -1,
                    percent = 0.0
                )
            )
        }
        barCharts.add(
            BarChart(
                topText = "",
                bottomText = ResourceUtils.getString(R.string.us_market_overview_roc_5),
                change = 0,
                percent = 0.0
            )
        )
        val riseResList = mutableListOf(
            R.string.us_market_overview_roc_6,
            R.string.us_market_overview_roc_7,
            R.string.us_market_overview_roc_8,
            R.string.us_market_overview_roc_9,
        )
        if (market == "hs") {
            riseResList.add(R.string.price_limit_up)
        }
        for (resId in riseResList) {
            barCharts.add(
                BarChart(
                    topText = "",
                    bottomText = ResourceUtils.getString(resId),
                    change = 1,
                    percent = 0.0
                )
            )
        }
        val segmentCharts = mutableListOf<SegmentChart>()
        segmentCharts.add(
            SegmentChart(
                change = -1,
                percent = 0.0
            )
        )
        segmentCharts.add(
            SegmentChart(
                change = 0,
                percent = 0.0
            )
        )
        segmentCharts.add(
            SegmentChart(
                change = 1,
                percent = 0.0
            )
        )
        chartData = Data(
            barChartList = barCharts,
            segmentChartList = segmentCharts
        )
    }

    //更新分布图数据
    fun bindRankInfo(info: RankInfo) {
        fallCount = Utils.addCommaForLongNum(info.fall_num.toLong())
        riseCount = Utils.addCommaForLongNum(info.rise_num.toLong())
        val rankIndex = 0
        // Only the first entry's quote time feeds the update label.
        val quoteInfo = info.getQuoteInfo(rankIndex)
        if(quoteInfo!=null){
            val quoteData = quoteInfo.quote_data
            if(quoteData!=null){
                var date: String? =
                    DateUtil.formatQuoteTimeToYYYYMMDDHHmmss(quoteData.time, "/")
                date = DateUtil.changeDateFormat(
                    date,
                    "yyyy/MM/dd HH:mm:ss",
                    "yyyy/MM/dd HH:mm:ss"
                )
                // update_date serves as a format template taking the date. For "us" a further
                // us_time string is appended after a space.
                updateTime = String.format(ResourceUtils.getString(R.string.update_date), date)+" "+(if(market=="us") ResourceUtils.getString(R.string.us_time) else "")
            }
        }
        val roc = info.details
        // Rise/fall counts and update time are already set at this point. Chart data is built or
        // refreshed only when exactly 20 change buckets arrive.
        if (roc.size != 20) {
            return
        }
        initChartData()
        //分布图百分比
        val fallNum = info.fall_num
        val drawNum = info.draw_num
        val riseNum = info.rise_num
        // Shares of the three groups. For example, 300 falling, 100 flat and 600 rising gives 0.3,
        // 0.1 and 0.6. If all three counts are zero, each share is NaN.
        val totalCount = fallNum + drawNum + riseNum
        chartData?.segmentChartList?.get(0)?.percent = fallNum * 1.0/totalCount
        chartData?.segmentChartList?.get(1)?.percent = drawNum * 1.0/totalCount
        chartData?.segmentChartList?.get(2)?.percent = riseNum * 1.0/totalCount
        //柱状图的数量
        val barCounts = mutableListOf<Int>()
        // The 20 buckets fold into four falling bars (3, 2, 2 and 3 buckets), then the flat count,
        // then four rising bars in the same pattern. This matches the nine bars built in
        // initChartData.
        barCounts.add(roc[0] + roc[1] + roc[2])
        barCounts.add(roc[3] + roc[4])
        barCounts.add(roc[5] + roc[6])
        barCounts.add(roc[7] + roc[8] + roc[9])
        barCounts.add(drawNum)
        barCounts.add(roc[10] + roc[11] + roc[12])
        barCounts.add(roc[13] + roc[14])
        barCounts.add(roc[15] + roc[16])
        barCounts.add(roc[17] + roc[18] + roc[19])
        if (market == "hs") {
            barCounts.add(0, info.limit_down_num)
            barCounts.add(info.limit_up_num)
        }
        //柱状图柱子高度的最大值
        val maxHeightInt = barCounts.maxOrNull() ?: totalCount
        //柱状图百分比
        chartData?.let {
            it.barChartList.forEachIndexed { index, barChart ->
                val count = barCounts.getOrNull(index) ?: 0
                barChart.topText = count.toString()
                barChart.percent = count * 1.0 /maxHeightInt
            }
        }
    }


    data class Data(
        val barChartList: List<BarChart>,
        val segmentChartList: List<SegmentChart>,
    )

    /**
     * change marks the group: -1 falling, 0 flat, 1 rising. percent is that group's share of all
     * counted stocks.
     */
    data class SegmentChart(
        val change: Int,
        var percent: Double,
    )

    /**
     * topText holds the bar's count as text and percent its height relative to the tallest bar.
     * bottomText is the fixed bucket label set when the bar is built.
     */
    data class BarChart(
        var topText: String,
        val bottomText: String,
        val change: Int,
        var percent: Double,
    )

}
