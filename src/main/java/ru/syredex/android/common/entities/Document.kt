/*
 * Pairs a document type with an optional number for JSON. Only the nested Type enum is Parcelable;
 * it writes its constant name such as PASSPORT to a parcel and reads it back with valueOf, while
 * JSON uses the lowercase value such as passport. Unlike DisplayType, the JSON reader never
 * returns null, since anything unrecognised becomes UNKNOWN.
 */
package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = true)
data class Document(
    @Json(name = "type") val type: Type,
    @Json(name = "number") val number: String? = null
) {
    enum class Type(val value: String) : Parcelable {
        UNKNOWN("unknown"),

        ANY("any"),

        CAR("car"),

        DL("dl"),

        INN("inn"),

        PASSPORT("passport"),

        SNILS("snils");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class Adapter {
            @ToJson
            fun toJson(docType: Type): String {
                return when (docType) {
                    UNKNOWN -> "unknown"
                    ANY -> "any"
                    CAR -> "car"
                    DL -> "dl"
                    INN -> "inn"
                    PASSPORT -> "passport"
                    SNILS -> "snils"
                }
            }

            /**
             * Any unmatched string, including the literal unknown, becomes UNKNOWN, and so does
             * any non-string token, which is skipped first; so this adapter never leaves a parsed
             * type null.
             */
            @FromJson
            fun fromJson(reader: JsonReader): Type {
                return when (reader.peek()) {
                    JsonReader.Token.STRING -> {
                        when (reader.nextString()) {
                            "dl" -> DL
                            "car" -> CAR
                            "any" -> ANY
                            "inn" -> INN
                            "snils" -> SNILS
                            "passport" -> PASSPORT
                            else -> UNKNOWN
                        }
                    }
                    else -> {
                        reader.skipValue()
                        UNKNOWN
                    }
                }
            }
        }

        class DocumentTypeCreator : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                // Fails on a null or non-constant name, such as the JSON form dl rather than DL.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> = DocumentTypeCreator()

            // Unknown values fall back to UNKNOWN
            fun fromValue(value: String): Type {
                // Matching on value is exact and case-sensitive, so DL gives UNKNOWN while dl
                // gives the DL entry.
                return entries.firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
