/*
 * Binds one Topic to a list row: title, optional tag icon, an optional two-option vote, up to two
 * comment previews, a comment-count label and up to two stock chips that open a stock detail
 * screen. The vote listener is wired once in init. Each bind call sets the visibility of every
 * optional view on every branch, so a recycled row never keeps state from an earlier topic. The
 * vote block and the second comment share one rule: a vote with exactly two items hides the second
 * comment.
 */
package com.fentalor.stock.module.information.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.module.information.api.response.Topic
import com.fentalor.stock.module.information.api.response.TopicStock
import com.fentalor.stock.module.information.api.response.Vote
import com.fentalor.stock.module.information.views.TopicVoteView
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.FlowLayout
import com.fentalor.stock.views.TagFlowLayout
import com.fentalor.stock.views.adapter.TagFlowAdapter
import com.yx.basic.common.Global
import com.yx.basic.utils.Utils
import java.util.Locale

/**
 * View references are looked up once per holder and reused across bind calls.
 */
class TopicHolder constructor(voteListener: Consumer<*>?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.topic_title)
    private val commentAllView = itemView.findViewById<TextView>(R.id.topic_comment_all)
    private val topicIcon = itemView.findViewById<ImageView>(R.id.iv_topic_icon)
    private val voteView = itemView.findViewById<TopicVoteView>(R.id.topic_vote)
    private val commentGroup1 = itemView.findViewById<Group>(R.id.topic_group_comment_1)
    private val commentGroup2 = itemView.findViewById<Group>(R.id.topic_group_comment_2)
    private val commentTitle1 = itemView.findViewById<TextView>(R.id.topic_comment_title_1)
    private val commentIcon1 = itemView.findViewById<ImageView>(R.id.topic_comment_icon_1)
    private val commentTitle2 = itemView.findViewById<TextView>(R.id.topic_comment_title_2)
    private val commentIcon2 = itemView.findViewById<ImageView>(R.id.topic_comment_icon_2)
    private val quoteContainer = itemView.findViewById<TagFlowLayout>(R.id.topic_quote_container)

    init {
        // The listener arrives as Consumer<*> and is cast to Consumer<String>, so callers must
        // pass a consumer that accepts String values.
        voteView.voteListener = voteListener as Consumer<String>?
    }

    fun bind(topic: Topic) {
        val tagAddr = topic.tag?.tag_addr
        titleView.text = topic.topic_title
        // TextUtils.isEmpty treats both a null and an empty tag address as no icon.
        if (TextUtils.isEmpty(tagAddr)) {
            topicIcon.visibility = View.GONE
        } else {
            topicIcon.visibility = View.VISIBLE
            // The topic placeholder drawable shows until the image loads.
            Glide.with(itemView.context).load(tagAddr).placeholder(R.drawable.ic_topic_icon).into(topicIcon)
        }

        val vote: Vote? = topic.vote
        if (vote == null) {
            voteView.visibility = View.GONE
        } else {
            // A null vote_item list counts as zero items, so the vote stays hidden. It is shown
            // only with exactly two items, for example hidden with three.
            val voteCount = vote.vote_item?.size ?: 0
            if (voteCount == 2) {
                voteView.visibility = View.VISIBLE
                voteView.setData(vote, topic.topic_id)
            } else {
                voteView.visibility = View.GONE
            }
        }

        // getOrNull yields null for a missing list or a missing index, so an empty comment list
        // hides the first group.
        val firstComment = topic.comment?.getOrNull(0)
        if (firstComment == null) {
            commentGroup1.visibility = View.GONE
        } else {
            commentGroup1.visibility = View.VISIBLE
            commentTitle1.text = firstComment.content
            GlideUtil.loadUrlOrDefault(itemView.context, firstComment.head_image, commentIcon1, R.drawable.ic_mine_avatar_default)
        }

        var secondComment = topic.comment?.getOrNull(1)

        if (secondComment == null) {
            commentGroup2.visibility = View.GONE
        } else {
            // The count is recomputed from the same vote as above, and a null vote gives 0. For
            // example, two vote items with two comments shows only the first comment, while three
            // vote items hides the vote and shows both comments.
            val voteCount = vote?.vote_item?.size ?: 0
            val twoVote = voteCount == 2

            // The second comment is only shown when no two-option vote is displayed
            if (twoVote) {
                commentGroup2.visibility = View.GONE
            } else {
                commentGroup2.visibility = View.VISIBLE
                commentTitle2.text = secondComment.content
                GlideUtil.loadUrlOrDefault(itemView.context, secondComment.head_image, commentIcon2, R.drawable.ic_mine_avatar_default)
            }
        }

        // Language type 3 uses a label without the comment count
        if (Global.getAppLangType() == 3) {
            commentAllView.text = ResourceUtils.getString(R.string.look_at_more_comment)
        } else if (topic.comment_count == 0) {
            commentAllView.text = ResourceUtils.getFormattedString(R.string.topic_comment_all, "")
        } else {
            commentAllView.text = ResourceUtils.getFormattedString(R.string.topic_comment_all, topic.comment_count.toString())
        }

        val stockList = topic.stock_list
        if (stockList == null || stockList.isEmpty()) {
            quoteContainer.visibility = View.GONE
        } else {
            quoteContainer.visibility = View.VISIBLE
            // At most two chips are built. For example, five stocks give subList(0, 2) and one
            // stock gives subList(0, 1).
            val subCount = stockList.size.coerceAtMost(2)
            val subList = stockList.subList(0, subCount)
            quoteContainer.setAdapter(object : TagFlowAdapter<TopicStock>(subList) {
                override fun getView(parent: FlowLayout, position: Int, stock: TopicStock): View {
                    return createStockView(parent, position, stock)
                }

                private fun createStockView(parent: FlowLayout, position: Int, bean: TopicStock): View {
                    // Inflating against quoteContainer with attachToRoot false lets the view get
                    // that container's layout params, which are then cast to MarginLayoutParams.
                    val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_topic_stock, quoteContainer, false)
                    val margin = view.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the last chip gets no end margin. With two chips, the first gets 8dp
                    // and the second gets 0. With one chip, it gets 0.
                    margin.marginEnd = if (position != subCount - 1) DensityUtils.dp(8f) else 0
                    view.layoutParams = margin

                    val nameView = view.findViewById<TextView>(R.id.stock_name_tv)
                    val codeView = view.findViewById<TextView>(R.id.stock_code_tv)
                    val chgView = view.findViewById<TextView>(R.id.stock_chg_tv)

                    nameView.text = bean.name
                    // The market is uppercased with the default locale. For example, symbol ABC
                    // and market us give "(ABC.US)".
                    codeView.text = "(${bean.symbol}.${bean.market.uppercase(Locale.getDefault())})"
                    // The text uses pctchng divided by 100, while the colour below is chosen from
                    // the undivided pctchng.
                    chgView.text = "${Utils.reBuildNumWidthSign(2, bean.pctchng.div(100))}%"
                    chgView.setTextColor(StockUiUtils.getPriceTextColor(bean.pctchng))
                    return view
                }
            })
            // Clicks index the full stockList rather than subList. Since only positions 0 and 1
            // exist as chips, both refer to the same items.
            quoteContainer.setOnTagClickListener { _: View, position: Int, _: FlowLayout ->
                val stock = stockList.getOrNull(position)
                if (stock != null) {
                    StockDetailActivity.startDetailByCode(itemView.context, stock.market, stock.symbol)
                }
                true
            }
        }
    }
}
