/*
 * Shows a skinnable banner whose text and button push the user toward US quote access. Callers
 * pick the state by calling setLoginData, setDepositData or setReferQuoteTip. Each setter sets the
 * text and wires both the whole view and the button to quoteGuide or toDeposit. toDeposit checks
 * bit 0b0010 of extendStatus (the declared flag in the code's own comments). When the bit is clear
 * it opens the statement activity and refreshes through setReferQuoteTip on return; when set, it
 * opens the marketing quote page with the shared levelType.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutStockOpenBinding
import com.fentalor.stock.module.quote.api.response.GuideSettingResponse
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

import io.reactivex.rxjava3.disposables.Disposable

class StallGuideView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defAttr: Int = 0
) :
    SkinCompatConstraintLayout(context, attr, defAttr) {
    private val binding: LayoutStockOpenBinding =
        LayoutStockOpenBinding.inflate(LayoutInflater.from(context), this)

    private var mGuideSettingResponse: GuideSettingResponse? = null

    private var isNeedRequest = true

    /**
     * Disposed in onDetachedFromWindow if still active.
     */
    private var mGuideDisposable: Disposable? = null
    /**
     * Sent as the levelType query parameter of the marketing page; setDepositData sets it to 2 and
     * setReferQuoteTip to 0, otherwise it keeps its last value.
     */
    private var levelType = 0

    private fun quoteGuide() {
        // Clicks do nothing once the user is logged in.
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(context)
        }
    }

    /**
     * 2已申报
     */
    private fun toDeposit() {
        if ((SingleManager.getUserInfo().extendStatus and 0b0010) != 0b0010) {
            // Any result from the statement activity, whatever its code, rebuilds the banner
            // through setReferQuoteTip, so the text matches the new declared state.
            UsQuoteStatementActivity.startForResult(
                context,
                object : OnActivityResultListener<BaseActivity> {
                    override fun onActivityResult(
                        activity: BaseActivity,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        setReferQuoteTip()
                    }

                })
            // Without this return an undeclared user would also be sent to the quote page.
            return
        }
        // Example: after setDepositData takes its declared branch, the URL ends with levelType=2.
        CommonWebViewActivity.start(
            context,
            "",
            HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$levelType")
        )
    }

    /**
     * Disposing before super ends any pending subscription before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        if (mGuideDisposable?.isDisposed == false) {
            mGuideDisposable?.dispose()
        }
        super.onDetachedFromWindow()
    }

    fun setLoginData() {
        setOnClickListener {
            quoteGuide()
        }
        binding.dealGuideBtn.setOnClickListener {
            quoteGuide()
        }
        binding.dealGuideTv.setText(R.string.tip_quote_permission_login)
        binding.dealGuideBtn.setText(R.string.mine_login_or_register)
    }

    /**
     * 美股行情 提示引导（已登录）：
     * 1.用户未申报；
     * 2.用户已申报；行情未生效
     */
    fun setDepositData() {
        // Both early returns leave the earlier text and listeners as they were.
        if (!SingleManager.getUserInfo().isLogin) {
            return
        }
        val level = SingleManager.getUserInfo().getUSDAQuotePermission()
        // Example: a USDA permission of 1 goes on to show the guide; 2 or above shows nothing new.
        if (level>=2){
            return
        }
        setOnClickListener {
            toDeposit()
        }
        binding.dealGuideBtn.setOnClickListener {
            this.toDeposit()
        }
        //extendStatus 中 2 表示已申报
        if ((SingleManager.getUserInfo().extendStatus and 0b0010) != 0b0010) {
            binding.dealGuideTv.text = ResourceUtils.getString(R.string.quote_declare_tips)
            binding.dealGuideBtn.text = ResourceUtils.getString(R.string.quote_declare)
        } else {
            //已申报，无权限状态
            binding.dealGuideTv.text = ResourceUtils.getString(R.string.no_deep_arca_permision)
            binding.dealGuideBtn.text = ResourceUtils.getString(R.string.quote_get)
            // levelType is only read by toDeposit in the declared case, which this branch handles.
            levelType = 2//跳转时传入的行情等级
        }
    }

    /**
     * 已登录用户的行情申报提示
     */
    fun setReferQuoteTip() {
        if(!SingleManager.getUserInfo().isLogin){
            return
        }
        val declare: Int = SingleManager.getUserInfo().extendStatus
        val declareStatus = (declare and 0b0010) == 0b0010
        setOnClickListener {
            this.toDeposit()
        }
        binding.dealGuideBtn.setOnClickListener {
            this.toDeposit()
        }
        if (declareStatus) {
            binding.dealGuideTv.text =
                ResourceUtils.getString(
                    if (SingleManager.getUserInfo().isAllUSQuoteAccess()) R.string.us_nasdaq_guide else R.string.us_nasdaq_guide
                )
            binding.dealGuideBtn.text = ResourceUtils.getString(R.string.quote_get)
            levelType = 0
        } else {
            binding.dealGuideTv.text =
                ResourceUtils.getString(R.string.quote_declare_tips)
            binding.dealGuideBtn.text = ResourceUtils.getString(R.string.quote_declare)
        }
    }
}
