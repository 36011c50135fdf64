/*
 * Rx error consumer that answers any Throwable with the same one-button notice that SPAC trading
 * is not supported.
 */
package app.trade

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import io.reactivex.rxjava3.functions.Consumer

/**
 * SPAC 权限检查错误回调
 */
class SpacErrorConsumer(private val activity: Activity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        showNotSupported(t)
    }

    /**
     * 显示不支持SPAC交易
     */
    fun showNotSupported(e: Throwable) {
        // The message is fixed, so every failure looks the same to the user whatever its cause.
        Tip.showConfirmWithMessage(activity, "", ResourceUtils.getString(R.string.not_support_spac_trade), null, ResourceUtils.getString(R.string.i_know))
    }
}
