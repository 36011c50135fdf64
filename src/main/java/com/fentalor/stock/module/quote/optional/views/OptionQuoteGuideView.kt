/*
 * Shows a dismissible guide strip around a flipping MarqueeView, and the only item ever added is a
 * login prompt for signed-out users. refresh builds the item list and asks isEnableByType whether
 * the prompt was dismissed before. It then hands the list to the MarqueeFactory, which builds each
 * row through createItemView. Dismissal is stored in SharedPrefs under a key that getEnableKey
 * builds from the user id and typeId, so refresh must set typeId before a row's close button is
 * tapped. Taps on a row go to this view's own click handling.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.MarqueeTextView
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.SharedPrefsUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * describe：期权用户行为指引
 */
class OptionQuoteGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initMarquee during init, so it exists before refresh can call setData on it.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    val marquee: MarqueeView<View, MarqueeModel> by lazy { MarqueeView<View, MarqueeModel>(context) }
    private var mDisposable: Disposable? = null

    private var typeId = 0
    private var isNeedRequest: Boolean = false
    private var market: String = "hk"
    private var mGroupId: Int = 0
    private var list = arrayListOf<MarqueeModel>()

    init {
        addView(marquee, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initMarquee()
    }

    data class MarqueeModel(
        val dealGuideContent: String,
        val dealGuideBtnDesc: String,
        val action: String = "",
        val redirectMethod: Int = 0
    )

    /**
     * Builds the dismissal key. All signed-out users share 0 in the id slot, so typeId 9 gives
     * ENABLE_TYPE_ID_KEY_0_9, while a signed-in user gets their own xUid there.
     */
    private fun getEnableKey(typeId: Int): String {
        return if (SingleManager.getUserInfo().isLogin) {
            String.format("ENABLE_TYPE_ID_KEY_%s_%s", SingleManager.getUserInfo().xUid, typeId)
        } else {
            String.format("ENABLE_TYPE_ID_KEY_%s_%s", 0, typeId)
        }
    }

    private fun initMarquee() {
        marquee.flipInterval = 0
        marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
            override fun generateMarqueeItemView(p0: MarqueeModel?): View {
                return createItemView(p0)
            }
        }
        marquee.setMarqueeFactory(marqueeFactory)

        // Item taps call performClick, so any click listener the host set on this view handles
        // them.
        marquee.setOnItemClickListener { view, item, position ->
            performClick()
        }
    }

    /**
     * Reads the dismissal flag, which is true when nothing was saved, and runs body only while the
     * type is still enabled.
     */
    private fun isEnableByType(typeId: Int, body: (() -> Unit)? = null): Boolean {
        var enableKey = getEnableKey(typeId)
        val enable = SharedPrefsUtils.getTools().getBoolean(enableKey, true)
        if (enable && body != null) {
            body()
        }
        return enable
    }

    private fun createItemView(item: MarqueeModel?): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_opt_account_guide, this, false) as ConstraintLayout
        val tvDesc = contentView.findViewById<MarqueeTextView>(R.id.tv_desc)
        val btnViewDetail = contentView.findViewById<TextView>(R.id.btn_guide)
        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        // Saves false under the key for the typeId current at tap time and hides the whole view,
        // so later refresh calls skip the prompt for that key.
        ivClose.setOnClickListener {
            var enableKey = getEnableKey(typeId)
            SharedPrefsUtils.getTools().saveBoolean(enableKey, false)
            this.visibility = View.GONE
        }
        // A null item keeps the layout's default text, and its button gets no listener.
        if (item != null) {
            tvDesc.text = item.dealGuideContent
            tvDesc.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))

            btnViewDetail.text = item.dealGuideBtnDesc
            // Opens login only for signed-out users; for a signed-in user the tap does nothing.
            btnViewDetail.setOnClickListener {
                if (!SingleManager.getUserInfo().isLogin) {
                    LoginActivity.start(context)
                }
            }
        }
        return contentView
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    /**
     * Does nothing when signed in, so the view keeps whatever items and visibility it had; groupId
     * is not read.
     */
    fun refresh(groupId: Int) {
        if (!SingleManager.getUserInfo().isLogin) {
            list.clear()
            typeId = 9
            // 未登录时展示登录提示，除非用户已关闭
            this.isEnableByType(typeId) {
                list.add(
                    MarqueeModel(
                        ResourceUtils.getString(R.string.tip_quote_permission_login),
                        ResourceUtils.getString(R.string.mine_login_or_register)
                    )
                )
                this.visibility = View.VISIBLE
            }
            // When the prompt was dismissed the list stays empty, and the marquee keeps its old
            // data.
            if (list.isEmpty()) {
                return
            }

            marqueeFactory.setData(list)
            // 只有一条信息的时候不再滚动
            if (list.size > 1) {
                marquee.startFlipping()
            } else {
                marquee.stopFlipping()
            }
        }
    }

    /**
     * Removes the marquee's child views and stops its animation; items show again only after a new
     * setData.
     */
    fun resetFlip() {
        marquee.removeAllViews()
        marquee.clearAnimation()
        marquee.stopFlipping()
    }
}
