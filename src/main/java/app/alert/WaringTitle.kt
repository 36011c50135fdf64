/*
 * NoticeItem that passes its nullable title to the base constructor and keeps it for getTitle and
 * value equality.
 */
package app.alert

class WaringTitle(private val mTitle: String?) : NoticeItem(mTitle) {

    override fun getTitle(): String? {
        return mTitle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaringTitle) return false

        // Equality rests only on the title, so two instances with null titles are equal, and both
        // hash to 0 below.
        if (mTitle != other.mTitle) return false

        return true
    }

    override fun hashCode(): Int {
        return mTitle?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WaringTitle(mTitle=$mTitle)"
    }


}
