package ru.syredex.android.policy.form.entity.common

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class RegistrationAddressJsonAdapter(
    moshi: s27
) : q36<RegistrationAddress>() {

    /**
     * Each name's position is its branch number in the when below, e.g. "streetCode" is 9. Keep
     * the list and the branches in step.
     */
    private val options: r46.a = r46.a.a_2.a(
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
    /**
     * One adapter reads and writes all ten fields. Its label "address" does not limit it to that
     * field.
     */
    private val stringAdapter: q36<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "address",
    )

    /**
     * No field is required. A missing key leaves its field null, a repeated key keeps the last
     * value read, and a key outside options yields -1 and sets nothing.
     */
    override fun a(reader: r46): RegistrationAddress {
        reader.d()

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

        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> address = stringAdapter.a(reader)
                1 -> buildingNumber = stringAdapter.a(reader)
                2 -> city = stringAdapter.a(reader)
                3 -> cityCode = stringAdapter.a(reader)
                4 -> cityUuid = stringAdapter.a(reader)
                5 -> fiasId = stringAdapter.a(reader)
                6 -> flatNumber = stringAdapter.a(reader)
                7 -> houseNumber = stringAdapter.a(reader)
                8 -> street = stringAdapter.a(reader)
                9 -> streetCode = stringAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }

        reader.u()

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

    /**
     * Null is refused rather than written. For a non-null value, all ten keys are always written
     * in options order.
     */
    override fun e(writer: x46, value: RegistrationAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.N("address")
        stringAdapter.e(writer, value.address)
        writer.N("buildingNumber")
        stringAdapter.e(writer, value.buildingNumber)
        writer.N("city")
        stringAdapter.e(writer, value.city)
        writer.N("cityCode")
        stringAdapter.e(writer, value.cityCode)
        writer.N("cityUuid")
        stringAdapter.e(writer, value.cityUuid)
        writer.N("fiasId")
        stringAdapter.e(writer, value.fiasId)
        writer.N("flatNumber")
        stringAdapter.e(writer, value.flatNumber)
        writer.N("houseNumber")
        stringAdapter.e(writer, value.houseNumber)
        writer.N("street")
        stringAdapter.e(writer, value.street)
        writer.N("streetCode")
        stringAdapter.e(writer, value.streetCode)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationAddress)"
}
