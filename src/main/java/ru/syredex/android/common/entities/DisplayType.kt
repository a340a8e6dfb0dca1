/*
 * Maps the display type between JSON strings, Android parcels and code. JSON uses the lowercase
 * value such as paidRoad. Parcels store the enum constant name such as PAID_ROAD and read it back
 * with valueOf, so the two encodings are not interchangeable.
 */
package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

enum class DisplayType(val value: String) : Parcelable {
    FINE("fine"),

    PAID_ROAD("paidRoad");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Adapter {
        @ToJson
        fun toJson(type: DisplayType): String {
            return when (type) {
                FINE -> "fine"
                PAID_ROAD -> "paidRoad"
            }
        }

        /**
         * Any unrecognised string becomes FINE, but a non-string token such as null or a number is
         * consumed and yields null, so callers must accept a missing type.
         */
        @FromJson
        fun fromJson(reader: JsonReader): DisplayType? {
            return when (reader.peek()) {
                JsonReader.Token.STRING -> {
                    when (reader.nextString()) {
                        "fine" -> FINE
                        "paidRoad" -> PAID_ROAD
                        else -> FINE
                    }
                }
                else -> {
                    reader.skipValue()
                    null
                }
            }
        }
    }

    class DisplayTypeCreator : Parcelable.Creator<DisplayType> {
        override fun createFromParcel(parcel: Parcel): DisplayType {
            // Throws if the parcel holds null or a name that is not a constant, e.g. the JSON form
            // paidRoad.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DisplayType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayType> = DisplayTypeCreator()

        // Unknown values fall back to FINE
        fun fromValue(value: String?): DisplayType {
            // A null argument matches no entry and so also gives FINE.
            return entries.firstOrNull { it.value == value } ?: FINE
        }
    }
}
