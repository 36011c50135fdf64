/*
 * OrderConfig holds one security order's settings (market, code, order type, price, expiry) and up
 * to three optional nested configs: normal, smart and condition. Each class is a Parcelable. Its
 * writeToParcel writes fields in a fixed order, and its Creator reads them back in that same
 * order, so any change to one sequence must be made to the other. The outer class writes a 0/1
 * marker before each nested config, and its creator reads that marker to decide between null and
 * the nested CREATOR. The has* checks count a nested config as present only when its id is
 * non-empty, not merely when the object exists.
 */
package order

import android.os.Parcel
import android.os.Parcelable

/**
 * 个股订单参数配置
 */
class OrderConfig(
    var market: String = "",//市场代码
    var code: String = "",//证券代码
    var orderType: String = "LMT",//订单类型
    var price: Double = 0.0,//订单价格
    var expireType: String = "",//有效期类型
    var expireDate: String = "",//有效期日期

    var normalOrder: NormalOrderConfig? = null,//普通订单配置
    var smartOrder: SmartOrderConfig? = null,//智能订单
    var conditionOrder: ConditionOrderConfig? = null//条件单
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True if any nested config has a non-empty id. A config built with defaults, for example
     * NormalOrderConfig() with orderId "", still counts as absent here.
     */
    fun hasAnyOrder(): Boolean {
        return hasConditionOrder() || hasSmartOrder() || hasNormalOrder()
    }

    /**
     * Same idea as hasAnyOrder but leaves out the smart order, so a smart-only config returns
     * false.
     */
    fun isConditionOrNormal(): Boolean {
        return hasConditionOrder() || hasNormalOrder()
    }

    /**
     * The safe calls and elvis make both a null smartOrder and a null smartOrderId return false,
     * and an empty id also returns false.
     */
    fun hasSmartOrder(): Boolean {
        return smartOrder?.smartOrderId?.isNotEmpty() ?: false
    }

    /**
     * conditionOrderId is non-null, so only a null conditionOrder or an empty id makes this false.
     */
    fun hasConditionOrder(): Boolean {
        return conditionOrder?.conditionOrderId?.isNotEmpty() ?: false
    }

    /**
     * False when normalOrder is null or its orderId is "".
     */
    fun hasNormalOrder(): Boolean {
        return normalOrder?.orderId?.isNotEmpty() ?: false
    }

    /**
     * 普通订单参数配置
     */
    class NormalOrderConfig(
        var orderId: String = "",
        var entrustPrice: Double = 0.0,//委托价格
        var entrustSide: String = "",//	买卖类型
        var tradePeriod: String = "",//交易时段
        var shortSell: String = ""//做空标记: Y:是
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order (string, double, three strings) must match the read order in
         * NormalOrderConfigCreator.createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orderId)
            out.writeDouble(entrustPrice)
            out.writeString(entrustSide)
            out.writeString(tradePeriod)
            out.writeString(shortSell)
        }

        override fun toString(): String {
            return "NormalOrderConfig(orderId=$orderId, entrustPrice=$entrustPrice, entrustSide=$entrustSide, tradePeriod=$tradePeriod, shortSell=$shortSell)"
        }

        /**
         * Combines all five fields with the usual 31 multiplier, using the same fields as equals
         * so that equal configs hash alike.
         */
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + entrustPrice.hashCode()
            result = 31 * result + entrustSide.hashCode()
            result = 31 * result + tradePeriod.hashCode()
            result = 31 * result + shortSell.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NormalOrderConfig) return false

            if (orderId != other.orderId) return false
            // compareTo is used instead of == on the Double, so NaN equals NaN and 0.0 differs
            // from -0.0. This matches Double.hashCode, which keeps equals and hashCode consistent.
            if (entrustPrice.compareTo(other.entrustPrice) != 0) return false
            if (entrustSide != other.entrustSide) return false
            if (tradePeriod != other.tradePeriod) return false
            if (shortSell != other.shortSell) return false

            return true
        }


        /**
         * The comparison ignores case, so "Y" and "y" both give true, while "" or any other value
         * gives false.
         */
        fun isShortSell() = "Y".equals(shortSell, true)

        /**
         * True for "AB" in any letter case; every other tradePeriod gives false.
         */
        fun isAbTradePeriod() = "AB".equals(tradePeriod, true)

        companion object {

            // @JvmField exposes CREATOR as a plain static field, which is where Android looks for
            // a Parcelable's creator.
            @JvmField
            val CREATOR: Parcelable.Creator<NormalOrderConfig> = NormalOrderConfigCreator()
        }

        class NormalOrderConfigCreator : Parcelable.Creator<NormalOrderConfig> {
            /**
             * Reads in the exact order writeToParcel wrote. The !! throws NullPointerException if
             * a string slot comes back null, which the writer of these non-null fields does not
             * produce.
             */
            override fun createFromParcel(parcel: Parcel): NormalOrderConfig {
                return NormalOrderConfig(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Gives an array of the requested size filled with nulls, for use when a Parcel reads
             * arrays of this type.
             */
            override fun newArray(size: Int): Array<NormalOrderConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 智能订单参数配置
     */
    class SmartOrderConfig(
        var smartOrderPriceType: String = "", //委托价类型
        var smartTriggerPriceType: String = "",//触发价类型
        var smartTriggerPriceValue: String = "",//触发价
        var smartEntrustPrice: String = "",//委托价
        var smartOrderId: String? = null,//订单ID
        var smartHighestPrice: String? = null,//智能最高价
        var smartOrderCost: String? = null//智能订单成本
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Seven strings in declaration order. The last three may be null; writeString accepts
         * null, and the creator reads them back without !!.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(smartOrderPriceType)
            out.writeString(smartTriggerPriceType)
            out.writeString(smartTriggerPriceValue)
            out.writeString(smartEntrustPrice)
            out.writeString(smartOrderId)
            out.writeString(smartHighestPrice)
            out.writeString(smartOrderCost)
        }

        override fun toString(): String {
            return "SmartOrderConfig(smartOrderPriceType=$smartOrderPriceType, smartTriggerPriceType=$smartTriggerPriceType, smartTriggerPriceValue=$smartTriggerPriceValue, smartEntrustPrice=$smartEntrustPrice, smartOrderId=$smartOrderId, smartHighestPrice=$smartHighestPrice, smartOrderCost=$smartOrderCost)"
        }

        /**
         * Nullable fields add 0 when null, so two configs that both lack an id hash the same.
         */
        override fun hashCode(): Int {
            var result = smartOrderPriceType.hashCode()
            result = 31 * result + smartTriggerPriceType.hashCode()
            result = 31 * result + smartTriggerPriceValue.hashCode()
            result = 31 * result + smartEntrustPrice.hashCode()
            result = 31 * result + (smartOrderId?.hashCode() ?: 0)
            result = 31 * result + (smartHighestPrice?.hashCode() ?: 0)
            result = 31 * result + (smartOrderCost?.hashCode() ?: 0)
            return result
        }

        /**
         * Every field is compared by string equality, and a null field equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SmartOrderConfig) return false

            if (smartOrderPriceType != other.smartOrderPriceType) return false
            if (smartTriggerPriceType != other.smartTriggerPriceType) return false
            if (smartTriggerPriceValue != other.smartTriggerPriceValue) return false
            if (smartEntrustPrice != other.smartEntrustPrice) return false
            if (smartOrderId != other.smartOrderId) return false
            if (smartHighestPrice != other.smartHighestPrice) return false
            if (smartOrderCost != other.smartOrderCost) return false

            return true
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmartOrderConfig> = SmartOrderConfigCreator()
        }

        class SmartOrderConfigCreator : Parcelable.Creator<SmartOrderConfig> {
            /**
             * The first four reads use !! for the non-null fields. The last three pass possible
             * nulls straight into the nullable constructor parameters.
             */
            override fun createFromParcel(parcel: Parcel): SmartOrderConfig {
                return SmartOrderConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SmartOrderConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 高级条件订单参数配置
     */
    class ConditionOrderConfig(
        var conditionOrderId: String = "",//条件单号
        var conditionType: String = "",//条件类型
        var conditionEntrustSide: String = "",//委托方向
        var conditionTriggerPrice: Double = 0.0,//触发价格
        var conditionStopSurplusPrice: Double = 0.0,//止盈触发价
        var conditionStopLossPrice: Double = 0.0,//止损触发价
        var conditionTrailingPrice: String? = null

    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is three strings, three doubles, then the nullable trailing price string.
         * ConditionOrderConfigCreator must read in this same sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(conditionOrderId)
            out.writeString(conditionType)
            out.writeString(conditionEntrustSide)
            out.writeDouble(conditionTriggerPrice)
            out.writeDouble(conditionStopSurplusPrice)
            out.writeDouble(conditionStopLossPrice)
            out.writeString(conditionTrailingPrice)
        }

        override fun toString(): String {
            return "ConditionOrderConfig(conditionOrderId=$conditionOrderId, conditionType=$conditionType, conditionEntrustSide=$conditionEntrustSide, conditionTriggerPrice=$conditionTriggerPrice, conditionStopSurplusPrice=$conditionStopSurplusPrice, conditionStopLossPrice=$conditionStopLossPrice, conditionTrailingPrice=$conditionTrailingPrice)"
        }

        /**
         * The three Double prices use Double.hashCode, and the nullable trailing price adds 0 when
         * null.
         */
        override fun hashCode(): Int {
            var result = conditionOrderId.hashCode()
            result = 31 * result + conditionType.hashCode()
            result = 31 * result + conditionEntrustSide.hashCode()
            result = 31 * result + conditionTriggerPrice.hashCode()
            result = 31 * result + conditionStopSurplusPrice.hashCode()
            result = 31 * result + conditionStopLossPrice.hashCode()
            result = 31 * result + (conditionTrailingPrice?.hashCode() ?: 0)
            return result
        }

        /**
         * The three prices are compared with compareTo for the same NaN and signed-zero handling
         * as NormalOrderConfig.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConditionOrderConfig) return false

            if (conditionOrderId != other.conditionOrderId) return false
            if (conditionType != other.conditionType) return false
            if (conditionEntrustSide != other.conditionEntrustSide) return false
            if (conditionTriggerPrice.compareTo(other.conditionTriggerPrice) != 0) return false
            if (conditionStopSurplusPrice.compareTo(other.conditionStopSurplusPrice) != 0) return false
            if (conditionStopLossPrice.compareTo(other.conditionStopLossPrice) != 0) return false
            if (conditionTrailingPrice != other.conditionTrailingPrice) return false

            return true
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConditionOrderConfig> = ConditionOrderConfigCreator()
        }

        class ConditionOrderConfigCreator : Parcelable.Creator<ConditionOrderConfig> {
            /**
             * Reads match the write order. Only the last value may be null, because
             * conditionTrailingPrice is the only nullable field.
             */
            override fun createFromParcel(parcel: Parcel): ConditionOrderConfig {
                return ConditionOrderConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConditionOrderConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Six scalar fields come first. Then, for each nested config, an int marker follows, and that
     * config's fields come after it only when the marker is 1. For example, with only smartOrder
     * set, the tail of the parcel is 0, 1, seven smart strings, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(market)
        out.writeString(code)
        out.writeString(orderType)
        out.writeDouble(price)
        out.writeString(expireType)
        out.writeString(expireDate)
        // The marker has to come before the nested fields, because the creator reads it first to
        // know whether any nested fields follow.
        if (normalOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            normalOrder?.writeToParcel(out, flags)
        }

        if (smartOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smartOrder?.writeToParcel(out, flags)
        }
        if (conditionOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            conditionOrder?.writeToParcel(out, flags)
        }
    }

    class OrderConfigCreator : Parcelable.Creator<OrderConfig> {
        /**
         * Kotlin evaluates arguments from left to right, so the reads happen in parcel order.
         * Reordering these arguments would make each value land in the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): OrderConfig {
            return OrderConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested creator reads exactly the fields its own writeToParcel wrote.
                    // That leaves the parcel positioned at the next marker.
                    NormalOrderConfig.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    SmartOrderConfig.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    ConditionOrderConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Nulls fill the array until a Parcel populates it.
         */
        override fun newArray(size: Int): Array<OrderConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * This static CREATOR is the entry point Android uses to rebuild an OrderConfig from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfig> = OrderConfigCreator()
    }
}
