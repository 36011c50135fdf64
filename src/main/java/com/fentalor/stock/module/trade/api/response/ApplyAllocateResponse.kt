/*
 * Carries the result of an allocation or transfer request between Android components as a
 * Parcelable. writeToParcel writes the eighteen fields in constructor order, and ParcelCreator
 * rebuilds the object by reading them back in that same order. transferStatus is the only field
 * written as an Int; every other field is a String. Adding, removing or reordering a property
 * means changing both methods the same way, or later fields will be read into the wrong slots.
 */
package com.fentalor.stock.module.trade.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyAllocateResponse(
    val amount: String,
    val chineseName: String,
    val createUser: String,
    val englishName: String,
    val errorMsg: String,
    val feeAmount: String,
    val id: String,
    val inAccountNo: String,
    val inAccountType: String,
    val moneyType: String,
    val outAccountNo: String,
    val outAccountType: String,
    val partnerTradeNo: String,
    val remark: String,
    val transferStatus: Int,
    val updateUser: String,
    val userId: String,
    val zaldavexId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyAllocateResponse> = ParcelCreator()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fifteenth write must stay writeInt for transferStatus so the byte layout matches the
     * reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(chineseName)
        out.writeString(createUser)
        out.writeString(englishName)
        out.writeString(errorMsg)
        out.writeString(feeAmount)
        out.writeString(id)
        out.writeString(inAccountNo)
        out.writeString(inAccountType)
        out.writeString(moneyType)
        out.writeString(outAccountNo)
        out.writeString(outAccountType)
        out.writeString(partnerTradeNo)
        out.writeString(remark)
        out.writeInt(transferStatus)
        out.writeString(updateUser)
        out.writeString(userId)
        out.writeString(zaldavexId)
    }

    /**
     * 自定义 creator
     */
    class ParcelCreator : Parcelable.Creator<ApplyAllocateResponse> {

        /**
         * Each readString is asserted non-null because every constructor parameter is
         * non-nullable, so a null in any string slot throws here.
         */
        override fun createFromParcel(parcel: Parcel): ApplyAllocateResponse {
            return ApplyAllocateResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when reading arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<ApplyAllocateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
