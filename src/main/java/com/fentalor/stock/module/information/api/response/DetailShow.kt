/*
 * Carries one DetailShow record as a mutable data class whose numeric fields and timestamps
 * default to zero; @Keep stops code shrinkers from removing or renaming the class and its members.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

/**
 * Only create_user is non-null, and it must be passed along with each nullable parameter that has
 * no default, such as title or push_url.
 */
@Keep
data class DetailShow(var anchor: Anchor?, var create_user: CreateUser,
                      var anchor_id: Int = 0, var app_type: Int = 0,
                      var cover_images: CoverImages?, var create_time: Long = 0,
                      var end_time: Long = 0,
                      var detail: String?, var id: Long = 0, var post_id: Long = 0,
                      var predict_show_time: Long = 0, var push_url: String?,
                      var show_stocks_id: String? = "", var show_time: Long = 0,
                      var show_url: String?, var status: Int = 0, var stream_id: String?,
                      var stream_name: String?, var stream_param: String?,
                      var title: String?, var top_message: String?,
                      var quiz_on: Int = 0, var update_time: Long = 0,
                      var watch_user_count: Long = 0,
                      var share_words: String? = null)
