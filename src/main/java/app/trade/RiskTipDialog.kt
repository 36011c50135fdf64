/*
 * Decides whether a derivatives risk dialog must be shown before running a caller's action, and
 * builds that dialog. showIfNeeded first looks for a per-user timestamp in UserPrefs, and a
 * timestamp from today runs the callback at once. Otherwise it asks the server through
 * queryNeedShowTips. Only a successful reply with data and showTips false skips the dialog, while
 * an error, a failed reply or null data all show it. In the dialog, confirm dismisses it, runs the
 * action, may save today's timestamp and then reports the choice with checkRiskTips. Cancel only
 * dismisses, so the action never runs.
 */
package app.trade

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.QueryNeedShowTipsResp
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import observer.ResponseObserver

/**
 * 交易风险提示弹窗。
 */
abstract class RiskTipDialog {

    companion object {

        fun showIfNeeded(activity: Activity, callback: () -> Unit) {
            val registry = UserPrefs.prefs
            // The prefix is joined with the current user's uuid, so one user's "not today" choice
            // does not silence the dialog for another user.
            val todayKey = UserPrefs.userKey("key_today_not_show_")
            if (registry.contains(todayKey)) {
                val value = registry.getLong(todayKey)
                // Only a timestamp on the same day counts, so a value saved yesterday falls
                // through to the server query; the null check covers a stored value that cannot be
                // read.
                if (value != null && DateUtil.isSameDay(value, System.currentTimeMillis())) {
                    callback()
                    return
                }
            }
            TradeLoader.get().queryNeedShowTips()
                .compose(WithLoading(activity))
                .subscribe(object : ResponseObserver<BaseResponse<QueryNeedShowTipsResp>>() {
                    // A request failure still shows the warning rather than skipping it.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showDialog(activity, callback)
                    }

                    override fun onNext(resp: BaseResponse<QueryNeedShowTipsResp>) {
                        super.onNext(resp)
                        if (resp.isSuccess && resp.data != null) {
                            if (resp.data.showTips) {
                                showDialog(activity, callback)
                            } else {
                                callback()
                            }
                        } else {
                            showDialog(activity, callback)
                        }
                    }
                })
        }

        private fun showDialog(activity: Activity, onContinue: () -> Unit) {

            // If no dialog or window can be made, this returns without calling onContinue, so the
            // action is dropped.
            val dialog = Tip.createDialog(activity, R.layout.derivatives_dialog, false) ?: return
            val window = dialog.window ?: return
            val params = window.attributes
            // Leaves a 32dp margin on each side: a 1080px screen at density 3 gives 1080 - 96*2 =
            // 888px.
            params.width = UIUtil.getWindowScreenWidth(activity) - UIUtil.dip2px(32F) * 2
            window.attributes = params
            val mConfirmBtn = dialog.findViewById<TextView>(R.id.confirm_btn)
            dialog.findViewById<TextView>(R.id.tv_tip3).text = ResourceUtils.getFormattedString(
                R.string.tips_3_pattern,
                TradeConfigManager.getOrganizationShortName()
            )
            dialog.findViewById<View>(R.id.cancel_btn).setSafeClick {
                dialog.dismiss()
            }
            val agreementTipTv = dialog.findViewById<TextView>(R.id.risk_tip_tv)
            val agreementCb = dialog.findViewById<CheckBox>(R.id.read_tip_cb)
            val protocol = ResourceUtils.getString(R.string.read_risk_tip)
            val agreementBuilder = SpannableStringBuilder(protocol)
            val spanBox = SpannableString(ResourceUtils.getString(R.string.derivatives_trade_risk_tip))
            val leadingMarginSpan = LeadingMarginSpan.Standard(UIUtil.dip2px(20F), 0)
            // The leading-margin span has zero length at index 0, giving a 20dp first-line margin
            // and 0 for the other lines.
            spanBox.setSpan(leadingMarginSpan, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            agreementBuilder.append(spanBox)
            val checkSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Tapping the lead-in text toggles the read checkbox, and the checked-change
                    // listener at the end of this method then enables or disables confirm.
                    agreementCb.isChecked = !agreementCb.isChecked
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val protocolSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    CommonWebViewActivity.start(
                        activity, "",
                        HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR0161")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ResourceUtils.getColor(R.color.colorPrimary)
                }
            }
            val agreementStrBuilder = agreementBuilder.toString()
            val idx = agreementStrBuilder.indexOf(spanBox.toString())
            // idx is where the appended title starts and dstart is where it ends: a 10-char
            // lead-in and a 6-char title give the range 10–16.
            val dstart = idx + spanBox.length
            // The two spans do not overlap, so the lead-in toggles the checkbox and only the title
            // opens the agreement page.
            agreementBuilder.setSpan(checkSpan, 0, protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            agreementBuilder.setSpan(protocolSpan, idx, dstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // ClickableSpan receives taps only with LinkMovementMethod, and the transparent
            // highlight hides the pressed-text background.
            agreementTipTv.movementMethod = LinkMovementMethod.getInstance()
            agreementTipTv.highlightColor = ResourceUtils.getColor(R.color.transparent)
            agreementTipTv.text = agreementBuilder
            val tipsTv = dialog.findViewById<TextView>(R.id.tips_tv)
            val todayNotTipCb = dialog.findViewById<CheckBox>(R.id.today_not_tip_cb)
            dialog.findViewById<TextView>(R.id.tv_desc).text = ResourceUtils.getFormattedString(
                R.string.derivatives_desc_pattern,
                TradeConfigManager.getOrganizationShortName()
            )
            val tips4Prefix = ResourceUtils.getFormattedString(
                R.string.tips_4_prefix_pattern,
                TradeConfigManager.getOrganizationShortName()
            )
            val tips4Middle = ResourceUtils.getString(R.string.tips_4_middle)
            val tips4 = tips4Prefix + tips4Middle + ResourceUtils.getString(R.string.tips_4_suffix)
            val tips4Builder = SpannableStringBuilder(tips4)
            // The link covers only the middle text: an 8-char prefix and a 4-char middle give the
            // range 8–12.
            val tip14Index = tips4.indexOf(tips4Middle!!)
            val tip14Span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebViewActivity.start(
                        activity, "",
                        HttpDomainPath.buildWebUrl("/webapp/hz-stock/derivative.html")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling first, and the color and underline
                    // are then overridden.
                    super.updateDrawState(ds)
                    ds.color = ResourceUtils.getColor(R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            }
            tips4Builder.setSpan(
                tip14Span, tip14Index,
                tip14Index + tips4Middle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tipsTv.text = tips4Builder
            tipsTv.movementMethod = LinkMovementMethod.getInstance()
            // The dialog is dismissed and the action runs before the optional save and the report.
            mConfirmBtn.setSafeClick {
                dialog.dismiss()
                onContinue()
                var isTodayNotShow = false
                // The skip is saved only when the layout shows the box and the user ticked it.
                if (todayNotTipCb.visibility == View.VISIBLE && todayNotTipCb.isChecked) {
                    isTodayNotShow = true
                    val prefs=UserPrefs.prefs
                    val key=UserPrefs.userKey("key_today_not_show_")
                    prefs.saveLong(key, System.currentTimeMillis())
                }
                // The server learns whether the user chose to skip today, and the result is not
                // observed.
                TradeLoader.get().checkRiskTips(isTodayNotShow).subscribe()
            }
            // From here on, confirm's enabled state follows the read checkbox, and its starting
            // state comes from the layout.
            dialog.findViewById<CheckBox>(R.id.read_tip_cb)
                .setOnCheckedChangeListener { _, isChecked ->
                    mConfirmBtn.isEnabled = isChecked
                }
        }
    }
}
