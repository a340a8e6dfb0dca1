/*
 * Reads and writes RegistrationAddress as a flat JSON object of ten string keys. fromJson walks
 * the object once, sends each recognised key through a single shared String adapter into a
 * nullable local, and builds the object afterwards. toJson emits the ten keys in the same fixed
 * order. No key is required, so an empty object {} yields an address with every field null.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RegistrationAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationAddress>() {

    /**
     * selectName returns indexes 0 to 9 in this order, and the when branches below must stay
     * aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "buildingNumber",
        "city",
        "cityCode",
        "cityUuid",
        "fiasId",
        "flatNumber",
        "houseNumber",
        "street",
        "streetCode",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "address",
    )

    /**
     * Unlike the Policyholder adapter, nothing here throws for missing or null values; only
     * malformed structure fails, inside the reader calls.
     */
    override fun fromJson(reader: JsonReader): RegistrationAddress {
        reader.beginObject()

        var address: String? = null
        var buildingNumber: String? = null
        var city: String? = null
        var cityCode: String? = null
        var cityUuid: String? = null
        var fiasId: String? = null
        var flatNumber: String? = null
        var houseNumber: String? = null
        var street: String? = null
        var streetCode: String? = null

        // Each branch simply reassigns its local, so a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader)
                1 -> buildingNumber = stringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader)
                3 -> cityCode = stringAdapter.fromJson(reader)
                4 -> cityUuid = stringAdapter.fromJson(reader)
                5 -> fiasId = stringAdapter.fromJson(reader)
                6 -> flatNumber = stringAdapter.fromJson(reader)
                7 -> houseNumber = stringAdapter.fromJson(reader)
                8 -> street = stringAdapter.fromJson(reader)
                9 -> streetCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // For example, {"address":"x","zip":"1"} matches address at index 0, then gets
                    // -1 for zip, so skipName and skipValue drop that pair and the loop goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RegistrationAddress(
            address = address,
            buildingNumber = buildingNumber,
            city = city,
            cityCode = cityCode,
            cityUuid = cityUuid,
            fiasId = fiasId,
            flatNumber = flatNumber,
            houseNumber = houseNumber,
            street = street,
            streetCode = streetCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationAddress?) {
        // A null value is rejected here; callers that may pass null need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The write order matches the option table, though readers of this output do not depend on
        // key order.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("buildingNumber")
        stringAdapter.toJson(writer, value.buildingNumber)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value.cityCode)
        writer.name("cityUuid")
        stringAdapter.toJson(writer, value.cityUuid)
        writer.name("fiasId")
        stringAdapter.toJson(writer, value.fiasId)
        writer.name("flatNumber")
        stringAdapter.toJson(writer, value.flatNumber)
        writer.name("houseNumber")
        stringAdapter.toJson(writer, value.houseNumber)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("streetCode")
        stringAdapter.toJson(writer, value.streetCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationAddress)"
}
