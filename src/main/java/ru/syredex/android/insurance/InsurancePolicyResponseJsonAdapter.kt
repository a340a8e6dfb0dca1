/*
 * Reads and writes InsurancePolicyResponse as a JSON object with a single "items" key. Each list
 * is handed to a Moshi adapter for List<OsagoPolicy>. fromJson walks the object's keys, keeps the
 * last "items" value seen and skips every other key; toJson writes the one key back.
 */
package ru.syredex.android.insurance

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.NO_ANNOTATIONS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InsurancePolicyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InsurancePolicyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val itemsAdapter: JsonAdapter<List<OsagoPolicy>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OsagoPolicy::class.java),
            NO_ANNOTATIONS, "items"
        )

    override fun fromJson(reader: JsonReader): InsurancePolicyResponse {
        reader.beginObject()
        var items: List<OsagoPolicy>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "items": null is rejected here, while an empty array is accepted and
                // yields an empty list.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a body like {"other": 1} is fully consumed before
        // the missing-items error is raised.
        return InsurancePolicyResponse(items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: InsurancePolicyResponse?) {
        if (value != null) {
            writer.beginObject()
            writer.name("items")
            itemsAdapter.toJson(writer, value.items)
            writer.endObject()
            return
        }
        Logger3.throwNullPointer("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsurancePolicyResponse)"
}
