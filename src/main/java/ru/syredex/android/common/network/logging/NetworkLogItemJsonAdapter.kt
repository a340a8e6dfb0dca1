/*
 * Converts NetworkLogItem to and from a JSON object keyed request, headers, parameters and
 * response. fromJson records in a bit mask which keys appeared. It then calls the plain
 * constructor when all four did, and otherwise a reflected constructor that fills the absent ones
 * with their defaults. That constructor is found once and cached in a shared field. toJson writes
 * all four keys in a fixed order.
 */
package ru.syredex.android.common.network.logging

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class NetworkLogItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLogItem>() {
    /**
     * Indexes here are what selectName returns, so their order must match branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request", "headers", "parameters",
        "response")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "request")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads may both
     * look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkLogItem>? = null

    override fun fromJson(reader: JsonReader): NetworkLogItem {
        var request: String? = null
        var headers: String? = null
        var parameters: String? = null
        var response: String? = null
        // Each bit still set marks a property that was absent and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here even though the property has a default;
                    // only an absent key falls back to it.
                    request = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
                        "request", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    headers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers", "headers",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    parameters = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
                        "parameters", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    response = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
                        "response", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared turns -1 into -16. For example, if only request and response are
        // present, clearing the values 1 and 8 from -1 gives -10, which leaves headers and
        // parameters marked absent.
        if (mask0 == -16) {
            return NetworkLogItem(
                request = request as String,
                headers = headers as String,
                parameters = parameters as String,
                response = response as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in the defaults.
        val localConstructor: Constructor<NetworkLogItem> = this.constructorRef
            ?: NetworkLogItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Set mask bits tell the constructor which arguments to replace with defaults, so the null
        // locals for absent keys are never used; the final null fills the marker parameter.
        return localConstructor.newInstance(request, headers, parameters, response, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkLogItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request")
        stringAdapter.toJson(writer, value.request)
        writer.name("headers")
        stringAdapter.toJson(writer, value.headers)
        writer.name("parameters")
        stringAdapter.toJson(writer, value.parameters)
        writer.name("response")
        stringAdapter.toJson(writer, value.response)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkLogItem").append(')')
    }
}
