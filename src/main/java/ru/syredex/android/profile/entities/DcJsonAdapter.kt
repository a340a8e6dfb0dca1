/*
 * Converts Dc values to and from a flat JSON object with four required keys, using adapters
 * fetched from the given Moshi instance. fromJson reads the keys in any order into nullable locals
 * and ignores unknown keys. It builds a Dc only once all four keys have been seen. toJson writes
 * the same four keys in a fixed order. The JSON keys carId and cardNumber map to the properties
 * transportId and number.
 */
package ru.syredex.android.profile.entities

import ru.syredex.android.common.serializers.NullToEmptyString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DcJsonAdapter(moshi: Moshi) : JsonAdapter<Dc>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "carId",
            "cardNumber",
            "issueDate")

    /**
     * Reused for both id and carId.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val numberAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "number")

    private val issueDateAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, setOf(NullToEmptyString()), "issueDate")

    override fun fromJson(reader: JsonReader): Dc {
        var id: Long? = null
        var carId: Long? = null
        var cardNumber: String? = null
        var issueDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    carId = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transportId", "carId", reader)
                }
                2 -> cardNumber = numberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "cardNumber", reader)
                3 -> issueDate = issueDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueDate", "issueDate", reader)
                -1 -> {
                    // selectName gives -1 for keys outside options; both the name and its value
                    // are skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws here; a key
        // present as JSON null has already thrown inside the loop.
        return Dc(
                id ?: throw Util.missingProperty("id", "id", reader),
                carId ?: throw Util.missingProperty("transportId", "carId", reader),
                cardNumber ?: throw Util.missingProperty("number", "cardNumber", reader),
                issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Dc?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // reached.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("carId")
        // Written under carId, matching how fromJson reads it back into transportId.
        idAdapter.toJson(writer, value.transportId)
        writer.name("cardNumber")
        numberAdapter.toJson(writer, value.number)
        writer.name("issueDate")
        issueDateAdapter.toJson(writer, value.issueDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Dc)"
    }
}
