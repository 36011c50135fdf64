package new_

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

/**
 * The description of a K-line indicator, looked up by the chart type name the K-line view uses
 * ("ma", "boll", "macd", "zaldavex_channel" ...); "" for a type with none.
 */
object TechDescriptionHelper {

    @JvmStatic
    fun describe(type: String?): String {
        val res = when (type) {
            "ma" -> R.string.ma_tech_desc
            "ema" -> R.string.ema_tech_desc
            "boll" -> R.string.boll_tech_desc
            "sar" -> R.string.sar_tech_desc
            "zaldavex_channel" -> R.string.zaldavex_channel_tech_desc
            "mavol" -> R.string.mavol_tech_desc
            "kdj" -> R.string.kdj_tech_desc
            "macd" -> R.string.macd_tech_desc
            "rsi" -> R.string.rsi_tech_desc
            "dma" -> R.string.dma_tech_desc
            "wr" -> R.string.wr_tech_desc
            "emv" -> R.string.emv_tech_desc
            "cr" -> R.string.cr_tech_desc
            "arbr" -> R.string.arbr_tech_desc
            "iv" -> R.string.iv_tech_desc
            else -> return ""
        }
        return ResourceUtils.getString(res)
    }
}
