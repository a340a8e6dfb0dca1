package ru.syredex.android.webview

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

internal class FeaturesResultJsonAdapter(moshi: s27) : q36<FeaturesResult>() {
    private val options: r46.Options = r46.Options.of("features")

    /**
     * The boxed Integer type lets list entries be null, as List<Int?> requires.
     */
    private val listOfIntAdapter: q36<List<Int?>> =
        moshi.adapter(y9c.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "features")

    public override fun fromJson(reader: r46): FeaturesResult {
        reader.beginObject()
        var features: List<Int?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only a null list throws. Null entries inside the list are kept.
                0 -> features = listOfIntAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("features",
                        "features", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "features" key leaves this null, so it throws.
        return FeaturesResult(
                features = features ?: throw pjc.missingProperty("features", "features",
                        reader)
        )
    }

    public override fun toJson(writer: x46, value: FeaturesResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        listOfIntAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    /**
     * 36 = 21 prefix + 14 name + 1 bracket.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeaturesResult").append(')') }
}
