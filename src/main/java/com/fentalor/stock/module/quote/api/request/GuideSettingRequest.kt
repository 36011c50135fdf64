/*
 * Request body with optional market type and page id, plus numeric constants for the pages.
 */
package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

@Keep
class GuideSettingRequest {

    /**
     * Both fields stay null until a caller assigns them.
     */
    var marketType: Int? = null
    var pageId: Int? = null

    /**
     * The constants number the pages from 1 to 7, but nothing in this class assigns them to
     * pageId.
     */
    companion object{
        /**
         * 用户自选页面-全部
         */
        const val OPT_PAGE_ALL = 1

        /**
         * 用户自选页面-港股
         */
        const val OPT_PAGE_HK = 2

        /**
         * 用户自选页面-美股
         */
        const val OPT_PAGE_US = 3

        /**
         * 市场页面-美股
         */
        const val MARKET_PAGE_US = 4

        /**
         * 智能页面
         */
        const val SMART_PAGE = 5


        /**
         * 行情页 - 港股
         */
        const val STOCK_DETAIL_PAGE_HK = 6

        /**
         * 行情页 - 美股
         */
        const val STOCK_DETAIL_PAGE_US = 7
    }

}
