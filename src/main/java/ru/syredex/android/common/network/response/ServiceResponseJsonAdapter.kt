/*
 * Reads and writes ServiceResponse as a JSON object with one required "services" key. The array
 * itself goes to a list-of-Service adapter taken from Moshi at construction. fromJson walks the
 * object's names through a prebuilt options table, stores the list and skips unknown keys. It
 * fails when the key is missing or its value is null, and toJson writes the single key back.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.syredex.android.services.entity.Service

class ServiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceResponse>() {

    /**
     * selectName returns index 0 of this table for the "services" key and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("services")

    private val listOfServiceAdapter: JsonAdapter<List<Service>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, 
                Service::class.java
            ),
            emptySet(),
            "services"
        )

    override fun fromJson(reader: JsonReader): ServiceResponse {
        var services: List<Service>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is an error here, distinct from the key being absent.
                0 -> services = listOfServiceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("services", "services", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves services null, so construction fails here instead of producing an
        // empty list.
        return ServiceResponse(
            services ?: throw Util.missingProperty("services", "services", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("services")
        listOfServiceAdapter.toJson(writer, value_.services)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ServiceResponse)"
}
