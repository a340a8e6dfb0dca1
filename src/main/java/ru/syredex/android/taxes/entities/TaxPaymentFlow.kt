/*
 * Names which payment flow applies, main or partial, with main as the default, and carries it both
 * as JSON and as a Parcelable. The parcel holds the enum constant's name, while JSON uses the
 * lowercase value field through Name.Adapter.
 */
package ru.syredex.android.taxes.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = true)
data class TaxPaymentFlow(@Json(name = "name") val name: Name = Name.MAIN) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        name.writeToParcel(this, flags)
    }

    enum class Name(val value: String) : Parcelable {
        MAIN("main"),
        PARTIAL("partial"),
        ;

        override fun describeContents(): Int = 0

        /**
         * Stores the constant name (MAIN), not value (main). Creator reads it back with valueOf,
         * which throws on any other string or a null read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        internal class Adapter {

            // Any non-string token, null included, is skipped and read as MAIN, so this adapter
            // never returns null.
            @FromJson
            fun fromJson(reader: JsonReader) = when (reader.peek()) {
                // Unknown strings fall back to MAIN: "partial" gives PARTIAL, "other" gives MAIN.
                JsonReader.Token.STRING -> reader.nextString().let { value -> Name.entries.find { entry -> entry.value == value } ?: MAIN }
                else -> MAIN.also { reader.skipValue() }
            }

            @ToJson
            fun toJson(name: Name): String = name.value
        }

        object Creator : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name = Name.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Name?> = arrayOfNulls<Name?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Name> = Creator
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxPaymentFlow> = object : Parcelable.Creator<TaxPaymentFlow> {
            // Delegates to Name's creator, since writeToParcel writes nothing but the name.
            override fun createFromParcel(parcel: Parcel): TaxPaymentFlow = TaxPaymentFlow(Name.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<TaxPaymentFlow?> = arrayOfNulls<TaxPaymentFlow?>(size)
        }
    }
}
