/*
 * Binds AI icon views either to a network summary request or to opening the web chatbot, hiding
 * them and their label when the AI feature gate is off. Summary clicks go through a shared loader,
 * are tied to the fragment lifecycle with a loading indicator, and end in SummaryCallback, which
 * shows a dialog. Entry clicks read the icon's tag at tap time to pick the chat URL. Every chat
 * opener first passes through ensureLogin.
 */
package ai.assistant

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.module.ai.AiLoader
import com.fentalor.stock.module.ai.bean.InformationSummaryResponse
import com.fentalor.stock.module.information.dialog.NewsAiSummaryDialog
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.tip.Tip
import com.trello.rxlifecycle4.components.support.RxFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.engine.base.BaseResponse
import app.feature.FeatureGate
import observer.ResponseObserver
import ui.clicks.RxViewClicks
import java.util.concurrent.TimeUnit

/**
 * @description 给ImageVIew设置AI 总结事件暴露公共方法
 */
object AiViewHelper {
    /**
     * Shows the summary dialog in the fragment's child fragment manager, keeping the original
     * content so the dialog can display it beside the summary.
     */
    private class SummaryCallback(
        private val fragment: RxFragment,
        private val content: String?
    ) : ResponseObserver<BaseResponse<InformationSummaryResponse>>() {
        override fun onNext(baseResponse: BaseResponse<InformationSummaryResponse>) {
            // A failed response only shows the server message as a toast, and no dialog appears.
            if (!baseResponse.isSuccess) {
                Tip.showShortMessage(baseResponse.msg)
                return
            }
            // The summary argument is null when the response carries no data; null content becomes
            // an empty string.
            NewsAiSummaryDialog.show(
                fragment.childFragmentManager,
                content.orEmpty(),
                baseResponse.data?.informationSummary
            )
        }
    }

    /**
     * One loader is created on the first request and reused by every binding.
     */
    private val aiLoader by lazy {
        AiLoader()
    }

    /**
     * 该方法是给ImageVIew添加事件，具体为网络请求AI总结
     * @param aiView ImageVIew对象
     * @param fragment fragment
     * @param content 内容，为空时点击不做处理
     */
    @JvmStatic
    fun bindSummaryClick(aiView: ImageView, fragment: RxFragment, content: String?) {
        val show = isAiEnabled()
        // the icon's word label (label_aiView, beside it in the same parent) hides with it
        (aiView.parent as? View)?.findViewById<View>(R.id.label_aiView)?.visibility = if (show) View.VISIBLE else View.GONE
        // With the feature off, the icon is hidden and no click subscription is made, so a later
        // rebind is needed to show it again.
        if (!show) {
            aiView.visibility = View.GONE
            return
        }
        aiView.visibility = View.VISIBLE
        (aiView.parent as? View)?.findViewById<View>(R.id.label_aiView)?.setOnClickListener { aiView.performClick() }
        // throttleFirst lets through only the first tap in each 500 ms window; taps at 0, 200 and
        // 600 ms trigger at 0 and 600 only.
        RxViewClicks.clicks(aiView)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    when {
                        // The icon stays visible with null or empty content, but taps do nothing.
                        content.isNullOrEmpty() -> {
                            return
                        }
                        else -> {
                            requestSummary(fragment, content)
                        }
                    }
                }
            })
    }

    /**
     * 调用网络请求，注意loading的处理
     */
    private fun requestSummary(fragment: RxFragment, content: String?){
        // Lifecycle binding disposes the request when the fragment ends; the WithLoading
        // transformer uses the fragment's activity.
        aiLoader.getInformationSummary(content.orEmpty())
            .compose(fragment.bindToLifecycle())
            .compose(WithLoading(fragment.activity))
            .subscribe(SummaryCallback(fragment, content))
    }

    /**
     * 视图的 tag 为非空字符串时以其作为关键词打开对话，否则打开新对话
     */
    @JvmStatic
    fun bindAiEntry(aiView: ImageView) {
        val show = isAiEnabled()
        // the icon's word label (label_aiView, beside it in the same parent) hides with it
        (aiView.parent as? View)?.findViewById<View>(R.id.label_aiView)?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            aiView.visibility = View.GONE
            return
        }
        aiView.visibility = View.VISIBLE
        // Glide loads the drawable resource into the icon in place of a static image.
        Glide.with(aiView).asDrawable().load(R.drawable.icon_ai_anim).into(aiView)
        RxViewClicks.clicks(aiView)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    // The tag is read on each tap, so changing it after binding changes the
                    // keyword used; a null, non-String or empty tag opens a plain new chat.
                    val tip = aiView.tag as? String
                    tip?.let {
                        if (it.isEmpty()) {
                            openChat(aiView.context)
                        } else {
                            openChatWithKeyword(aiView.context, it)
                        }
                    } ?: openChat(aiView.context)
                }
            })
    }

    /**
     * 是否开启AI功能
     */
    @JvmStatic
    fun isAiEnabled(): Boolean {
        return FeatureGate.isEnabled(Feature.AI_ACCESS)
    }

    /**
     * Returns true only for a logged-in user; otherwise it launches the login screen and the
     * caller does nothing, so the user must tap again after logging in.
     */
    private fun ensureLogin(context: Context): Boolean {
        val detail = SingleManager.getUserInfo()
        if (!detail.isLogin) {
            LoginActivity.start(context)
            return false
        }
        return true
    }

    fun openChatWithArticle(context: Context, artId: String) {
        if (ensureLogin(context)) {
            // The value is inserted with String.format into the hash route and then passed to
            // buildWebUrl.
            val path = "/chatbot/#/chat/new?artId=%s".format(artId)
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(path))
        }
    }

    fun openChatWithKeyword(context: Context, keyword: String) {
        if (ensureLogin(context)) {
            val path = "/chatbot/#/chat/new?keyword=%s".format(keyword)
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(path))
        }
    }

    fun openChatWithQuestion(context: Context, ques: String) {
        if (ensureLogin(context)) {
            val path = "/chatbot/#/chat/new?ques=%s".format(ques)
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(path))
        }
    }

     fun openChat(context: Context) {
        if (ensureLogin(context)) {
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/chatbot/#/chat/new"))
        }
    }


}
