/*
 * Pairs a PDF file name with its path, and either may be null.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class PdfFile(
    val fileName: String?,
    val filePath: String?
)
