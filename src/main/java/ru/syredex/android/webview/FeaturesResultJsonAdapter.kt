/*
 * Converts between FeaturesResult and a JSON object whose features key holds an array of integers
 * that may contain nulls. Reading loops over the object's names, delegates the array to a list
 * adapter from Moshi and discards unknown keys. Writing emits only features.
 */
package ru.syredex.android.webview

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class FeaturesResultJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("features")

    /**
     * The boxed Integer element type matches the nullable Int? elements, but the list itself is
     * still required.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "features")

    public override fun fromJson(reader: JsonReader): FeaturesResult {
        reader.beginObject()
        var features: List<Int?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> features = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
                        "features", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails, so {} throws while {"features":[]} yields an empty list.
        return FeaturesResult(
                features = features ?: throw Util.missingProperty("features", "features",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: FeaturesResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        listOfIntAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact output length: 21 prefix characters, 14 for FeaturesResult and one
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeaturesResult").append(')') }
}
