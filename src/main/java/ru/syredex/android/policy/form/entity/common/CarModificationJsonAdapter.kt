/*
 * Converts CarModification values to and from flat JSON objects through Moshi. fromJson matches
 * each key by position against fieldOptions and passes its value to one of two shared nullable
 * adapters, for Int or String. toJson writes the same seven keys back in a fixed order. The JSON
 * key "power" feeds the enginePower property in both directions, while the other six keys match
 * their property names.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarModificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarModification>() {
    /**
     * Positions here are the indexes selectName returns, so "id" is 0 and "power" is 6. Reordering
     * or adding a name must be mirrored in the when branches of fromJson.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "brand",
            "brandId",
            "model",
            "modelId",
            "modification",
            "power",
        )

    /**
     * One boxed Int adapter is shared by id, brandId, modelId and power, so a JSON null gives a
     * null field rather than an error.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brand",
        )

    /**
     * Every local starts null, so an absent key leaves its property null, and a key repeated in
     * the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CarModification {
        var id: Int? = null
        var brand: String? = null
        var brandId: Int? = null
        var model: String? = null
        var modelId: Int? = null
        var modification: String? = null
        var power: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the name and its
                    // whole value are both skipped to bring the reader to the next key. For
                    // {"year":2020,"power":150}, year is skipped and enginePower becomes 150.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id = intAdapter.fromJson(reader)
                1 ->
                    brand = stringAdapter.fromJson(reader)
                2 ->
                    brandId = intAdapter.fromJson(reader)
                3 ->
                    model = stringAdapter.fromJson(reader)
                4 ->
                    modelId = intAdapter.fromJson(reader)
                5 ->
                    modification = stringAdapter.fromJson(reader)
                6 ->
                    power = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CarModification(
            id = id,
            brand = brand,
            brandId = brandId,
            model = model,
            modelId = modelId,
            modification = modification,
            enginePower = power,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CarModification?,
    ) {
        // A null value throws instead of writing JSON null. Callers that need null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("brandId")
        intAdapter.toJson(writer, value.brandId)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("modelId")
        intAdapter.toJson(writer, value.modelId)
        writer.name("modification")
        stringAdapter.toJson(writer, value.modification)
        writer.name("power")
        intAdapter.toJson(writer, value.enginePower)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarModification)"
}
