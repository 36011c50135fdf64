/*
 * Holds one course record whose constructor fields are all nullable, and derives a paid-or-free
 * label from it. The label is looked up through ResourceUtils on every read of coursePaidName, so
 * it is not cached in the object.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

@Keep
data class CourseItem(
    val authorId: String?,
    val courseCover: String?,
    val courseDesc: String?,
    val courseDetail: String?,
    val courseId: String?,
    val courseLabel: String?,
    val courseLecturer: String?,
    val courseName: String?,
    val courseOrder: Int?,
    val coursePaidFlag: Boolean?,
    val coursePaidType: Int?,
    val coursePrice: Int?,
    val courseSubTitle: String?,
    val currencySymbol: String?,
    val flag: Int?,
    val learnPerson: Int?,
    val offShelfTime: String?,
    val onShelfTime: String?,
    val primaryCategory: String?,
    val regionNo: Int?,
    val secondaryCategory: String?,
    val shelfStatus: Int?,
    val studyProgress: Int?,
    val tryOutFlag: Boolean?,
    val watchNum: Int?) {

    val coursePaidName: String
        get() {
            // A missing paid type counts as free.
            if (coursePaidType == null) {
                return ResourceUtils.getString(R.string.free_text)
            }

            // Only the value 1 means paid; any other value, such as 0 or 2, gives the free label.
            return if (coursePaidType == 1) {
                ResourceUtils.getString(R.string.pay_text)
            } else {
                ResourceUtils.getString(R.string.free_text)
            }
        }
}
