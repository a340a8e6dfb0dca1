/*
 * Reads and writes FinePhotosResponse as a JSON object with a single "photos" key, and hands the
 * list itself to a Moshi List<String> adapter.
 */
package ru.syredex.android.fines.details.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FinePhotosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FinePhotosResponse>() {

    val options = JsonReader.Options.of("photos")
    val photosAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "photos"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(FinePhotosResponse)"
    }

    override fun fromJson(reader: JsonReader): FinePhotosResponse {
        reader.beginObject()
        var photos: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "photos" and -1 for any other key, whose name and value are
            // then skipped. A missing key leaves photos null, and a repeated key keeps the last
            // value.
            when (reader.selectName(options)) {
                0 -> photos = photosAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FinePhotosResponse(photos)
    }

    override fun toJson(writer: JsonWriter, value: FinePhotosResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("photos")
        // A null photos list is passed to photosAdapter as it is.
        photosAdapter.toJson(writer, value.photos)
        writer.endObject()
    }
}
