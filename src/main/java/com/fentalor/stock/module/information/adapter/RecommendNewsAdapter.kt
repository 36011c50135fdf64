/*
 * RecyclerView adapter for recommended news rows showing a title, an optional banner image, the
 * source, a relative publish time and an optional stock name and change. convert binds the whole
 * row. refreshStockChange sends payload 0x65, which equals 101, through notifyItemRangeChanged,
 * and the payload overload of convert reacts to 101 by rebinding only the stock name and change
 * text through bindStockInfo.
 */
package com.fentalor.stock.module.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalor.stock.R
import com.fentalor.stock.module.information.bean.NewsItem
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import ui.clicks.RxViewClicks
import java.util.concurrent.TimeUnit

class RecommendNewsAdapter : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_news_recommend) {


  private fun bindStockInfo(helper: BaseViewHolder, item: NewsItem) {
    val stockNameTv = helper.getView<TextView>(R.id.stock_name_tv)
    val stockChgTv = helper.getView<TextView>(R.id.stock_chg_tv)
    stockNameTv.text = item.stockName
    stockChgTv.text = item.stockChg
    // The change text is coloured from the numeric stockChgValue, not from the displayed string.
    stockChgTv.setTextColor(StockUiUtils.getPriceTextColor(item.stockChgValue))
  }

  fun refreshStockChange(position: Int, size: Int) {
    // Partial refresh for a range of rows, for example position 3 and size 5 updates rows 3 to 7
    // without rebinding titles or images.
    notifyItemRangeChanged(position, size, 0x65)
  }

  override fun convert(holder: BaseViewHolder, item: NewsItem) {

    val lineView = holder.getView<View>(R.id.news_line_view)
    lineView.visibility = View.VISIBLE
    val newsTitleTv = holder.getView<TextView>(R.id.news_title_tv)
    val newsIv = holder.getView<ImageView>(R.id.news_small_iv)
    val stockInfoLl = holder.getView<View>(R.id.stock_info_ll)
    val newsSourceTv = holder.getView<TextView>(R.id.news_source_tv)
    val newsTimeTv = holder.getView<TextView>(R.id.news_times_tv)

    // Throttled click on the stock info opens the stock detail page
    RxViewClicks.clicks(stockInfoLl)
      .throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(object : NextObserver<Unit>() {
        override fun onNext(unit: Unit) {
          super.onNext(unit)
          StockDetailActivity.startDetailBySecu(stockInfoLl.context, item.stock)
        }
      })

    // Title lines are 2 with no banner, 2 with a banner but no stock name, and 3 with both.
    if (item.bannerUrl.isNullOrEmpty()) {
      newsIv.visibility = View.GONE
      newsTitleTv.maxLines = 2
    } else {
      newsIv.visibility = View.VISIBLE
      GlideUtil.loadUrlIfAlive(newsIv.context, item.bannerUrl, UIUtil.dip2px(5f), newsIv)
      if (item.stockName.isNullOrEmpty()) {
        newsTitleTv.maxLines = 2
      } else {
        newsTitleTv.maxLines = 3
      }
    }

    // Visibility of the stock block depends on relatedStocksList, while its text comes from
    // stockName and stockChg.
    if (item.relatedStocksList.isNullOrEmpty()) {
      stockInfoLl.visibility = View.GONE
    } else {
      stockInfoLl.visibility = View.VISIBLE
    }
    newsTitleTv.text = item.titleForLang

    if (item.source.isNullOrEmpty()) {
      newsSourceTv.visibility = View.GONE
    } else {
      newsSourceTv.visibility = View.VISIBLE
    }

    newsSourceTv.text = item.source
    // createdTime is parsed with the "yyyy-MM-dd HH:mm:ss" pattern into a Date, whose millisecond
    // time is turned into the displayed publish time.
    newsTimeTv.text =
       DateUtil.getNewsPublishTime(
         DateUtil.generateDate2(
           item.createdTime,
           "yyyy-MM-dd HH:mm:ss"
         ).time
       )
    holder.setGone(R.id.aiView, true)

    bindStockInfo(holder, item)
  }

  override fun convert(holder: BaseViewHolder, item: NewsItem, payloads: List<Any>) {
    // Payloads other than 101 are ignored here, so the row keeps its previous binding.
    for (payload in payloads) {
      if (payload == 101) {
        bindStockInfo(holder, item)
      }
    }
  }

}
