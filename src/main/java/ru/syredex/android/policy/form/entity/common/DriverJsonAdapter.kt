/*
 * Converts Driver values to and from JSON objects with sixteen keys through Moshi. fromJson loops
 * over the keys, turns each into an index via fieldOptions, and routes the value to a shared
 * nullable adapter for Int, String, Boolean or Double. Each value fills a local variable that is
 * finally passed to the Driver constructor. toJson writes the same sixteen JSON names, not the
 * Kotlin property names, in the same order, so a value read and written again keeps its keys.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Driver>() {
    /**
     * Each name's position is the index selectName returns: "id" 0, "secondName" 3,
     * "isOnlyExperienceStartYear" 6, "kbm" 14, "kbmUpdatedTime" 15. The when in fromJson depends
     * on this order, and toJson must use the same strings for a round trip to work.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "firstName",
            "lastName",
            "secondName",
            "birthDay",
            "experienceStartDate",
            "isOnlyExperienceStartYear",
            "experienceStartYear",
            "licenceNumber",
            "licenceStartDate",
            "isLicenceChanged",
            "oldLastName",
            "oldLicenceNumber",
            "oldLicenceStartDate",
            "kbm",
            "kbmUpdatedTime",
        )

    /**
     * Adapters are fetched once per adapter instance and reused for every field of their type.
     * This Int adapter serves both id and experienceStartYear.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    /**
     * Shared by isOnlyExperienceStartYear and isLicenceChanged. Because the type is boxed, a JSON
     * null gives a null field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isOnlyExperienceStartYear",
        )

    /**
     * Only kbm uses this adapter, so a JSON number such as 1 or 1.5 becomes a Double.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "kbm",
        )

    /**
     * Sixteen locals start at null. A key missing from the input leaves its property null, and a
     * key given twice keeps the later value.
     */
    override fun fromJson(reader: JsonReader): Driver {
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var patronymic: String? = null
        var birthDay: String? = null
        var experienceStartDate: String? = null
        var isOnlyExperienceStartYear: Boolean? = null
        var experienceStartYear: Int? = null
        var dlNumber: String? = null
        var dlStartDate: String? = null
        var isDlChanged: Boolean? = null
        var oldDlLastName: String? = null
        var oldDlNumber: String? = null
        var oldDlDate: String? = null
        var kbm: Double? = null
        var kbmUpdatedTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so
                    // skipName and skipValue together drop the pair. For {"age":30,"id":7}, age is
                    // skipped and id becomes 7.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id = intAdapter.fromJson(reader)
                1 ->
                    firstName = stringAdapter.fromJson(reader)
                2 ->
                    lastName = stringAdapter.fromJson(reader)
                3 ->
                    patronymic = stringAdapter.fromJson(reader)
                4 ->
                    birthDay = stringAdapter.fromJson(reader)
                5 ->
                    experienceStartDate = stringAdapter.fromJson(reader)
                6 ->
                    isOnlyExperienceStartYear = booleanAdapter.fromJson(reader)
                7 ->
                    experienceStartYear = intAdapter.fromJson(reader)
                // Indexes 8 to 13 read the licence keys into the dl properties; for example,
                // "licenceNumber" fills dlNumber.
                8 ->
                    dlNumber = stringAdapter.fromJson(reader)
                9 ->
                    dlStartDate = stringAdapter.fromJson(reader)
                10 ->
                    isDlChanged = booleanAdapter.fromJson(reader)
                11 ->
                    oldDlLastName = stringAdapter.fromJson(reader)
                12 ->
                    oldDlNumber = stringAdapter.fromJson(reader)
                13 ->
                    oldDlDate = stringAdapter.fromJson(reader)
                14 ->
                    kbm = doubleAdapter.fromJson(reader)
                15 ->
                    kbmUpdatedTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments pass each local into Driver, so the constructor's parameter order does
        // not matter here.
        return Driver(
            id = id,
            firstName = firstName,
            lastName = lastName,
            patronymic = patronymic,
            birthDay = birthDay,
            experienceStartDate = experienceStartDate,
            isOnlyExperienceStartYear = isOnlyExperienceStartYear,
            experienceStartYear = experienceStartYear,
            dlNumber = dlNumber,
            dlStartDate = dlStartDate,
            isDlChanged = isDlChanged,
            oldDlLastName = oldDlLastName,
            oldDlNumber = oldDlNumber,
            oldDlDate = oldDlDate,
            kbm = kbm,
            kbmUpdatedTime = kbmUpdatedTime,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Driver?,
    ) {
        // A null Driver throws. Wrap this adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in fieldOptions order, each through the same adapter type used to read
        // it.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("secondName")
        stringAdapter.toJson(writer, value.patronymic)
        writer.name("birthDay")
        stringAdapter.toJson(writer, value.birthDay)
        writer.name("experienceStartDate")
        stringAdapter.toJson(writer, value.experienceStartDate)
        writer.name("isOnlyExperienceStartYear")
        booleanAdapter.toJson(writer, value.isOnlyExperienceStartYear)
        writer.name("experienceStartYear")
        intAdapter.toJson(writer, value.experienceStartYear)
        writer.name("licenceNumber")
        stringAdapter.toJson(writer, value.dlNumber)
        writer.name("licenceStartDate")
        stringAdapter.toJson(writer, value.dlStartDate)
        writer.name("isLicenceChanged")
        booleanAdapter.toJson(writer, value.isDlChanged)
        writer.name("oldLastName")
        stringAdapter.toJson(writer, value.oldDlLastName)
        writer.name("oldLicenceNumber")
        stringAdapter.toJson(writer, value.oldDlNumber)
        writer.name("oldLicenceStartDate")
        stringAdapter.toJson(writer, value.oldDlDate)
        writer.name("kbm")
        doubleAdapter.toJson(writer, value.kbm)
        writer.name("kbmUpdatedTime")
        stringAdapter.toJson(writer, value.kbmUpdatedTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Driver)"
}
