/*
 * Lists ETFs related to the stock shown in an enclosing stock-detail screen, reusing the generic
 * rank list for loading and display. getBundleData finds the nearest StockDetailFragment ancestor,
 * reads the stock from its shared view model and turns it into list arguments before handing
 * control to the superclass. onViewCreated then shows an ETF header titled by market, which links
 * to a web page, and refreshData simply reloads the list.
 */
package com.fentalor.stock.module.quote.stockquote

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.StockRankListFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.HttpDomainPath
import com.yx.quote.domainmodel.model.constant.ConstCode

class ETFRankFragment : StockRankListFragment(), Refreshable {

    override fun refreshData() {
        loadData()
    }

    override fun getBundleData() {
        var prefFragment: Fragment? = this
        // The walk starts at this fragment's parent and climbs until it reaches a
        // StockDetailFragment or runs out of ancestors.
        do {
            prefFragment = prefFragment?.parentFragment
        } while (prefFragment != null && prefFragment !is StockDetailFragment)
        // If there is no such ancestor, the view model stays null and an empty bundle is still
        // passed on.
        val viewModel = if (prefFragment != null) {
            ViewModelProvider(prefFragment).get(
                StockDetailViewModel::class.java
            )
        } else null
        val bundle = Bundle()
        viewModel?.stock?.also {
            bundle.putString("key_market", it.market)
            // The order of the branches matters. An hk stock coded HSTECH matches its own branch
            // before the generic hk branch, which maps every other hk stock to the HSI ETF code. A
            // US index stock gets "IndexEtf_" plus its code, and every other stock falls back to
            // the second-constituent code.
            bundle.putString(
                "platecode",
                when {
                    it.code == "HSCEI" -> ConstCode.getEtfStocksCode("HSCEI")
                    it.code == "HSTECH" -> ConstCode.getEtfStocksCode("HSTECH")
                    it.market == "hk" -> ConstCode.getEtfStocksCode("HSI")
                    it.isUSStock && it.isIndexStock -> "IndexEtf_${it.code}"
                    else -> ConstCode.getEtfSecondConsCode("EBK00102")
                }
            )
            bundle.putString("stockid", it.id)
        }

        // The bundle is applied before the superclass's getBundleData runs.
        initialization(bundle)
        super.getBundleData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is true only for the us market, and it is set before super.onViewCreated so the
        // superclass already sees it.
        isLoaded = arguments?.getString("key_market") == "us"
        super.onViewCreated(view, savedInstanceState)
        // Markets other than hk, hs and us get an empty title, so the label reads " ETF".
        val title = when (arguments?.getString("key_market")) {
            "hk" -> ResourceUtils.getString(R.string.hk_stock)
            "hs" -> ResourceUtils.getString(R.string.hs_stock)
            "us" -> ResourceUtils.getString(R.string.us_stock)
            else -> ""
        }
        view.findViewById<View>(R.id.layout_about_etf).apply {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_market_etf).text = "$title ETF"
            findViewById<View>(R.id.image_about_etf).setOnClickListener {
                // Opens the ETF generator page with an empty title.
                CommonWebViewActivity.start(
                    requireContext(),
                    "",
                    HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=ETF01&intel_source=1")
                )
            }
        }
    }

}
