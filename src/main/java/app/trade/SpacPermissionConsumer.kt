/*
 * Turns a SPAC permission reply into exactly one dialog. checkSpacInfo tests the SpacInfoResp
 * flags in a fixed order and stops at the first branch that matches. Each failing step offers a
 * button that opens the matching web page in CommonWebViewActivity, while the first and last
 * branches show only an acknowledge notice. The private helpers build the web addresses with
 * HttpDomainPath.buildWebUrl.
 */
package app.trade

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.model.http.api.user.response.SpacInfoResp
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * SPAC 权限检查成功回调
 */
class SpacPermissionConsumer(private val activity: Activity) : Consumer<BaseResponse<*>> {
    override fun accept(t: BaseResponse<*>) {
        checkSpacInfo(t)
    }
    
    /**
     * 检查SPAC权限信息
     */
    fun checkSpacInfo(baseResponse: BaseResponse<*>) {
        // The cast throws if data is null or is not a SpacInfoResp, and the exception leaves
        // accept without any dialog.
        val spacInfoResp = baseResponse.data as SpacInfoResp
        // Order matters, because the first matching branch wins. Example: with riskAssessPass
        // true, riskAssessExpired true and riskAssessLv5 false, only the expired dialog is shown
        // and the level check is never reached.
        if (!spacInfoResp.noLicensed) {
            
            // A false noLicensed gives the same notice as the final else branch.
            Tip.showConfirmWithMessage(activity, "", ResourceUtils.getString(R.string.not_support_spac_trade), null, ResourceUtils.getString(R.string.i_know))
        } else if (!spacInfoResp.riskAssessPass) {
           
            // Each confirm dialog pairs an action label with a lambda that opens a page; the
            // cancel button gets null for its action.
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.spac_trade_need_risk_assessment),
                ResourceUtils.getString(R.string.risk_evaluation),
                {
                   
                    // Risk assessment, reassessment and the level check all open the same
                    // assessment address.
                    openRiskAssessmentPage(activity)
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
        } else if (spacInfoResp.riskAssessExpired) {
           
            // Only reached once riskAssessPass is true, so expiry is checked only for an
            // assessment that has passed.
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.spac_trade_risk_assessment_expired),
                ResourceUtils.getString(R.string.re_risk_assessment),
                {
                    
                    openRiskReassessmentPage(activity)
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
        } else if (!spacInfoResp.riskAssessLv5) {
           
            // Reached with a passed, unexpired assessment whose level flag is false.
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.spac_trade_need_highest_risk_level),
                ResourceUtils.getString(R.string.re_risk_assessment),
                {
                    
                    openAssessmentPage(activity)
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
        } else if (spacInfoResp.answerStatus != 1) {
           
            // Any answerStatus other than 1, such as 0 or 2, lands here.
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.spac_trade_need_test),
                ResourceUtils.getString(R.string.suitability_assessment),
                {
                    openSpacSuitabilityPage(activity)
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
        } else if (!spacInfoResp.piPassed) {
            
            // The PI checks come last, so a user who fails both suitability and PI sees the
            // suitability prompt first.
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.spac_trade_need_pi),
                ResourceUtils.getString(R.string.pi_certification),
                {
                    openPiCertificationPage(activity)
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
        } else if (spacInfoResp.piExpired) {
           
            // An expired PI goes through its own helper, but that helper builds the same
            // professional-investor address as the piPassed branch.
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.spac_trade_pi_expired),
                ResourceUtils.getString(R.string.re_pi_certification),
                {
                    openProfessionalInvestorPage(activity)
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
        } else {
            
            // Reached only when noLicensed, riskAssessPass, riskAssessLv5 and piPassed are true,
            // riskAssessExpired and piExpired are false, and answerStatus is 1. It shows the same
            // notice as the first branch.
            Tip.showConfirmWithMessage(activity, "", ResourceUtils.getString(R.string.not_support_spac_trade), null, ResourceUtils.getString(R.string.i_know))
        }
    }

    /**
     * 打开评估页面
     */
    private fun openAssessmentPage(activity: Activity) {
        // Addresses are paths relative to the domain that buildWebUrl chooses; every helper passes
        // an empty title.
        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/wealth/fund/index.html#/assessment"))
    }

    /**
     * 打开专业投资者页面
     */
    private fun openProfessionalInvestorPage(activity: Activity) {
        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/webapp/professional-investor/profession.html#/"))
    }

    /**
     * 打开风险评估页面
     */
    private fun openRiskAssessmentPage(activity: Activity) {
        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/wealth/fund/index.html#/assessment"))
    }

    /**
     * 打开风险重新评估页面
     */
    private fun openRiskReassessmentPage(activity: Activity) {
        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/wealth/fund/index.html#/assessment"))
    }

    /**
     * 打开PI认证页面
     */
    private fun openPiCertificationPage(activity: Activity) {
        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/webapp/professional-investor/profession.html#/"))
    }

    /**
     * 打开SPAC适合性页面
     */
    private fun openSpacSuitabilityPage(activity: Activity) {
        // The only helper that targets the spac route of the professional-investor page.
        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/webapp/professional-investor/profession.html#/spac"))
    }
}
