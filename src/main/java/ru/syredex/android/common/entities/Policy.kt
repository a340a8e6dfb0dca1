/*
 * Holds one policy record tied to a transport id and converts it between three forms: JSON via
 * Moshi, the PolicyEntity form through the secondary constructor and toDto, and a Parcel. Status
 * travels as its int value for the entity and StatusAdapter, and as its constant name in a Parcel.
 * Every field but id has a default, which NO_POLICY relies on.
 */
package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import unnamed.PolicyEntity

@JsonClass(generateAdapter = true)
data class Policy(
    @Json(name = "id")
    val id: Long,

    @Json(name = "carId")
    val transportId: Long = 0L,

    @Json(name = "status")
    val status: Policy.Status = Policy.Status.PENDING_NOT_CHECKING,

    @Json(name = "series")
    val series: String = "",

    @Json(name = "number")
    val number: String = "",

    @Json(name = "begDate")
    val beginDate: String? = "",

    @Json(name = "endDate")
    val endDate: String? = "",

    @Json(name = "companyName")
    val companyName: String = "",

    @Json(name = "companyLogoUrl")
    val companyLogoUrl: String = "",

    @Json(name = "imageUrl")
    val images: List<Image> = emptyList(),
) : Parcelable {

    /**
     * Entity status ints map through fromValue: 4 gives VALID_SOON and 9 gives
     * PENDING_NOT_CHECKING, so an unknown number does not survive a later toDto.
     */
    constructor(entity: PolicyEntity) : this(
        id = entity.id,
        transportId = entity.transportId,
        status = Status.fromValue(status = entity.status),
        series = entity.series,
        number = entity.number,
        beginDate = entity.beginDate,
        endDate = entity.endDate,
        companyName = entity.companyName,
        companyLogoUrl = entity.companyLogoUrl,
        images = entity.images,
    )

    /**
     * The arguments are positional, so their order must match the PolicyEntity constructor. Null
     * dates become empty strings, so a round trip turns null into "".
     */
    fun toDto(): PolicyEntity = PolicyEntity(
        id,
        transportId,
        status.value,
        series,
        number,
        beginDate.orEmpty(),
        endDate.orEmpty(),
        companyName,
        companyLogoUrl,
        images,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(transportId)
        // Status is written by enum name, not value, because the creator reads it back with
        // valueOf and needs the same constant names.
        writeString(status.name)
        writeString(series)
        writeString(number)
        writeString(beginDate)
        writeString(endDate)
        writeString(companyName)
        writeString(companyLogoUrl)
        // The count goes first so the creator knows how many Image entries follow; each Image
        // writes its id and url inline.
        writeInt(images.size)
        images.forEach { image -> image.writeToParcel(this, flags) }
    }

    enum class Status(val value: Int) {
        PENDING_NOT_CHECKING(0),
        VALID(1),
        INVALID_EXPIRED(2),
        PENDING_CHECKING_NOW(3),
        VALID_SOON(4),
        INVALID_NOT_EXIST(5),
        INVALID_REPEALED(6),
        VALID_STATUS_UNKNOWN(7),
        VALID_DATE_STATUS_UNKNOWN(8),
        ;

        /**
         * The three groups cover all nine constants without overlap: three invalid, two pending
         * and four valid.
         */
        fun isInvalid(): Boolean =
            this == INVALID_EXPIRED || this == INVALID_NOT_EXIST || this == INVALID_REPEALED

        fun isPending(): Boolean = this == PENDING_NOT_CHECKING || this == PENDING_CHECKING_NOW

        fun isValid(): Boolean =
            this == VALID || this == VALID_SOON || this == VALID_STATUS_UNKNOWN || this == VALID_DATE_STATUS_UNKNOWN

        companion object {

            // Unknown values fall back to PENDING_NOT_CHECKING.
            fun fromValue(status: Int) = entries.find { value -> value.value == status } ?: PENDING_NOT_CHECKING
        }
    }

    class StatusAdapter {

        /**
         * Only reading is defined here; the JSON int goes through fromValue, so unknown numbers
         * also become PENDING_NOT_CHECKING.
         */
        @FromJson
        fun fromJson(reader: JsonReader): Status = Status.fromValue(status = reader.nextInt())
    }

    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "id")
        val id: Long,

        @Json(name = "imageUrl")
        val url: String,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(id)
            writeString(url)
        }

        class ImageCreator : Parcelable.Creator<Image> {

            override fun createFromParcel(source: Parcel) = with(source) {
                // url is written as a non-null String, so the assertion holds for parcels made by
                // writeToParcel above.
                Image(id = readLong(), url = readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Image> = ImageCreator()
        }
    }

    class PolicyCreator : Parcelable.Creator<Policy> {

        override fun createFromParcel(source: Parcel) = with(source) {
            // Reads must follow writeToParcel's order exactly: two longs, the status name, six
            // strings, then the image count and that many images.
            Policy(
                id = readLong(),
                transportId = readLong(),
                status = Status.valueOf(readString()!!),
                series = readString()!!,
                number = readString()!!,
                beginDate = readString(),
                endDate = readString(),
                companyName = readString()!!,
                companyLogoUrl = readString()!!,
                images = readInt().let { count ->
                    ArrayList<Image>(count).also { list ->
                        repeat(count) {
                            list.add(Image.CREATOR.createFromParcel(this))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Policy>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Policy> = PolicyCreator()

        /**
         * Only id is given, so every other field takes its default, including PENDING_NOT_CHECKING
         * and no images.
         */
        val NO_POLICY = Policy(id = -1L)
    }
}
