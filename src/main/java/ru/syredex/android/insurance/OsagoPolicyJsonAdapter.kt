/*
 * Converts OsagoPolicy to and from a flat JSON object with fourteen keys. fromJson collects each
 * key into a local nullable variable and builds the policy only once the object is closed, so the
 * order of keys in the input does not matter. toJson writes all fourteen keys back in a fixed
 * order. Three shared delegates cover the field types: required strings, nullable strings and
 * nullable longs.
 */
package ru.syredex.android.insurance

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.NO_ANNOTATIONS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi

class OsagoPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<OsagoPolicy>() {

    /**
     * The positions here are the indices selectName returns, and they must stay in step with the
     * when branches in fromJson; for example, "companyLogo" is index 11 and fills companyLogoUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehiclePlate", "series", "number", "source",
        "rsaId", "offerId", "status", "startDate", "expirationDate",
        "companyId", "companyName", "companyLogo", "downloadUrl", "previewUrl"
    )
    /**
     * Used only for the four required fields; its callers turn a JSON null into an error instead
     * of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NO_ANNOTATIONS, "vehiclePlate")
    /**
     * Built on the boxed java.lang.Long type, so rsaId, offerId and companyId can carry null in
     * both directions.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, NO_ANNOTATIONS, "rsaId")
    /**
     * Has the same String type as stringAdapter; the difference is only that its callers store
     * null results as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, NO_ANNOTATIONS, "status")

    override fun fromJson(reader: JsonReader): OsagoPolicy {
        reader.beginObject()
        var vehiclePlate: String? = null
        var series: String? = null
        var number: String? = null
        var source: String? = null
        var rsaId: Long? = null
        var offerId: Long? = null
        var status: String? = null
        var startDate: String? = null
        var expirationDate: String? = null
        var companyId: Long? = null
        var companyName: String? = null
        var companyLogoUrl: String? = null
        var downloadUrl: String? = null
        var previewUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails at once, naming the property, without
                // waiting for the missing-property check below.
                0 -> vehiclePlate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehiclePlate", "vehiclePlate", reader)
                1 -> series = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("series", "series", reader)
                2 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                3 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
                // Optional fields take whatever the delegate returns, so an explicit null and an
                // absent key both end up as null.
                4 -> rsaId = longAdapter.fromJson(reader)
                5 -> offerId = longAdapter.fromJson(reader)
                6 -> status = nullableStringAdapter.fromJson(reader)
                7 -> startDate = nullableStringAdapter.fromJson(reader)
                8 -> expirationDate = nullableStringAdapter.fromJson(reader)
                9 -> companyId = longAdapter.fromJson(reader)
                10 -> companyName = nullableStringAdapter.fromJson(reader)
                11 -> companyLogoUrl = nullableStringAdapter.fromJson(reader)
                12 -> downloadUrl = nullableStringAdapter.fromJson(reader)
                13 -> previewUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key, such as a misspelled "companyLogoUrl", is skipped along
                    // with its value and never reaches the model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in declaration order, so input that lacks both series and
        // number reports series first.
        return OsagoPolicy(
            vehiclePlate = vehiclePlate ?: throw Util.missingProperty("vehiclePlate", "vehiclePlate", reader),
            series = series ?: throw Util.missingProperty("series", "series", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            rsaId = rsaId,
            offerId = offerId,
            status = status,
            startDate = startDate,
            expirationDate = expirationDate,
            companyId = companyId,
            companyName = companyName,
            companyLogoUrl = companyLogoUrl,
            downloadUrl = downloadUrl,
            previewUrl = previewUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicy?) {
        if (value != null) {
            writer.beginObject()
            writer.name("vehiclePlate")
            stringAdapter.toJson(writer, value.vehiclePlate)
            writer.name("series")
            stringAdapter.toJson(writer, value.series)
            writer.name("number")
            stringAdapter.toJson(writer, value.number)
            writer.name("source")
            stringAdapter.toJson(writer, value.source)
            writer.name("rsaId")
            // Null optional values go to the writer as nulls; whether those keys appear in the
            // output depends on the writer's serializeNulls setting.
            longAdapter.toJson(writer, value.rsaId)
            writer.name("offerId")
            longAdapter.toJson(writer, value.offerId)
            writer.name("status")
            nullableStringAdapter.toJson(writer, value.status)
            writer.name("startDate")
            nullableStringAdapter.toJson(writer, value.startDate)
            writer.name("expirationDate")
            nullableStringAdapter.toJson(writer, value.expirationDate)
            writer.name("companyId")
            longAdapter.toJson(writer, value.companyId)
            writer.name("companyName")
            nullableStringAdapter.toJson(writer, value.companyName)
            // Written back under "companyLogo", the same key that is read at index 11, so a round
            // trip keeps the JSON name.
            writer.name("companyLogo")
            nullableStringAdapter.toJson(writer, value.companyLogoUrl)
            writer.name("downloadUrl")
            nullableStringAdapter.toJson(writer, value.downloadUrl)
            writer.name("previewUrl")
            nullableStringAdapter.toJson(writer, value.previewUrl)
            writer.endObject()
            return
        }
        // Reached only for a null value; the message points callers to nullSafe() for writing
        // nullable policies.
        Logger3.throwNullPointer("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(OsagoPolicy)"
}
