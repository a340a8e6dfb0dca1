/*
 * Moshi adapter that reads and writes a LoggingInterceptor.LogItem as a JSON object with the four
 * string keys request, headers, parameters and response. Reading collects each known key into a
 * local and skips unknown keys. It then builds a LogItem with its no-argument constructor and
 * copies in only the keys that appeared. Writing emits all four keys in a fixed order.
 */
package ru.syredex.android.common.network.interceptors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class LoggingInterceptor_LogItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoggingInterceptor.LogItem>() {

    /**
     * A name's position here is the index selectName returns and the branch in fromJson that
     * handles it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "request",
        "headers",
        "parameters",
        "response",
    )

    /**
     * One String adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "request",
    )

    /**
     * Capacity 48 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append(
            "LoggingInterceptor.LogItem",
        ).append(')')
    }

    override fun fromJson(reader: JsonReader): LoggingInterceptor.LogItem = reader.run {
        beginObject()

        var request: String? = null
        var headers: String? = null
        var parameters: String? = null
        var response: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null for any key is rejected with unexpectedNull rather than stored,
                    // since every LogItem field is a non-null String.
                    request = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            LoggingInterceptor.LogItem::request.name,
                            "request",
                            reader,
                        )
                }
                1 -> {
                    headers = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            LoggingInterceptor.LogItem::headers.name,
                            "headers",
                            reader,
                        )
                }
                2 -> {
                    parameters = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            LoggingInterceptor.LogItem::parameters.name,
                            "parameters",
                            reader,
                        )
                }
                3 -> {
                    response = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            LoggingInterceptor.LogItem::response.name,
                            "response",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // selectName leaves an unknown name unconsumed, so skipName must run before
                    // skipValue can skip its value.
                    skipValue()
                }
            }
        }

        endObject()

        // Example: {"request":"/a"} gives request "/a", while the other three fields keep their
        // empty-string defaults.
        val instance = LoggingInterceptor.LogItem()
        instance.request = request ?: instance.request
        instance.headers = headers ?: instance.headers
        instance.parameters = parameters ?: instance.parameters
        instance.response = response ?: instance.response

        return@run instance
    }

    /**
     * Per-field null checks are not needed here because all four fields are non-null Strings.
     */
    override fun toJson(writer: JsonWriter, value: LoggingInterceptor.LogItem?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.run {
            beginObject()
            name("request")
            stringAdapter.toJson(this, value.request)
            name("headers")
            stringAdapter.toJson(this, value.headers)
            name("parameters")
            stringAdapter.toJson(this, value.parameters)
            name("response")
            stringAdapter.toJson(this, value.response)
            endObject()
        }
    }
}
