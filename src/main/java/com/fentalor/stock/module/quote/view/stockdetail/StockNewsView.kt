/*
 * Shows stock news titles in a rotating marquee and opens a headline's detail page when it is
 * tapped. Lists arrive through onChanged and go to the marquee factory that the constructor
 * builds. A close button hides the view and saves the closing time under key_news_close.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockEventBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.web.InfoDetailActivity
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse

/**
 * 行情详情，新闻view
 */
class StockNewsView : ConstraintLayout, Observer<StockMarqueeNewsResponse?> {

    /**
     * First accessed in the constructor when the icon is set, so the layout exists before
     * initMarquee runs.
     */
    private val binding: ViewStockEventBinding by lazy {
        ViewStockEventBinding.inflate(LayoutInflater.from(context), this)
    }
    private var _viewModel: StockDetailViewModel? = null
    var viewModel: StockDetailViewModel?
    set(value){
        _viewModel = value
    }
    get() = _viewModel
    /**
     * Set by initMarquee from the constructor; parseData depends on it, since it writes into this
     * factory.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, StockMarqueeNewsResponse.ListBean>

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding.stockEventIc.setImageResource(R.drawable.ic_stock_news)
        initMarquee()
        binding.eventCloseIv.setOnClickListener {
            visibility = View.GONE
            SettingsPrefs.getSettingsPrefs().saveLong(
                "key_news_close",
                System.currentTimeMillis()
            )
        }
    }

    private fun initMarquee() {
        // The interval is in milliseconds, so each headline shows for five seconds.
        binding.marqueeStockEvent.setFlipInterval(5000)
        marqueeFactory = object : MarqueeFactory<View, StockMarqueeNewsResponse.ListBean>(context) {
            override fun generateMarqueeItemView(p0: StockMarqueeNewsResponse.ListBean?): View {
                return createItemView(p0)
            }

            protected fun createItemView(bean: StockMarqueeNewsResponse.ListBean?): View {
                // Inflated against the marquee for layout params but not attached here; a null
                // entry keeps the layout's default text.
                val inflateView = LayoutInflater.from(this@StockNewsView.context).inflate(R.layout.marquee_stock_event, binding.marqueeStockEvent, false)
                if (bean != null) {
                    val eventName = inflateView.findViewById<TextView>(R.id.stock_event_name)
                    eventName.text = bean.title
                }
                return inflateView
            }
        }
        @Suppress("UNCHECKED_CAST")
        val marqueeView = binding.marqueeStockEvent as MarqueeView<View, StockMarqueeNewsResponse.ListBean>
        marqueeView.setMarqueeFactory(marqueeFactory)
        marqueeView.setOnItemClickListener { _, bean, _ ->
            //跳资讯详情
            jumpDetail(bean!!)
        }
    }

    private fun jumpDetail(bean: StockMarqueeNewsResponse.ListBean) {
        // Navigation starts only from an Activity context; otherwise a tap does nothing.
        if (context is Activity) {
            InfoDetailActivity.startWithSource(context, "", 1, bean.news_id, null, "info_stock")
        }
    }

    /**
     * A null response or an empty list leaves the current headlines unchanged. One entry stops
     * rotation, and two or more start it.
     */
    private fun parseData(response: StockMarqueeNewsResponse ?) {
        response?.let {
            if (it.list.isNullOrEmpty()){
                return
            }
            marqueeFactory.setData(it.list)
            if (it.list.size > 1){
                binding.marqueeStockEvent.startFlipping()
            }else{
                binding.marqueeStockEvent.stopFlipping()
            }
        }
    }

    override fun onChanged(value: StockMarqueeNewsResponse?) {
        parseData(value)
    }

}
