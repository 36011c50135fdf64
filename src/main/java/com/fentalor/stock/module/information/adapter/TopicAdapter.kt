/*
 * RecyclerView adapter that shows a fixed list of Topic items and opens a web page for a topic
 * when its row is tapped. The click handler reads the holder's adapter position at tap time and
 * builds the page path from that topic's topic_id.
 */
package com.fentalor.stock.module.information.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.information.api.response.Topic
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.HttpDomainPath

class TopicAdapter(
  private val context: Context,
  private val topics: List<Topic>,
  private val itemConsumer: Consumer<Topic>?
) : RecyclerView.Adapter<TopicHolder>() {
  override fun getItemCount(): Int {
    return topics.size
  }

  override fun onBindViewHolder(holder: TopicHolder, i: Int) {
    holder.bind(topics[i])
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): TopicHolder {
    val v = LayoutInflater.from(context)
      .inflate(R.layout.item_topic, parent, false)
    val topicHolder = TopicHolder(itemConsumer, v)
    // Opens the topic detail web page
    v.setOnClickListener {
      // getOrNull turns a position with no matching item, such as -1 while the row is detached,
      // into null, so the tap does nothing.
      val topic = topics.getOrNull(
        topicHolder.getAdapterPosition()
      )
      if (topic != null) {
        // Example: a topic_id of "42" gives "/hqzx/smart/topic.html#/detail/42", which buildWebUrl
        // then turns into the full URL.
        val url = String.format(
          "/hqzx/smart/topic.html#/detail/%s",
          topic.topic_id
        )
        CommonWebViewActivity.start(
          context,
          "",
          HttpDomainPath.buildWebUrl(url)
        )
      }
    }
    return topicHolder
  }
}
