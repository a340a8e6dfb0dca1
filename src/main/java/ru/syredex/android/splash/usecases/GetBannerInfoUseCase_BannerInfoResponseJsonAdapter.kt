/*
 * Converts BannerInfoResponse to and from JSON with Moshi, using the keys "title" and "subtitle".
 * fromJson reads both fields in one pass over the object, skips any other keys, and builds the
 * response only when both were found. toJson writes the two fields back in a fixed order. Both
 * directions share one String adapter taken from the Moshi instance.
 */
package ru.syredex.android.splash.usecases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetBannerInfoUseCase_BannerInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBannerInfoUseCase.BannerInfoResponse>() {

    /**
     * The order here fixes what selectName returns: 0 for "title", 1 for "subtitle", and -1 for
     * any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String =
        "GeneratedJsonAdapter(GetBannerInfoUseCase.BannerInfoResponse)"

    override fun fromJson(reader: JsonReader): GetBannerInfoUseCase.BannerInfoResponse {
        // These stay null until their key is read, and a key repeated in the input overwrites the
        // earlier value.
        var title: String? = null
        var subtitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key is
                    // caught later by missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue();
                }
            }
        }
        reader.endObject()

        // For example, {"title":"A"} leaves subtitle null, so missingProperty throws and no object
        // is built.
        return GetBannerInfoUseCase.BannerInfoResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetBannerInfoUseCase.BannerInfoResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
