/*
 * Keeps references to the stock detail screen's widgets so other code can reach them without
 * repeated lookups. The constructor fetches the chart, order-book, scroll view and two guide views
 * from the given root at once. Every other field starts null and only receives a value when code
 * outside this class assigns it, typically after inflating a ViewStub or finding a view later.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.view.View
import android.view.ViewStub

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.optional.views.AccountGuideView
import com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout
import com.fentalor.stock.module.quote.stockquote.views.DeepLayout
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView
import com.fentalor.stock.module.quote.stockquote.views.StallGuideView
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView
import com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView
import com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView
import com.fentalor.stock.module.quote.view.stockdetail.StockCasView
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView
import com.fentalor.stock.module.quote.view.stockdetail.StockDealView
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView
import com.fentalor.stock.module.quote.view.stockdetail.StockPankouView

class StockDetailViews(view: View) {
    private val rootView = view

    var warnStub: CrossSuspendPortLayout? = null

    /**
     * This field is non-null, so construction throws NullPointerException if the passed view has
     * no stock_chart_view. The same holds for pankouView, arcaGuide and accountGuide.
     */
    val chartView: StockChartView = view.findViewById(R.id.stock_chart_view)
    /**
     * Stub and optional view fields like this one stay null until another class sets them, so
     * readers must null-check before use.
     */
    var chartStub: ViewStub? = null
    val pankouView: StockPankouView = view.findViewById(R.id.stock_pankou_view)
    var levelStub: ViewStub? = null
    /**
     * Unlike the other eager lookups, this one is nullable, so a layout without nested_scroll_view
     * still constructs and leaves it null.
     */
    val scrollView: ObservableScrollView? = view.findViewById(R.id.nested_scroll_view)

    var detailStub: ViewStub? = null

    var warnStubAlt: ViewStub? = null
    var ipoStub: ViewStub? = null
    var greyProgress: GreyProgressView? = null
    var underlineView: View? = null
    var deepLayout: DeepLayout? = null

    var tradeStub: ViewStub? = null
    var orderStub: ViewStub? = null

    var timeStub: ViewStub? = null
    var dealView: StockDealView? = null
    var depthStub: ViewStub? = null

    val arcaGuide: StallGuideView = view.findViewById(R.id.arca_guide)
    val accountGuide: AccountGuideView = view.findViewById(R.id.v_account_guide)

    var brokerView: BrokerView? = null

    var casView: StockCasView? = null

    // Never assigned, so it always stays null.
    val fundStub: ViewStub? = null
    var newsStub: ViewStub? = null
    var extraView: View? = null

    var ipoProgress: IpoProgressView? = null
    var extraTipView: StockExtraTipView? = null
}
