/*
 * Models an auto-payment parsed from JSON by Moshi's generated adapters, plus two hand-written
 * adapters that turn a JSON null status or amount into ERROR. The model also implements Parcelable
 * by hand. AutoPayment writes its own fields and has StsInfo and Conditions write theirs into the
 * same parcel, one after another with no markers. The matching createFromParcel methods read the
 * fields back in exactly that order, so each nested writeToParcel and createFromParcel pair must
 * stay in step. Enums go into parcels by name and come from JSON by value.
 */
package ru.syredex.android.autopayment.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader

/**
 * The "" default applies only when the JSON omits "card"; an explicit null leaves card null.
 */
@JsonClass(generateAdapter = true)
data class AutoPayment(
    @Json(name = "id")
    val id: Long,
    @Json(name = "status")
    val status: AutoPaymentStatus,
    @Json(name = "sts")
    val stsInfo: StsInfo,
    @Json(name = "conditions")
    val conditions: Conditions,
    @Json(name = "card")
    val card: String? = ""
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class StsInfo(
        @Json(name = "id")
        val id: Long,
        @Json(name = "stsNumber")
        val stsNumber: String,
        @Json(name = "vehiclePlateNumber")
        val vehiclePlateNumber: String? = "",
        @Json(name = "vehiclePlateRegion")
        val vehiclePlateRegion: String? = "",
        @Json(name = "vehicleModel")
        val vehicleModel: String? = ""
    ) : Parcelable {

        /**
         * Both parts are needed: number "A123BC" and region "77" give "A123BC 77", and if either
         * is null or empty the result is "".
         */
        fun getVehiclePlate(): String =
            if (vehiclePlateNumber.isNullOrEmpty() || vehiclePlateRegion.isNullOrEmpty()) {
                ""
            } else {
                vehiclePlateNumber + " " + vehiclePlateRegion
            }

        fun displayName(): String {
            val plateName = getVehiclePlate()
            // Falls back to stsNumber when no full plate is available.
            return plateName.ifEmpty { stsNumber }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            // The write order must match the reads in createFromParcel below. stsNumber is read
            // back with !!, so it has to be non-null when written.
            parcel.writeString(stsNumber)
            parcel.writeString(vehiclePlateNumber)
            parcel.writeString(vehiclePlateRegion)
            parcel.writeString(vehicleModel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StsInfo> {
            override fun createFromParcel(parcel: Parcel): StsInfo {
                return StsInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StsInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    @JsonClass(generateAdapter = true)
    data class Conditions(
        @Json(name = "FINE_AMOUNT")
        var amount: FineAmount
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the enum name, such as AMOUNT_500, not its JSON value "TO_500", because
            // createFromParcel restores it with valueOf.
            parcel.writeString(amount.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Conditions> {
            override fun createFromParcel(parcel: Parcel): Conditions {
                return Conditions(FineAmount.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Conditions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Takes effect only when added to the Moshi instance. The null token is consumed so the reader
     * moves past it before ERROR is returned.
     */
    class StatusAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): AutoPaymentStatus {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<AutoPaymentStatus>()
                AutoPaymentStatus.ERROR
            } else {
                AutoPaymentStatus.fromValue(reader.nextString())
            }
        }
    }

    /**
     * Works like StatusAdapter, mapping a JSON null amount to FineAmount.ERROR.
     */
    class AutoPaymentAmountAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): FineAmount {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<FineAmount>()
                FineAmount.ERROR
            } else {
                FineAmount.fromValue(reader.nextString())
            }
        }
    }

    enum class AutoPaymentStatus(val value: String) {
        ERROR("error"),
        INACTIVE("inactive"),
        ACTIVE("active"),
        DISABLED("disabled"),
        DELETED("deleted");

        companion object {
            /**
             * first throws NoSuchElementException for any string not listed, such as "paused";
             * only a JSON null reaches ERROR.
             */
            fun fromValue(value: String) = enumValues<AutoPaymentStatus>().first { it.value == value }
        }
    }

    enum class FineAmount(val value: String) {
        ERROR("ERROR"),
        AMOUNT_500("TO_500"),
        AMOUNT_1000("TO_1000"),
        AMOUNT_1500("TO_1500");

        companion object {
            /**
             * Matches the JSON value, not the name: "TO_1000" gives AMOUNT_1000, and an unlisted
             * string throws.
             */
            fun fromValue(value: String) = enumValues<FineAmount>().first { it.value == value }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Writes status by name so that valueOf in createFromParcel can restore it.
        parcel.writeString(status.name)
        // The nested objects write straight into this parcel between status and card, which fixes
        // the read order used below.
        stsInfo.writeToParcel(parcel, flags)
        conditions.writeToParcel(parcel, flags)
        parcel.writeString(card)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoPayment> {
        override fun createFromParcel(parcel: Parcel): AutoPayment {
            // The arguments are read in the same order writeToParcel wrote them: id, status,
            // StsInfo fields, Conditions, then card.
            return AutoPayment(
                parcel.readLong(),
                AutoPaymentStatus.valueOf(parcel.readString()!!),
                StsInfo.CREATOR.createFromParcel(parcel),
                Conditions.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AutoPayment?> {
            return arrayOfNulls(size)
        }
    }
}
