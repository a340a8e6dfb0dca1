package ru.syredex.android.insurance

import unnamed.Constants3
import unnamed.EmptySet
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonValueWriter
import unnamed.Logger3
import unnamed.Moshi

class OsagoPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<OsagoPolicy>() {

    /**
     * Positions 0 to 13 here must match the when branches in read; reordering this list silently
     * swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.OptionsFactory.of(
        "vehiclePlate", "series", "number", "source",
        "rsaId", "offerId", "status", "startDate", "expirationDate",
        "companyId", "companyName", "companyLogo", "downloadUrl", "previewUrl"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySet, "vehiclePlate")
    /**
     * The boxed Long type lets a JSON null parse to null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, EmptySet, "rsaId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet, "status")

    override fun read(reader: JsonReader): OsagoPolicy {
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
                // The four required strings reject an explicit null here; an absent key is caught
                // later, when the object is built.
                0 -> vehiclePlate = stringAdapter.read(reader)
                    ?: throw Constants3.unexpectedNull("vehiclePlate", "vehiclePlate", reader)
                1 -> series = stringAdapter.read(reader)
                    ?: throw Constants3.unexpectedNull("series", "series", reader)
                2 -> number = stringAdapter.read(reader)
                    ?: throw Constants3.unexpectedNull("number", "number", reader)
                3 -> source = stringAdapter.read(reader)
                    ?: throw Constants3.unexpectedNull("source", "source", reader)
                4 -> rsaId = longAdapter.read(reader)
                5 -> offerId = longAdapter.read(reader)
                // These fields accept an explicit null and keep it as null.
                6 -> status = nullableStringAdapter.read(reader)
                7 -> startDate = nullableStringAdapter.read(reader)
                8 -> expirationDate = nullableStringAdapter.read(reader)
                9 -> companyId = longAdapter.read(reader)
                10 -> companyName = nullableStringAdapter.read(reader)
                // The JSON key is "companyLogo"; the value goes into companyLogoUrl.
                11 -> companyLogoUrl = nullableStringAdapter.read(reader)
                12 -> downloadUrl = nullableStringAdapter.read(reader)
                13 -> previewUrl = nullableStringAdapter.read(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required fields are checked only after endObject, so a missing key throws
        // missingProperty.
        return OsagoPolicy(
            vehiclePlate = vehiclePlate ?: throw Constants3.missingProperty("vehiclePlate", "vehiclePlate", reader),
            series = series ?: throw Constants3.missingProperty("series", "series", reader),
            number = number ?: throw Constants3.missingProperty("number", "number", reader),
            source = source ?: throw Constants3.missingProperty("source", "source", reader),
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

    /**
     * Writes all 14 keys in a fixed order, and "companyLogo" again takes companyLogoUrl; a null
     * value always throws instead.
     */
    override fun write(writer: JsonValueWriter, value: OsagoPolicy?) {
        if (value != null) {
            writer.beginObject()
            writer.name("vehiclePlate")
            stringAdapter.write(writer, value.vehiclePlate)
            writer.name("series")
            stringAdapter.write(writer, value.series)
            writer.name("number")
            stringAdapter.write(writer, value.number)
            writer.name("source")
            stringAdapter.write(writer, value.source)
            writer.name("rsaId")
            longAdapter.write(writer, value.rsaId)
            writer.name("offerId")
            longAdapter.write(writer, value.offerId)
            writer.name("status")
            nullableStringAdapter.write(writer, value.status)
            writer.name("startDate")
            nullableStringAdapter.write(writer, value.startDate)
            writer.name("expirationDate")
            nullableStringAdapter.write(writer, value.expirationDate)
            writer.name("companyId")
            longAdapter.write(writer, value.companyId)
            writer.name("companyName")
            nullableStringAdapter.write(writer, value.companyName)
            writer.name("companyLogo")
            nullableStringAdapter.write(writer, value.companyLogoUrl)
            writer.name("downloadUrl")
            nullableStringAdapter.write(writer, value.downloadUrl)
            writer.name("previewUrl")
            nullableStringAdapter.write(writer, value.previewUrl)
            writer.endObject()
            return
        }
        Logger3.throwNullPointer("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(OsagoPolicy)"
}
