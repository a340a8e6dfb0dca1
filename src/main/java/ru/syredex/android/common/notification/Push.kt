/*
 * Describes a push payload that Moshi maps from JSON through a generated adapter, with nested
 * Action and Ids types that write themselves to an Android Parcel by hand. Push itself is not
 * Parcelable; only its nested types are. Each hand-written Parcel reader must consume fields in
 * exactly the order its writeToParcel produced them, or every later field is read from the wrong
 * position.
 */
package ru.syredex.android.common.notification

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Push(
    @Json(name = "pushType") val pushType: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "type") val type: PushType,
    @Json(name = "trackingId") val trackingId: String,
    @Json(name = "action") val action: Action? = null,
    @Json(name = "actions") val actions: List<Action>? = null,
    @Json(name = "ids") val ids: Ids? = null,
    @Json(name = "items") val items: List<String>? = null,
    @Json(name = "photoUrl") val photoUrl: String? = null,
    @Json(name = "badge") val badge: Int? = null
) {

    /**
     * Each constant carries its own name as its value, so the enum name and the value are always
     * the same string.
     */
    enum class PushType(val value: String) {

        SIMPLE("SIMPLE"),
        IMAGE("IMAGE"),
        LIST("LIST"),
        HIDDEN("HIDDEN"),
        FAIL("FAIL");

        companion object
    }

    @JsonClass(generateAdapter = true)
    data class Action(
        @Json(name = "name") val name: String? = null,
        @Json(name = "link") val link: String
    ) : Parcelable {

        /**
         * Reads name and then link, matching writeToParcel; link is forced non-null, so a parcel
         * holding null in that slot throws NullPointerException.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(link)
        }

        override fun describeContents(): Int = 0

        /**
         * Android looks for a static field named CREATOR to rebuild Action objects from a Parcel,
         * which is why the companion carries that name.
         */
        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action = Action(parcel)
            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Ids(
        @Json(name = "fineIds") val fineIds: List<Long>? = null,
        @Json(name = "orderIds") val orderIds: List<Long>? = null,
        @Json(name = "taxIds") val taxIds: List<Long>? = null,
        @Json(name = "tollRoadIds") val tollRoadIds: List<Long>? = null
    ) : Parcelable {

        // Each list is stored as a presence flag, then its size and its elements
        constructor(parcel: Parcel) : this(
            kotlin.run {
                // A flag of 0 restores null; otherwise a size follows and then that many longs, so
                // fineIds of [5, 7] is read back from 1, 2, 5, 7.
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Long>().apply { repeat(size) { add(parcel.readLong()) } }
                }
            },
            kotlin.run {
                // The four blocks must stay in the order fineIds, orderIds, taxIds, tollRoadIds,
                // which is the same order writeToParcel uses.
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Long>().apply { repeat(size) { add(parcel.readLong()) } }
                }
            },
            kotlin.run {
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Long>().apply { repeat(size) { add(parcel.readLong()) } }
                }
            },
            kotlin.run {
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    mutableListOf<Long>().apply { repeat(size) { add(parcel.readLong()) } }
                }
            }
        )

        /**
         * An empty list writes 1 and then 0, so it comes back as an empty list and not as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            fineIds?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) parcel.writeLong(i)
            } ?: parcel.writeInt(0)
            orderIds?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) parcel.writeLong(i)
            } ?: parcel.writeInt(0)
            taxIds?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) parcel.writeLong(i)
            } ?: parcel.writeInt(0)
            tollRoadIds?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) parcel.writeLong(i)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Ids> {
            override fun createFromParcel(parcel: Parcel): Ids = Ids(parcel)
            override fun newArray(size: Int): Array<Ids?> = arrayOfNulls(size)
        }
    }
}
