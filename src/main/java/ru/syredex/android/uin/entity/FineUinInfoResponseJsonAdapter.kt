/*
 * Converts FineUinInfoResponse to and from a JSON object with the keys "fine", "order" and
 * "profile". Each value goes through a Moshi adapter for its type, built once in the constructor.
 * Reading leaves any missing key as null and never fails because a key is absent. Writing emits
 * all three keys in a fixed order.
 */
package ru.syredex.android.uin.entity

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import ru.syredex.android.profile.entities.Profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FineUinInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FineUinInfoResponse>() {
    /**
     * selectName returns 0, 1 and 2 in this order, so the when branches in fromJson must change
     * whenever this list does.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fine", "order", "profile")

    private val fineAdapter: JsonAdapter<Fine> =
        moshi.adapter<Fine>(Fine::class.java, emptySet(), "fine")

    private val nullableOrderAdapter: JsonAdapter<Order?> =
        moshi.adapter<Order?>(Order::class.java, emptySet(), "order")

    private val nullableProfileAdapter: JsonAdapter<Profile?> =
        moshi.adapter<Profile?>(Profile::class.java, emptySet(), "profile")

    override fun fromJson(reader: JsonReader): FineUinInfoResponse {
        var fine: Fine? = null
        var order: Order? = null
        var profile: Profile? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value, because each branch simply
        // reassigns its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fine = fineAdapter.fromJson(reader)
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
                profile = profile
                )
    }

    override fun toJson(writer: JsonWriter, value: FineUinInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fine")
        fineAdapter.toJson(writer, value.fine)
        writer.name("order")
        nullableOrderAdapter.toJson(writer, value.order)
        writer.name("profile")
        nullableProfileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the label: 21 for the prefix with its opening bracket, 19
     * for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FineUinInfoResponse").append(')')
    }
}
