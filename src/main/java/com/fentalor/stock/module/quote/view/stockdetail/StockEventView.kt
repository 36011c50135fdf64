/*
 * Shows a stock's event tips as a marquee that flips through the notes of an EventTipResponse, and
 * lets the user open or dismiss each note. As an Observer, each onChanged passes the response to
 * parseData, which loads the note list into the marquee factory and flips only when there is more
 * than one note. A page-change listener keeps currentIndex on the visible note. The close button
 * uses that index to report the closure through the view model, remove the note, and write the
 * edited response back into the live data. The caller must set viewModel before clicks have any
 * effect.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockEventBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.model.http.api.event.request.EventCLoseRequest
import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.gongwen.marqueen.util.OnPageChangedListener

class StockEventView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), Observer<EventTipResponse?> {

    /**
     * Index of the note on screen; the page-change listener sets it and parseData resets it to 0
     * on new data, so the close button targets the visible note.
     */
    private var currentIndex = 0
    private val binding = ViewStockEventBinding.inflate(LayoutInflater.from(context), this)
    var viewModel: StockDetailViewModel? = null
    private lateinit var marqueeFactory: MarqueeFactory<View, EventTipResponse.ListBean>

    init {
        initMarquee()
        binding.eventCloseIv.setOnClickListener {
            viewModel?.eventTipLiveData?.value?.let { data ->
                val bean = data.noteList?.getOrNull(currentIndex)
                bean?.let {
                    viewModel?.closeEventTip(
                        EventCLoseRequest(
                            viewModel?.stock?.id,
                            it.eventId
                        )
                    )
                    // The note is removed only after the close request is sent, and the removal
                    // edits the same list object that the live data's value holds.
                    data.noteList.removeAt(currentIndex)
                    // Assigning the same object again notifies the live data's observers, so they
                    // see the shorter list.
                    viewModel?.eventTipLiveData?.value = data
                    // The view hides only once the last note is closed, and parseData never sets
                    // it visible again.
                    if (data.noteList.isEmpty()) {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initMarquee() {
        binding.marqueeStockEvent.setFlipInterval(5000)
        // The factory builds one item view per note and inflates it against the marquee without
        // attaching it.
        marqueeFactory = object :
            MarqueeFactory<View, EventTipResponse.ListBean>(context) {
            override fun generateMarqueeItemView(d: EventTipResponse.ListBean?): View {
                return createMarqueeView(d)
            }

            private fun createMarqueeView(d: EventTipResponse.ListBean?): View {
                val view: View = LayoutInflater.from(context)
                    .inflate(
                        R.layout.marquee_stock_event,
                        binding.marqueeStockEvent,
                        false
                    )
                // A null note still yields an inflated view, just without text or tag.
                d?.let {
                    view.findViewById<TextView>(R.id.stock_event_name).text = it.eventContent
                    view.tag = it.eventId
                }
                return view
            }
        }
        val marqueeView = binding.marqueeStockEvent as MarqueeView<View, EventTipResponse.ListBean>
        marqueeView.setMarqueeFactory(marqueeFactory)
        marqueeView.setOnPageChangedListener(object :
            OnPageChangedListener<View, EventTipResponse.ListBean> {
            override fun onPageChanged(view: View?, data: EventTipResponse.ListBean?, position: Int) {
                currentIndex = position
            }

            override fun onPageChanging(view: View?, data: EventTipResponse.ListBean?, position: Int) {
            }
        })
        marqueeView.setOnItemClickListener { _, bean, _ ->
            jumpDetail(bean)
        }
    }

    private fun jumpDetail(bean: EventTipResponse.ListBean) {
        // The page opens only when the context is an Activity; otherwise the click does nothing.
        // With no view model, String.format writes the literal null as the stock id.
        if (context is Activity) {
            val stockId = viewModel?.stock?.id
            val url =
                String.format("/hqzx/news/event-reminder.html?stock=%s&eventId=%s", stockId, bean.eventId)
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(url))
        }
    }

    private fun parseData(it: EventTipResponse?) {
        it?.let {
            // A null response or an empty note list leaves the marquee showing what it had before.
            if (!it.noteList.isNullOrEmpty()) {
                marqueeFactory.setData(it.noteList)
                currentIndex = 0
                // With a single note, flipping stops so that the one page stays still.
                if (it.noteList.size > 1) {
                    binding.marqueeStockEvent.startFlipping()
                } else {
                    binding.marqueeStockEvent.stopFlipping()
                }
            }
        }
    }

    override fun onChanged(value: EventTipResponse?) {
        parseData(value)
    }
}
