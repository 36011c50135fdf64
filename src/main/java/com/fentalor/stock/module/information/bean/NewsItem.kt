/*
 * Holds one news record with per-language text fields and derives display values from the first
 * entry of relatedStocksList. Each getter rereads that list on every access, and when it is null
 * or empty they fall back to an empty name, a "--" change string, 0.0, or a null Stock.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock

@Keep
data class NewsItem(
    val bannerUrl: String?,
    val categoryId: String?,
    val contentCn: String?,
    val contentEn: String?,
    val contentTc: String?,
    val createdTime: String?,
    val createdUser: String?,
    val homepageRecommend: Int,
    val id: String?,
    val newsStatus: Int,
    val pdfFiles: String?,
    val pdfFilesList: List<PdfFile>?,
    val pushed: Int,
    val relatedStocks: String?,
    val relatedStocksList: List<RelatedStock>?,
    val source: String?,
    val titleName: String?,
    val titleCn: String?,
    val titleEn: String?,
    val titleTc: String?,
    val updatedTime: String?,
    val updatedUser: String?,
) {

    /**
     * Uses only titleName, so the Cn, En and Tc titles are ignored here, and a null titleName
     * yields an empty string.
     */
    val titleForLang: String
        get() = titleName ?: ""

    val stockName: String
        get() = if (relatedStocksList != null) {
            val relatedStock = relatedStocksList.firstOrNull()
            relatedStock?.name ?: ""
        } else {
            ""
        }

    val stockChg: String
        get() = if (relatedStocksList != null) {
            val relatedStock = relatedStocksList.firstOrNull()
            // The raw change is divided by 100 before formatting, so 250.0 is passed as 2.5, then
            // a percent sign is appended.
            relatedStock?.chg?.let { chg ->
                Utils.reBuildNumWidthSign(2, chg / 100) + "%"
            } ?: "--"
        } else {
            "--"
        }

    val stockChgValue: Double
        get() = if (relatedStocksList != null) {
            val relatedStock = relatedStocksList.firstOrNull()
            // Returns the undivided change, unlike stockChg.
            relatedStock?.chg ?: 0.0
        } else {
            0.0
        }
    val isOtcEtfStock
        get() = false

    val stock: Stock?
        get() {
            return if (relatedStocksList.isNullOrEmpty()) {
                null
            } else {
                return Stock.newStock(relatedStocksList.first().exchange, relatedStocksList.first().code)
            }
        }
}
