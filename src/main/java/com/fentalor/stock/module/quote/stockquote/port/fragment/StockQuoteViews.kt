/*
 * A holder of nullable references to the views of a quote page, so the fragment looks them up once
 * and reaches them through fields. Five views are found when the holder is constructed. The
 * remaining eleven stub fields and ten view fields start null and are filled from outside.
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

/**
 * The views of one StockQuoteFragment page (stock_quote_common_layout inside the stock or index
 * stub). The fixed views are looked up here; each stub field holds the ViewStub until it is
 * inflated, and its view field the view that replaced it (StockQuoteFragment.initPortViews and
 * the inflate listeners fill both).
 */
class StockQuoteViews(view: View) {
    /**
     * findViewById returns null when the page has no view with that id, so each of these may be
     * null and callers must check. All fields are var so they can be replaced later.
     */
    var scrollView: ObservableScrollView? = view.findViewById(R.id.scroll_view)
    var chartView: StockChartView? = view.findViewById(R.id.stock_chart_view)
    var pankouView: StockPankouView? = view.findViewById(R.id.stock_pankou_view)
    var stallGuideView: StallGuideView? = view.findViewById(R.id.arca_guide)
    var accountGuide: AccountGuideView? = view.findViewById(R.id.v_account_guide)

    /**
     * Everything from here down is null until assigned, so each reader has to handle null. Nothing
     * here tracks whether a stub has been inflated.
     */
    var tradeStub: ViewStub? = null
    var portLayout: CrossSuspendPortLayout? = null
    var detailStub: ViewStub? = null
    var extraTipView: StockExtraTipView? = null
    var levelStub: ViewStub? = null
    var ipoProgress: IpoProgressView? = null
    var ipoStub: ViewStub? = null
    var greyProgress: GreyProgressView? = null
    var timeStub: ViewStub? = null
    var dealView: StockDealView? = null
    var warnStub: ViewStub? = null
    var brokerView: BrokerView? = null
    var deepStub: ViewStub? = null
    var deepLayout: DeepLayout? = null
    var cashFlowStub: ViewStub? = null
    var extraView: View? = null
    var newsStub: ViewStub? = null
    var casView: StockCasView? = null
    var depthStub: ViewStub? = null
    var underlineView: View? = null
    var extraStub: ViewStub? = null
}
