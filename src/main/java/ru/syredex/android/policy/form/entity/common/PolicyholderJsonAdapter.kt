package ru.syredex.android.policy.form.entity.common

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class PolicyholderJsonAdapter(
    moshi: s27
) : q36<Policyholder>() {

    /**
     * Each name's position here is its branch number in the when below, e.g. "registrationAddress"
     * is 7. Reordering this list without those branches sends values into the wrong fields.
     */
    private val options: r46.a = r46.a.a_2.a(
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
     * This one adapter serves all eight string fields, even though it is created with the label
     * "birthDate".
     */
    private val stringAdapter: q36<String> = moshi.b(
        String::class.java,
        emptySet(),
        "birthDate",
    )
    private val registrationAddressAdapter: q36<RegistrationAddress> = moshi.b(
        RegistrationAddress::class.java,
        emptySet(),
        "registrationAddress",
    )

    /**
     * String fields whose key is absent stay null. A repeated key overwrites, so the last value
     * read wins.
     */
    override fun a(reader: r46): Policyholder {
        reader.d()

        var birthDate: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var passportIssueDate: String? = null
        var passportIssueOrganization: String? = null
        var passportNumber: String? = null
        var passportUnitCode: String? = null
        var registrationAddress: RegistrationAddress? = null
        var secondName: String? = null

        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> birthDate = stringAdapter.a(reader)
                1 -> firstName = stringAdapter.a(reader)
                2 -> lastName = stringAdapter.a(reader)
                3 -> passportIssueDate = stringAdapter.a(reader)
                4 -> passportIssueOrganization = stringAdapter.a(reader)
                5 -> passportNumber = stringAdapter.a(reader)
                6 -> passportUnitCode = stringAdapter.a(reader)
                7 -> {
                    registrationAddress = registrationAddressAdapter.a(reader)
                    // An explicit JSON null for registrationAddress fails here, as soon as it is
                    // read.
                    if (registrationAddress == null) {
                        throw pjc.o(
                            "registrationAddress",
                            "registrationAddress",
                            reader
                        )
                    }
                }
                8 -> secondName = stringAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }

        reader.u()

        // A missing registrationAddress key leaves the local null, so that case throws through
        // pjc.h rather than pjc.o.
        return Policyholder(
            birthDate = birthDate,
            firstName = firstName,
            lastName = lastName,
            passportIssueDate = passportIssueDate,
            passportIssueOrganization = passportIssueOrganization,
            passportNumber = passportNumber,
            passportUnitCode = passportUnitCode,
            registrationAddress = registrationAddress
                ?: throw pjc.h(
                    "registrationAddress",
                    "registrationAddress",
                    reader
                ),
            patronymic = secondName,
        )
    }

    /**
     * Null is refused, so writing an optional Policyholder needs the null-safe wrapper named in
     * the message.
     */
    override fun e(writer: x46, value: Policyholder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order, and patronymic goes out under secondName.
        writer.d()
        writer.N("birthDate")
        stringAdapter.e(writer, value.birthDate)
        writer.N("firstName")
        stringAdapter.e(writer, value.firstName)
        writer.N("lastName")
        stringAdapter.e(writer, value.lastName)
        writer.N("passportIssueDate")
        stringAdapter.e(writer, value.passportIssueDate)
        writer.N("passportIssueOrganization")
        stringAdapter.e(writer, value.passportIssueOrganization)
        writer.N("passportNumber")
        stringAdapter.e(writer, value.passportNumber)
        writer.N("passportUnitCode")
        stringAdapter.e(writer, value.passportUnitCode)
        writer.N("registrationAddress")
        registrationAddressAdapter.e(writer, value.registrationAddress)
        writer.N("secondName")
        stringAdapter.e(writer, value.patronymic)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Policyholder)"
}
