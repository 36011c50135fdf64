/*
 * Describes a system configuration entry whose content may hold a JSON section of function links,
 * plus the section and link types it decodes to. A section has a visibility flag, a name and an
 * optional link list. Each link serves as a sortable icon label whose id is its logo plus its
 * link. Its jump type is checked against constants in UserUIConfigResponse.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import com.fentalor.stock.bean.ISortIconLabel
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse

@Keep
data class SystemConfigOtherResponse(
    val content: String?,
    val defaultValue: String,
    val orderSwitch: String,
    val serviceId: String
) {

    @Keep
    data class MoreFunctionSection(
        val isShow: Boolean,
        val sectionName: String,
        val linkList: List<MoreFunction>?
    )

    @Keep
    data class MoreFunction(
        val name: String,
        val isShow: Boolean,
        val link: String,
        val logo: String,
        val logoDarkMode: String?,
        val jumpType: Int,
        val key: String
    ) : ISortIconLabel {

        /**
         * Two links with the same logo and link share one id.
         */
        override fun getItemId(): String = logo + link

        /**
         * This is a body property, so equals, hashCode and copy ignore it. It stays -1 until
         * setSortPosition is called.
         */
        private var sortPosition: Int = -1

        override fun getSortPosition(): Int = sortPosition

        override fun setSortPosition(pos: Int) {
            sortPosition = pos
        }

        override fun getItemType(): Int = 1

        /**
         * 是否跳转外部浏览器
         */
        val isJumpBrowser: Boolean
            get() = jumpType == UserUIConfigResponse.JUMP_EXPLORER

        /**
         * 是否跳转应用内界面
         */
        val isJumpNative: Boolean
            get() = jumpType == UserUIConfigResponse.JUMP_APP
    }
}
