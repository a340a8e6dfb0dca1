/*
 * Reads and writes TaxFeedbackContentResponse, whose two members, "form" and "feedbackType", both
 * have defaults. fromJson records in mask0 which members appeared. It builds the object directly
 * when both did, and otherwise uses the defaults-aware constructor, found once by reflection and
 * cached in constructorRef. toJson writes both names every time, passing each value to its
 * adapter.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxFeedbackContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaxFeedbackContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("form", "feedbackType")
    private val formAdapter: JsonAdapter<TaxFeedbackContentResponse.Form> =
        moshi.adapter(TaxFeedbackContentResponse.Form::class.java, emptySet(), "form")
    private val feedbackTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feedbackType")

    @Volatile
    private var constructorRef: Constructor<TaxFeedbackContentResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TaxFeedbackContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TaxFeedbackContentResponse {
        var form: TaxFeedbackContentResponse.Form? = null
        var feedbackType: String? = null
        // Bit 0 stands for form and bit 1 for feedbackType; a bit still set at the end means that
        // member was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here: form becomes null and the bit is still
                    // cleared, so {"form":null} counts as present.
                    form = formAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    feedbackType = feedbackTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared. Example: {"form":{}} leaves mask0 at 0xfffffffe,
        // so the reflective path runs and bit 1 makes feedbackType take its null default.
        return if (mask0 == 0xfffffffc.toInt()) {
            TaxFeedbackContentResponse(
                form = form,
                feedbackType = feedbackType
            )
        } else {
            // The looked-up signature is the two properties followed by the int mask and the
            // marker type; the trailing null passed below fills the marker slot.
            val localConstructor = this.constructorRef
                ?: TaxFeedbackContentResponse::class.java.getDeclaredConstructor(
                    TaxFeedbackContentResponse.Form::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                form,
                feedbackType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxFeedbackContentResponse?) {
        checkNotNull(value_) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("form")
        formAdapter.toJson(writer, value_.form)
        writer.name("feedbackType")
        feedbackTypeAdapter.toJson(writer, value_.feedbackType)
        writer.endObject()
    }
}
