/*
 * Value object of three strings with hand-written value equality; range is required, while roc and
 * targetRoc may be null.
 */
package app.alert

class EtfIncome(
    /**
     * 派息周期
     */
    val range: String,
    /**
     * 年化股息率
     */
    val roc: String?,
    /**
     * 派息目标
     */
    val targetRoc: String?
) {

    /**
     * Equal only to another EtfIncome whose three fields all match; a null field matches only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EtfIncome) return false

        if (range != other.range) return false
        if (roc != other.roc) return false
        if (targetRoc != other.targetRoc) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same three fields that equals compares, using multiplier 31 and counting null
        // as 0, so equal objects always hash alike.
        var result = range.hashCode()
        result = 31 * result + (roc?.hashCode() ?: 0)
        result = 31 * result + (targetRoc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EtfIncome(range=$range, roc=$roc, targetRoc=$targetRoc)"
    }


}
