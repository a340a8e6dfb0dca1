/*
 * Reads and writes FineUinInfoResponse as a JSON object with three optional keys, fine, order and
 * profile. Each key's value goes through the Moshi adapter for its type. fromJson matches names by
 * their index in the options table, so a key that is absent leaves its field null. toJson always
 * writes all three names in the same fixed order.
 */
package ru.syredex.android.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import ru.syredex.android.profile.entities.Profile

class FineUinInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FineUinInfoResponse>() {
    /**
     * The indices 0, 1 and 2 here must stay aligned with the branches in fromJson and with the
     * field order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("fine",
            "order",
            "profile")

    private val nullableFineAdapter: JsonAdapter<Fine?> = moshi.adapter(Fine::class.java, emptySet(),
      "fine")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java,
      emptySet(), "order")

    private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java,
      emptySet(), "profile")

    override fun fromJson(reader: JsonReader): FineUinInfoResponse {
        var fine: Fine? = null
        var order: Order? = null
        var profile: Profile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. Unknown
            // keys are skipped together with their values, so extra fields never fail parsing. If
            // a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> fine = nullableFineAdapter.fromJson(reader)
                1 -> order = nullableOrderAdapter.fromJson(reader)
                2 -> profile = nullableProfileAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FineUinInfoResponse(
                fine = fine,
                order = order,
                profile = profile)
    }

    override fun toJson(writer: JsonWriter, value_: FineUinInfoResponse?) {
        // A null response throws rather than writing JSON null; callers wanting that must wrap the
        // adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fine")
        nullableFineAdapter.toJson(writer, value_.fine)
        writer.name("order")
        nullableOrderAdapter.toJson(writer, value_.order)
        writer.name("profile")
        nullableProfileAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of the built string: 21 characters of prefix, 19 of
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FineUinInfoResponse").append(')')
    }
}
