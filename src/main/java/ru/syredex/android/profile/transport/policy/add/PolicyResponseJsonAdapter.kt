/*
 * Converts a JSON object holding a single "policy" field to and from a PolicyResponse, passing the
 * nested value to the Policy adapter obtained from Moshi. Reading skips unknown keys and throws if
 * policy is null or absent.
 */
package ru.syredex.android.profile.transport.policy.add

import ru.syredex.android.common.entities.Policy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PolicyResponse>() {
    /**
     * selectName maps "policy" to index 0 and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "policy",
    )

    private val policyAdapter: JsonAdapter<Policy> =
        moshi.adapter(Policy::class.java, emptySet(), "policy")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(PolicyResponse)")
    }

    override fun fromJson(reader: JsonReader): PolicyResponse {
        var policy: Policy? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "policy" key overwrites the earlier value, so the last one wins.
                0 -> policy = policyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "policy",
                    "policy",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only after the whole object has been consumed.
        return PolicyResponse(
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PolicyResponse?) {
        // Null responses are rejected here, but wrapping with nullSafe writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy")
        policyAdapter.toJson(writer, value.policy)
        writer.endObject()
    }
}
