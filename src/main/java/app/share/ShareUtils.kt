/*
 * Helpers for building share images. They choose a holding background and a random caption from
 * the sign of a BigDecimal, draw a QR code with the round logo into an ImageView, format
 * timestamps, inflate the two bottom bars, and snapshot the visible ViewPager2 page. Both
 * bottom-bar inflaters call loadQrCode and then hide the QR image when the link is null or empty,
 * because loadQrCode returns without drawing in that case.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ShareContentBottomViewBinding
import com.fentalor.stock.databinding.SharePlBottomViewBinding
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.getStringArray3
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.YXLog
import qrcode.QrCodeGenerator
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Read again on each access; a null share link in the organization info becomes an empty string.
 */
internal val shareLink2: String
    get() = TradeConfigManager.getOrganizationInfo().shareLink.orEmpty()

/**
 * 获取logo布局高度
 */
fun getLogoLayoutHeight(): Int =
    BaseApplication.get().resources
        .getDimensionPixelSize(R.dimen.share_logo_layout_height)

/**
 * 转换持仓布局背景
 */
@DrawableRes
fun BigDecimal.getHoldBackground(): Int {
    // compareTo ignores scale, so 0.00 counts as flat; 1.5 gives the win background and -0.01 the
    // loss background.
    return when {
        compareTo(BigDecimal.ZERO) == 0 -> R.drawable.share_hold_flat_bg
        compareTo(BigDecimal.ZERO) > 0 -> R.drawable.share_hold_win_bg
        else -> R.drawable.share_hold_loss_bg
    }
}

/**
 * 根据持仓收益率随机生成文案
 */
fun BigDecimal.randomHoldText(): String {
    val texts = when {
        compareTo(BigDecimal.ZERO) == 0 -> R.array.share_hold_flat_array.getStringArray3()
        compareTo(BigDecimal.ZERO) > 0 -> R.array.share_hold_gain_array.getStringArray3()
        else -> R.array.share_hold_loss_array.getStringArray3()
    }
    // random() throws if the chosen string array is empty.
    return texts.random()
}


/**
 * 二维码大小
 */
private fun Context.getQrCodeSize(): Int {
    return resources.getDimensionPixelSize(R.dimen.share_qrcode_size)
}

fun ImageView.loadQrCode(url: String?, size: Int = context.getQrCodeSize()) {
    // A null or empty link is only logged, and the image keeps whatever it showed before.
    if (null == url || url.isEmpty()) {
        YXLog.d("ShareKt", "QRCode url is empty or null")
        return
    }
    // The square size goes into the layout params only when the view already has a parent.
    if (parent != null) {

        val params = layoutParams as ViewGroup.LayoutParams
        params.width = size
        params.height = size
        layoutParams = params
    }
    val logo = BitmapFactory.decodeResource(resources, R.mipmap.logo_round)
    // Level H is the highest QR error-correction level, and MARGIN 0 removes the blank border
    // around the code.
    val hints = mutableMapOf<EncodeHintType, Any>(
        EncodeHintType.CHARACTER_SET to "utf-8",//设置字符编码
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,//设置二维码的容错性
        EncodeHintType.MARGIN to 0 // 设置边框宽度
    )
    // If the generator returns null, the image is left as it was.
    val bm = QrCodeGenerator.createQrCode(url, size, logo, hints) ?: return
    setImageBitmap(bm)

}

/**
 * 将 时间戳 转换为可读方式
 */
fun Long.formatDate(pattern: String = "yyyy.MM.dd"): String {
    // Any failure, such as an invalid pattern, is caught and yields an empty string. The date is
    // rendered in the device's default time zone.
    runCatching {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))
    }
    return ""
}

/**
 * 盈亏部分的底部内容框
 * @param url 二维码链接
 * @param content 文案
 */
fun Context.inflatePlBottomView(root: ViewGroup?, url: String?, content: String?): View {
    // Inflated without attaching to root, so root only supplies layout params and the caller adds
    // the returned view.
    val binding = SharePlBottomViewBinding.inflate(LayoutInflater.from(this), root as ViewGroup?, false)
    binding.tvNickname.text = SingleManager.getUserInfo().getNickname()
    // Stamped with the current time in the default yyyy.MM.dd pattern.
    binding.tvShareTime.text = System.currentTimeMillis().formatDate()

    binding.qrCode.loadQrCode(url)
    binding.qrCode.isVisible = !url.isNullOrEmpty()
    binding.tvShareTips.text = content
    return binding.root
}

/**
 * 内容分享的底部内容框
 * @param url 二维码链接
 * @param content 文案
 * @param inflateLogo 是否填充 logo
 */
fun Context.inflateContentBottomView(
    root: ViewGroup?,
    url: String?,
    content: String?,
    inflateLogo: Boolean = true
): View {
    val binding = ShareContentBottomViewBinding.inflate(LayoutInflater.from(this), root as ViewGroup?, false)
    // The logo shows by default; pass false for inflateLogo to hide it.
    binding.ivLogo.isVisible = inflateLogo

    binding.qrCode.loadQrCode(url)
    binding.qrCode.isVisible = !url.isNullOrEmpty()
    binding.tvShareTips.text = content
    return binding.root
}

fun ViewPager2.snapshotPage(@IdRes viewId: Int?): Bitmap {
    var targetView: View = this
    try {
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child. The holder is
        // null when the current page has not been laid out.
        val recyclerView = getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(currentItem)
        // Snapshot priority: the view with viewId inside the current page, then the whole page,
        // then the pager itself.
        if (viewId != null) {
            val t = holder?.itemView
            val sub = t?.findViewById<View>(viewId)
            if (holder != null && t != null && sub != null) {
                targetView = sub
            } else {
                if (holder != null) targetView = holder.itemView
            }
        } else {
            if (holder != null) targetView = holder.itemView
        }
    } catch (ignore: Exception) {
    }
    // Captures whatever targetView ended up as, including the pager itself after an exception was
    // swallowed during the lookup.
    return SingleManager.getSnapshotTools().snapshot(targetView)
}
