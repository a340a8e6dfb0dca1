/*
 * Converts FinesCountFromRegistrationResponse to and from JSON using Moshi's streaming reader and
 * writer. fromJson reads each field by its position in the options table and records which
 * optional fields appeared in a bit mask. It then builds the object in one of two ways. If every
 * optional field was read, it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all five
 * fields in a fixed order.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinesCountFromRegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FinesCountFromRegistrationResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the `when` branches
     * in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("finesCount",
        "notifyTitle", "notifySubTitle", "popupTitle", "popupSubTitle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "finesCount")

    /**
     * A single nullable adapter serves all four optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "notifyTitle")

    /**
     * Caches the reflective constructor lookup. If two threads race on the first call, each may
     * look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FinesCountFromRegistrationResponse>? = null

    override fun fromJson(reader: JsonReader): FinesCountFromRegistrationResponse {
        var finesCount: Int? = null
        var notifyTitle: String? = null
        var notifySubtitle: String? = null
        var popupTitle: String? = null
        var popupSubtitle: String? = null
        // Starts with every bit set. Bit 1 through bit 4 (0x2 to 0x10) are cleared as notifyTitle
        // through popupSubtitle are read. A bit still set later tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the required count fails at once instead of leaving it
                    // unset.
                    finesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finesCount",
                            "finesCount", reader)
                }
                1 -> {
                    notifyTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    notifySubtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    popupTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    popupSubtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is the mask with bits 1 to 4 cleared. For example, reading only notifyTitle
        // gives 0xfffffffd, which does not match, so the reflective path runs. An explicit JSON
        // null still clears its bit.
        if (mask0 == 0xffffffe1.toInt()) {
            // Every optional property was read, so the primary constructor can be used directly.
            return FinesCountFromRegistrationResponse(
                finesCount = finesCount ?: throw Util.missingProperty("finesCount", "finesCount", reader),
                notifyTitle = notifyTitle,
                notifySubtitle = notifySubtitle,
                popupTitle = popupTitle,
                popupSubtitle = popupSubtitle
            )
        }
        // The signature is the five properties, then the Int mask, then the marker. This is the
        // shape of Kotlin's generated defaults constructor.
        val localConstructor: Constructor<FinesCountFromRegistrationResponse> = constructorRef ?:
                FinesCountFromRegistrationResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter. A missing finesCount throws before the
        // constructor is called.
        return localConstructor.newInstance(
             finesCount ?: throw Util.missingProperty("finesCount", "finesCount", reader),
             notifyTitle,
             notifySubtitle,
             popupTitle,
             popupSubtitle,
            mask0,
            null
        )
    }

    /**
     * Every property is written under the same JSON names the reader accepts, including properties
     * whose values are null.
     */
    override fun toJson(writer: JsonWriter, value_: FinesCountFromRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("finesCount")
        intAdapter.toJson(writer, value_.finesCount)
        writer.name("notifyTitle")
        nullableStringAdapter.toJson(writer, value_.notifyTitle)
        writer.name("notifySubTitle")
        nullableStringAdapter.toJson(writer, value_.notifySubtitle)
        writer.name("popupTitle")
        nullableStringAdapter.toJson(writer, value_.popupTitle)
        writer.name("popupSubTitle")
        nullableStringAdapter.toJson(writer, value_.popupSubtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("FinesCountFromRegistrationResponse")
        append(')')
    }
}
