/*
 * Binds every kind of search result to its own row layout, colours the current search keyword
 * inside the displayed text, and passes row and like-icon taps to one listener. The init block
 * pairs each result class with a layout and a fill routine. Each fill routine writes the item's
 * fields into that row's views through the IViewInjector and then attaches the click handlers.
 * Most text goes through highlightKeyword, which reads the keyword field at bind time. Because of
 * that, setKeyword has to run before rows are bound for the new term to show.
 */
package com.fentalor.stock.module.quote.search.adpter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.fentalor.stock.R
import com.fentalor.stock.module.information.views.TextViewUtils
import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.fentalor.stock.module.quote.search.bean.SearchItemTitle
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.SpreadTableUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.YLCircleImageView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.DateUtil

import java.util.regex.Matcher
import java.util.regex.Pattern

import searchitem.DividerItem
import searchitem.FooterItem
import searchitem.SearchItem

/**
 * All clicks from every row type go to the single listener given here; this class holds no
 * selection or like state of its own.
 */
class SearchResultAdapter(private val listener: OnSearchItemListener) : SlimAdapter() {
    //搜索标识
    private var keyword: String? = null

    /**
     * The footer and divider rows are registered with empty binders, so they only show their
     * static layouts.
     */
    init {
        register(R.layout.search_footer_layout, FooterItem::class.java) { _, _ ->

        }
        register(R.layout.search_item_title, SearchItemTitle::class.java, { data, injector ->
            fillTitle(data, injector)
        })
        register(R.layout.search_item_symbol, SearchResponse.SymbolBean::class.java, { data, injector ->
            fillSymbol(data, injector)
        })
        register(R.layout.search_item_strategy, SearchResponse.StrategyBean::class.java, { data, injector ->
            fillStrategy(data, injector)
        })
        register(R.layout.search_item_etf, SearchResponse.OtcFundBean::class.java, { data, injector ->
            fillEtf(data, injector)
        })
        register(R.layout.search_item_news, SearchResponse.NewsBean::class.java, { data, injector ->
            fillNews(data, injector)
        })
        register(R.layout.search_item_live, SearchResponse.LiveBean::class.java, { data, injector ->
            fillLive(data, injector)
        })
        register(R.layout.search_item_post, SearchResponse.PostBean::class.java, { data, injector ->
            fillPost(data, injector)
        })
        register(R.layout.search_item_user, SearchResponse.UserBean::class.java, { data, injector ->
            fillUser(data, injector)
        })
        register(R.layout.search_item_help, SearchResponse.HelpBean::class.java, { data, injector ->
            fillHelp(data, injector)
        })
        register(R.layout.search_item_question, SearchResponse.Question::class.java, { data, injector ->
            fillQuestion(data, injector)
        })
        //占位space
        register(R.layout.search_item_space, DividerItem::class.java) { _, _ ->

        }

    }

    /**
     * This only stores the value and triggers no rebind, so rows already on screen keep their old
     * highlighting until they are bound again.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    private fun fillStrategy(item: SearchResponse.StrategyBean, injector: IViewInjector) {
        injector.text(R.id.tv_strategy_name, highlightKeyword(item.name))
        injector.text(R.id.tv_strategy_desc, highlightKeyword(item.brief))
        injector.itemView().setOnClickListener {
            // The injector is passed along so the listener can reach the tapped row's views.
            listener.onItemClick(item, injector)
        }
    }

    private fun fillQuestion(item: SearchResponse.Question, injector: IViewInjector) {
        injector.text(R.id.tvContent, highlightKeyword(item.content))

        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }

    }

    private fun fillPost(item: SearchResponse.PostBean, injector: IViewInjector) {
        val tvTitle = injector.findViewById<TextView>(R.id.tv_title)
        // Type 5 posts show their content as linkified HTML, clamped to three lines and not
        // keyword-highlighted, in the title view. The separate content view is hidden for them.
        if (item.postType == 5) {
            //互动帖子
            tvTitle.text = SpreadTableUtils.linkifyHtml(item.content)
            TextViewUtils.ellipsizeAfterLines(tvTitle, 3)
            injector.visibility(R.id.tv_content, View.GONE)
        } else {
            tvTitle.text = highlightKeyword(item.title)
            // VISIBLE is set again here so that a content view hidden earlier by the type 5 branch
            // does not stay hidden when this view shows another post.
            injector.visibility(R.id.tv_content, View.VISIBLE)
            injector.text(R.id.tv_content, highlightKeyword(item.content))
        }
        injector.text(R.id.tv_date, DateUtil.newsDateFormat(item.dataStr))
        injector.text(R.id.tv_user_name, highlightKeyword(item.creatorNick))
        val ivAvatar = injector.findViewById<ImageView>(R.id.iv_avatar)
        // When the creator's avatar can't be shown, the placeholder avatar drawable is used
        // instead.
        GlideUtil.loadUrlOrDefault(ivAvatar.context, item.creatorAvatar, ivAvatar, R.drawable.placeholder_avatar)

        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
    }

    private fun fillEtf(item: SearchResponse.OtcFundBean, injector: IViewInjector) {
        injector.text(R.id.tv_etf_name, highlightKeyword(item.name))
        injector.text(R.id.tv_etf_code, highlightKeyword(item.symbol))
        // The filled icon marks an item whose isOpt flag is set; the outline icon is used
        // otherwise.
        injector.image(R.id.iv_like, if (item.isOpt) R.drawable.ic_search_like else R.drawable.ic_search_like_normal)
        val tvEtfType: TextView = injector.findViewById(R.id.tv_etf_type)
        // Only null hides the type tag; an empty name still leaves the tag visible with no text.
        if (item.otcFundName == null) {
            tvEtfType.visibility = View.GONE
        } else {
            tvEtfType.visibility = View.VISIBLE
            tvEtfType.text = item.otcFundName
        }

        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
        injector.clicked(R.id.iv_like) {
            // The listener receives the flag as it was before the tap. The icon is not swapped
            // here, so it changes only once the row is bound again with updated data.
            listener.onLikeToggle(item.isOpt, item)
        }
    }

    private fun fillSymbol(item: SearchResponse.SymbolBean, injector: IViewInjector) {

        injector.text(R.id.tv_stock_name, highlightKeyword(item.name))
        // Non-US-option symbols get the upper-cased market appended. For example, symbol "00700"
        // with market "hk" becomes "00700.HK". The keyword is then matched against this combined
        // string.
        val symbol = if (item.isUSStockOpt()) item.symbol else String.format("%s%s%s", item.symbol, ".", item.market.uppercase())
        injector.text(R.id.tv_stock_code, highlightKeyword(symbol))
        injector.image(R.id.iv_like, if (item.isOpt) R.drawable.ic_search_like else R.drawable.ic_search_like_normal)
        injector.clicked(R.id.iv_like) {
            listener.onLikeToggle(item.isOpt, item)
        }
        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
    }

    private fun fillLive(item: SearchResponse.LiveBean, injector: IViewInjector) {
        injector.text(R.id.tv_title, highlightKeyword(item.title))
        injector.text(R.id.tv_user_name, highlightKeyword(item.speakerName))
        injector.visibility(R.id.iv_auth, if (item.authUser) View.VISIBLE else View.GONE)
        injector.text(R.id.tv_date, DateUtil.newsDateFormat(item.dataStr))
        val ivLiveCover = injector.findViewById<YLCircleImageView>(R.id.iv_live_cover)
        val ivAvatar = injector.findViewById<ImageView>(R.id.iv_avatar)
        // The cover view is switched to circular display before its image is loaded.
        ivLiveCover.setCircle(true)
        GlideUtil.loadUrlWithPlaceholder(ivLiveCover.context, item.coverImg, R.drawable.placeholder_disscuss_white, ivLiveCover)
        GlideUtil.loadUrlOrDefault(ivAvatar.context, item.speakerAvatar, ivAvatar, R.drawable.placeholder_avatar)

        val llLiveState = injector.findViewById<LinearLayout>(R.id.ll_live_state)
        val tvState = injector.findViewById<TextView>(R.id.tv_state)
        // The state badge is made visible up front, and each known status sets its text and
        // background. Any unlisted status hides the badge, so a reused view doesn't keep an old
        // label.
        llLiveState.visibility = View.VISIBLE
        when (item.liveStatus) {
            1 -> {
                //预告
                injector.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResourceUtils.getString(R.string.live_preview)
                llLiveState.setBackgroundResource(R.drawable.bg_announce_tag)
            }
            5 -> {
                //回放
                injector.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResourceUtils.getString(R.string.playback)
                llLiveState.setBackgroundResource(R.drawable.bg_feed_play_back)
            }
            4 -> {
                //结束
                injector.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResourceUtils.getString(R.string.live_finish)
                llLiveState.setBackgroundResource(R.drawable.bg_feed_play_back)
            }
            // Statuses 2 and 3 are handled identically, with the same "playing" text and
            // background.
            2 -> {
                //直播/直播中 playback 显示回放 live 显示播放动画
                injector.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResourceUtils.getString(R.string.playing)
                llLiveState.setBackgroundResource(R.drawable.bg_playing_tag)
            }
            3 -> {
                //直播/直播中 playback 显示回放 live 显示播放动画
                injector.visibility(R.id.ll_live_state, View.VISIBLE)
                tvState.text = ResourceUtils.getString(R.string.playing)
                llLiveState.setBackgroundResource(R.drawable.bg_playing_tag)
            }
            else -> {
                //其他
                llLiveState.visibility = View.GONE
            }
        }
        val tvDuration = injector.findViewById<TextView>(R.id.tv_live_duration)
        // Only status 5 shows a duration label; every other status hides it.
        when (item.liveStatus) {
            5 -> {
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = item.getDurationText()
            }
            else -> tvDuration.visibility = View.GONE
        }

        val lottieAnimationView = injector.findViewById<LottieAnimationView>(R.id.lottie_play)
        // For statuses 2 and 3 the Lottie animation is shown and started. For any other status it
        // is hidden and cancelled, so an animation started by an earlier bind of this view does
        // not keep running.
        when (item.liveStatus) {
            2 -> {
                //直播/直播中 playback 显示回放 live 显示播放动画
                lottieAnimationView.visibility = View.VISIBLE
                lottieAnimationView.playAnimation()
            }
            3 -> {
                //直播/直播中 playback 显示回放 live 显示播放动画
                lottieAnimationView.visibility = View.VISIBLE
                lottieAnimationView.playAnimation()
            }
            else -> {
                lottieAnimationView.visibility = View.GONE
                lottieAnimationView.cancelAnimation()
            }
        }
        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
    }

    private fun fillUser(item: SearchResponse.UserBean, injector: IViewInjector) {
        injector.text(R.id.tv_user_name, highlightKeyword(item.nickname))
        val ivAvatar = injector.findViewById<ImageView>(R.id.iv_avatar)
        GlideUtil.loadUrlOrDefault(ivAvatar.context, item.avatar, ivAvatar, R.drawable.placeholder_avatar)
        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
    }

    private fun fillNews(item: SearchResponse.NewsBean, injector: IViewInjector) {
        injector.text(R.id.tv_news_title, highlightKeyword(item.title))
        // The source line joins the source and the formatted timestamp with " · ", giving for
        // example "Source · <formatted date>". Neither part is keyword-highlighted.
        injector.text(R.id.tv_news_source, item.source + " · " + DateUtil.newsDateFormat(java.lang.Long.valueOf(item.timestamp)))
        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
    }

    private fun fillHelp(item: SearchResponse.HelpBean, injector: IViewInjector) {
        injector.text(R.id.tv_title, highlightKeyword(item.title))
        injector.text(R.id.tv_content, highlightKeyword(item.content))
        injector.itemView().setOnClickListener {
            listener.onItemClick(item, injector)
        }
    }

    private fun fillTitle(title: SearchItemTitle, injector: IViewInjector) {
        // Section titles are shown as-is, without keyword highlighting.
        injector.text(R.id.tv_title, title.title)
        // Both arrow views take the same visibility from the title item, so they always appear or
        // disappear together.
        injector.visibility(R.id.iv_next, title.visibility())
        injector.visibility(R.id.label_iv_next, title.visibility())
        injector.findViewById<TextView>(R.id.tv_title)
        injector.itemView().setOnClickListener {
            listener.onItemClick(title, injector)
        }
    }

    /**
     * Every row type, including section titles, is reported as a SearchItem. The listener has to
     * tell the kinds apart itself.
     */
    interface OnSearchItemListener {
        fun onLikeToggle(isOpt: Boolean, item: SearchItem)
        fun onItemClick(item: SearchItem, injector: IViewInjector)
    }

    /**
     * Returns the text with each case-insensitive, literal occurrence of the keyword coloured in
     * the accent colour. A null keyword returns the text unchanged, and so does an empty keyword;
     * empty text returns an empty builder. Matches don't overlap, because find resumes after the
     * previous match. For example, keyword "ab" on "Abc aB" colours 0–2 and 4–6, while keyword
     * "aa" on "aaa" colours only 0–2.
     */
    private fun highlightKeyword(s: String): SpannableStringBuilder {

        return try {
            if (keyword == null) {
                return SpannableStringBuilder(s)
            }
            if (TextUtils.isEmpty(s)) {
                SpannableStringBuilder("")
            } else {
                val spannableStringBuilder = SpannableStringBuilder(s)
                if (TextUtils.isEmpty(keyword)) {
                    return spannableStringBuilder
                }
                // The keyword is quoted and matched as a literal, so characters like "." or "+"
                // carry no regex meaning.
                val pattern: Pattern = Pattern.compile(
                    Pattern.quote(keyword), Pattern.CASE_INSENSITIVE
                )
                // The matcher runs over the builder itself, so the match offsets line up exactly
                // with the span positions.
                val matcher: Matcher = pattern.matcher(spannableStringBuilder)
                while (matcher.find()) {
                    val start: Int = matcher.start()
                    val end: Int = matcher.end()
                    // A new span object is created for each match, since setting the same span
                    // instance again would move it rather than add a second one. With
                    // EXCLUSIVE_EXCLUSIVE, text later inserted at a match's edges does not pick up
                    // the colour.
                    spannableStringBuilder.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAccent)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spannableStringBuilder
            }
        } catch (e: Exception) {
            // Any exception while highlighting falls back to showing the plain text.
            return SpannableStringBuilder(s)
        }
    }
}
