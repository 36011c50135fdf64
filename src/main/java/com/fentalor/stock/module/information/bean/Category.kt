/*
 * Category is a category tree node that can be passed through Android Parcels, with each node
 * holding its child categories in list. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. Children are written recursively as a count followed by each child's
 * full record, so changing the field order in one method without the other corrupts every field
 * read after that point.
 */
package com.fentalor.stock.module.information.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Category(
    val categoryId: String,
    val categoryIdStr: String,
    val categoryLevel: Int,
    val categoryName: String,
    val categoryOrder: Int,
    val createTime: String,
    val creater: String,
    val list: List<Category>,
    val primaryId: String,
    val primaryIdStr: String,
    val updateTime: String,
    val updater: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, with the child list placed inline between creater
     * and primaryId, so the reader must consume them in exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(categoryId)
            writeString(categoryIdStr)
            writeInt(categoryLevel)
            writeString(categoryName)
            writeInt(categoryOrder)
            writeString(createTime)
            writeString(creater)
            // The size prefix tells createFromParcel how many nested records to read; a node with
            // two leaf children writes 2, then two complete child records, then its own primaryId.
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(primaryId)
            writeString(primaryIdStr)
            writeString(updateTime)
            writeString(updater)
        }
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Each !! requires the string to have been written non-null, so a null read here
            // throws a NullPointerException.
            val categoryId = parcel.readString()!!
            val categoryIdStr = parcel.readString()!!
            val categoryLevel = parcel.readInt()
            val categoryName = parcel.readString()!!
            val categoryOrder = parcel.readInt()
            val createTime = parcel.readString()!!
            val creater = parcel.readString()!!
            val listSize = parcel.readInt()
            val list = ArrayList<Category>(listSize)
            repeat(listSize) {
                // Each call reads one complete child record, including that child's own children,
                // mirroring the recursion in writeToParcel.
                val category = CREATOR.createFromParcel(parcel)
                list.add(category)
            }
            val primaryId = parcel.readString()!!
            val primaryIdStr = parcel.readString()!!
            val updateTime = parcel.readString()!!
            val updater = parcel.readString()!!
            return Category(
                categoryId,
                categoryIdStr,
                categoryLevel,
                categoryName,
                categoryOrder,
                createTime,
                creater,
                list,
                primaryId,
                primaryIdStr,
                updateTime,
                updater
            )
        }
        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
