/*
 * Converts AutoOwner to and from JSON with Moshi by matching each key's index against a fixed name
 * table. All string fields go through one shared String adapter, and the nested address goes
 * through its own adapter. Reading gathers values into local nullable variables and builds the
 * object only after the closing brace. A missing or null registrationAddress therefore fails with
 * a Moshi exception instead of producing a partial object. Writing emits all nine keys in table
 * order.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AutoOwnerJsonAdapter(moshi: Moshi) : JsonAdapter<AutoOwner>() {
    /**
     * Each name's position here is its case label in fromJson, so inserting or reordering a name
     * shifts every later case; "secondName" at index 8 feeds patronymic.
     */
    val options = JsonReader.Options.of("birthDate", "firstName", "lastName", "passportIssueDate", "passportIssueOrganization", "passportNumber", "passportUnitCode", "registrationAddress", "secondName")
    /**
     * This one instance is reused for all eight String properties, although it is requested under
     * the name birthDate.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "birthDate")
    val registrationAddressAdapter: JsonAdapter<RegistrationAddress> = moshi.adapter(RegistrationAddress::class.java, setOf<Annotation>(), "registrationAddress")

    override fun fromJson(reader: JsonReader): ru.syredex.android.policy.form.entity.common.AutoOwner {
        var birthDate: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var passportIssueDate: String? = null
        var passportIssueOrganization: String? = null
        var passportNumber: String? = null
        var passportUnitCode: String? = null
        var registrationAddress: ru.syredex.android.policy.form.entity.common.RegistrationAddress? = null
        var patronymic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key without
            // consuming it, which is why the -1 branch skips the name before skipping its value; a
            // repeated key just reassigns its variable, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> birthDate = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> passportIssueDate = stringAdapter.fromJson(reader)
                4 -> passportIssueOrganization = stringAdapter.fromJson(reader)
                5 -> passportNumber = stringAdapter.fromJson(reader)
                6 -> passportUnitCode = stringAdapter.fromJson(reader)
                // A literal JSON null for the address throws at once, while an absent key is
                // caught later by missingProperty; the other fields keep whatever the adapter
                // returns.
                7 -> registrationAddress = registrationAddressAdapter.fromJson(reader) ?: throw unexpectedNull("registrationAddress", "registrationAddress", reader)
                8 -> patronymic = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the object is built, so the required-field check
        // below runs only after the whole object has been read.
        reader.endObject()
        return ru.syredex.android.policy.form.entity.common.AutoOwner(
            birthDate = birthDate,
            firstName = firstName,
            lastName = lastName,
            passportIssueDate = passportIssueDate,
            passportIssueOrganization = passportIssueOrganization,
            passportNumber = passportNumber,
            passportUnitCode = passportUnitCode,
            registrationAddress = registrationAddress ?: throw missingProperty("registrationAddress", "registrationAddress", reader),
            patronymic = patronymic)
    }

    override fun toJson(writer: JsonWriter, value: ru.syredex.android.policy.form.entity.common.AutoOwner?) {
        // Null input is refused outright; callers must wrap this adapter with nullSafe() to write
        // a null AutoOwner.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        // The property patronymic is written under "secondName" to match what fromJson reads back.
        writer.name("secondName")
        stringAdapter.toJson(writer, value.patronymic)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(AutoOwner)": 21 characters for the
     * prefix with its parenthesis, 9 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AutoOwner").append(')')
    }

}
