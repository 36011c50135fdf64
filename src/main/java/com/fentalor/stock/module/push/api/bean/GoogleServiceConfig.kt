/*
 * Models the nested layout of a google-services.json file as data classes whose snake_case
 * property names match the JSON keys; @Keep stops shrinking from removing or renaming them.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

/**
 * google-services.json 的实体配置类
 *
 */
@Keep
data class GoogleServiceConfig(
    val client: List<Client>,
    val configuration_version: String,
    val project_info: ProjectInfo
) {
    /**
     * One entry of the client array; api_key is a list, so one client can carry several keys.
     */
    @Keep
    data class Client(
        val api_key: List<ApiKey>,
        val client_info: ClientInfo,
        val oauth_client: List<Any>,
        val services: Services
    ) {
        @Keep
        data class ApiKey(
            val current_key: String
        )

        @Keep
        data class ClientInfo(
            val android_client_info: AndroidClientInfo,
            val mobilesdk_app_id: String
        ) {
            @Keep
            data class AndroidClientInfo(
                val package_name: String
            )
        }

        @Keep
        data class Services(
            val appinvite_service: AppinviteService
        ) {
            /**
             * Elements are typed Any, so their inner shape is left unmodeled.
             */
            @Keep
            data class AppinviteService(
                val other_platform_oauth_client: List<Any>
            )
        }
    }

    /**
     * project_number is kept as a String, not a number.
     */
    @Keep
    data class ProjectInfo(
        val project_id: String,
        val project_number: String,
        val storage_bucket: String
    )
}
