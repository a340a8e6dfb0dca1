/*
 * Holds the fines list filter settings: whether fines are grouped, the order of the status groups,
 * and the sort key. The same three values travel two ways: as JSON through the @Json names, and
 * between Android components as a Parcel. In the Parcel, writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order. Enum constants go into a Parcel by
 * name and come back through valueOf, so any name that no longer matches a constant makes reading
 * throw.
 */
package ru.syredex.android.fines.filter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterFineData(
    @Json(name="isGroupItems")
    var isGroupItems: Boolean = true,

    @Json(name="groupBy")
    var groupBy: List<FineStatus> = listOf(
        FineStatus.DISCOUNT, FineStatus.NOT_PAID,
        FineStatus.OVERDUE, FineStatus.PAID, FineStatus.DELETED
    ),

    @Json(name="sortBy")
    var sortBy: SortOrder = SortOrder.DATE

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // compareTo(false) gives 1 for true and 0 for false, which createFromParcel turns back
        // into a Boolean with != 0.
        parcel.writeInt(isGroupItems.compareTo(false))
        // The count goes first so the reader knows how many status names follow.
        parcel.writeInt(groupBy.size)
        groupBy.forEach { parcel.writeString(it.name) }
        parcel.writeString(sortBy.name)
    }

    companion object CREATOR : Parcelable.Creator<FilterFineData> {
        override fun createFromParcel(parcel: Parcel): FilterFineData {
            // The reads must mirror writeToParcel exactly: flag, count, that many names, then the
            // sort key.
            val isGroupItems = parcel.readInt() != 0
            val groupBySize = parcel.readInt()
            val groupBy = mutableListOf<FineStatus>()
            repeat(groupBySize) {
                // A null string fails on !!, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                groupBy.add(FineStatus.valueOf(parcel.readString()!!))
            }
            val sortBy = SortOrder.valueOf(parcel.readString()!!)
            return FilterFineData(isGroupItems, groupBy, sortBy)
        }

        override fun newArray(size: Int): Array<FilterFineData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * value repeats the constant name, but the Parcel methods write name, not value.
     */
    enum class SortOrder(val value: String): Parcelable {
        @Json(name="DATE")
        DATE("DATE"),

        @Json(name="SUM")
        SUM("SUM");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<SortOrder> {
            override fun createFromParcel(parcel: Parcel): SortOrder {
                return SortOrder.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SortOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class FineStatus(val value: String): Parcelable {
        @Json(name="IN_PROGRESS")
        IN_PROGRESS("IN_PROGRESS"),

        @Json(name="DISCOUNT")
        DISCOUNT("DISCOUNT"),

        @Json(name="NOT_PAID")
        NOT_PAID("NOT_PAID"),

        @Json(name="PAID")
        PAID("PAID"),

        @Json(name="OVERDUE")
        OVERDUE("OVERDUE"),

        @Json(name="DELETED")
        DELETED("DELETED");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<FineStatus> {
            override fun createFromParcel(parcel: Parcel): FineStatus {
                return FineStatus.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FineStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
