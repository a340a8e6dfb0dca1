/*
 * Converts OffersResponse to and from JSON with Moshi's streaming API. Both fields are required
 * and have no defaults, so the adapter uses no bit mask or reflective constructor. fromJson
 * gathers the two values in nullable locals, skips unknown keys, and throws if either field is
 * explicitly null or is absent when the object ends. toJson writes both fields in a fixed order,
 * and the list is delegated to an adapter for List<Offer>.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.syredex.android.common.entities.Offer

class OffersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffersResponse>() {
    /**
     * Index 0 and index 1 here correspond to the `when` branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeToShow", "offers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "timeToShow")

    /**
     * The list adapter is resolved from a parameterized List<Offer> type, so each element goes
     * through whatever adapter Moshi has for Offer.
     */
    private val listOfOfferAdapter: JsonAdapter<List<Offer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java),
            emptySet(), "offers")

    override fun fromJson(reader: JsonReader): OffersResponse {
        var timeToShow: Int? = null
        var offers: List<Offer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"timeToShow":null} fails here with unexpectedNull.
                    timeToShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeToShow",
                            "timeToShow", reader)
                }
                1 -> {
                    offers = listOfOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offers",
                            "offers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the whole object has been read. For example,
        // {"offers":[]} fails with missingProperty for timeToShow.
        return OffersResponse(
             timeToShow ?: throw Util.missingProperty("timeToShow", "timeToShow", reader),
             offers ?: throw Util.missingProperty("offers", "offers", reader)
        )
    }

    /**
     * A null argument throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OffersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeToShow")
        intAdapter.toJson(writer, value_.timeToShow)
        writer.name("offers")
        listOfOfferAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("OffersResponse")
        append(')')
    }
}
