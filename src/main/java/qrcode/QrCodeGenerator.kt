package qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a QR code with zxing, optionally with a logo in its centre (a fifth of the code's width).
 */
object QrCodeGenerator {

    /** A size x size bitmap of the code for content, or null when it cannot be encoded. */
    @JvmStatic
    fun createQrCode(content: String, size: Int, logo: Bitmap?, hints: Map<EncodeHintType, Any>?): Bitmap? {
        if (content.isEmpty() || size <= 0) return null
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        if (logo != null) {
            val logoSize = width / 5
            val left = (width - logoSize) / 2
            val top = (height - logoSize) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, top, left + logoSize, top + logoSize), null)
        }
        return bitmap
    }
}
