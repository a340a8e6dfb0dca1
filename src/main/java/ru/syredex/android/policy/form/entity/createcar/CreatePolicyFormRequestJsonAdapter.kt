/*
 * Converts CreatePolicyFormRequest to and from a JSON object, and Moshi finds this adapter by the
 * request class name. fromJson walks the object once, sends each key through the options table to
 * the String or nullable Boolean delegate, and builds the request only after endObject. toJson
 * writes both keys in a fixed order and refuses a null request.
 */
package ru.syredex.android.policy.form.entity.createcar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePolicyFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePolicyFormRequest>() {
    /**
     * selectName yields 0 for vehiclePlate, 1 for isLeftHandDrive and -1 for any other key, so
     * this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehiclePlate",
        "isLeftHandDrive")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vehiclePlate")

    /**
     * Asking for the boxed java.lang.Boolean gives a delegate that reads and writes null, which a
     * primitive boolean adapter would reject.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLeftHandDrive")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CreatePolicyFormRequest").append(')') }

    override fun fromJson(reader: JsonReader): CreatePolicyFormRequest {
        var vehiclePlate: String? = null
        var isLeftHandDrive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vehiclePlate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vehiclePlate", "vehiclePlate", reader)
                1 -> isLeftHandDrive = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing vehiclePlate fails here with missingProperty, while a repeated key simply
        // keeps its last value.
        return CreatePolicyFormRequest(
            vehiclePlate = vehiclePlate ?: throw Util.missingProperty("vehiclePlate",
                "vehiclePlate", reader),
            isLeftHandDrive = isLeftHandDrive
        )
    }

    override fun toJson(writer: JsonWriter, value: CreatePolicyFormRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehiclePlate")
        stringAdapter.toJson(writer, value.vehiclePlate)
        writer.name("isLeftHandDrive")
        nullableBooleanAdapter.toJson(writer, value.isLeftHandDrive)
        writer.endObject()
    }
}
