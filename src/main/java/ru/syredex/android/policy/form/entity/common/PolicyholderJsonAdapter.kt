/*
 * Converts between a JSON object and Policyholder by streaming it one key at a time. fromJson
 * matches each key against a fixed option table, stores its value in a nullable local, and builds
 * the object only after the closing brace. toJson writes all nine keys in a fixed order. A string
 * adapter and a RegistrationAddress adapter are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class PolicyholderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Policyholder>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order, and inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "birthDate",
        "firstName",
        "lastName",
        "passportIssueDate",
        "passportIssueOrganization",
        "passportNumber",
        "passportUnitCode",
        "registrationAddress",
        "secondName",
    )
    /**
     * One String adapter serves all eight string keys, even though it is labelled with birthDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "birthDate",
    )
    private val registrationAddressAdapter: JsonAdapter<RegistrationAddress> = moshi.adapter(
        RegistrationAddress::class.java,
        emptySet(),
        "registrationAddress",
    )

    /**
     * Keys may arrive in any order, and the object is built only after all of them are read.
     */
    override fun fromJson(reader: JsonReader): Policyholder {
        reader.beginObject()

        // Every local starts as null, so a string key missing from the input leaves its field
        // null, and a key seen twice keeps its later value.
        var birthDate: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var passportIssueDate: String? = null
        var passportIssueOrganization: String? = null
        var passportNumber: String? = null
        var passportUnitCode: String? = null
        var registrationAddress: RegistrationAddress? = null
        var secondName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> birthDate = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> passportIssueDate = stringAdapter.fromJson(reader)
                4 -> passportIssueOrganization = stringAdapter.fromJson(reader)
                5 -> passportNumber = stringAdapter.fromJson(reader)
                6 -> passportUnitCode = stringAdapter.fromJson(reader)
                7 -> {
                    registrationAddress = registrationAddressAdapter.fromJson(reader)
                    // An explicit JSON null for registrationAddress fails here at once through
                    // unexpectedNull, while an absent key is caught only after the loop by
                    // missingProperty.
                    if (registrationAddress == null) {
                        throw Util.unexpectedNull(
                            "registrationAddress",
                            "registrationAddress",
                            reader
                        )
                    }
                }
                8 -> secondName = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key makes selectName return -1, and both its name and its
                    // whole value, even a nested object, are consumed so the loop moves on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // This consumes the closing brace, leaving the reader positioned after this object for
        // whoever reads next.
        reader.endObject()

        // A missing registrationAddress key leaves the local null, so that case throws through
        // Util.h rather than Util.o.
        return Policyholder(
            birthDate = birthDate,
            firstName = firstName,
            lastName = lastName,
            passportIssueDate = passportIssueDate,
            passportIssueOrganization = passportIssueOrganization,
            passportNumber = passportNumber,
            passportUnitCode = passportUnitCode,
            registrationAddress = registrationAddress
                ?: throw Util.missingProperty(
                    "registrationAddress",
                    "registrationAddress",
                    reader
                ),
            patronymic = secondName,
        )
    }

    /**
     * Only non-null values are accepted, so a caller holding a possibly null Policyholder must use
     * the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: Policyholder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each of the nine names goes to the writer on every call, with null strings passed to the
        // string adapter as null, and patronymic is written as secondName so fromJson restores it.
        writer.beginObject()
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("passportIssueDate")
        stringAdapter.toJson(writer, value.passportIssueDate)
        writer.name("passportIssueOrganization")
        stringAdapter.toJson(writer, value.passportIssueOrganization)
        writer.name("passportNumber")
        stringAdapter.toJson(writer, value.passportNumber)
        writer.name("passportUnitCode")
        stringAdapter.toJson(writer, value.passportUnitCode)
        writer.name("registrationAddress")
        registrationAddressAdapter.toJson(writer, value.registrationAddress)
        writer.name("secondName")
        stringAdapter.toJson(writer, value.patronymic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Policyholder)"
}
