/*
 * Reads and writes PolicyFormResponse as a JSON object, handing each property to a Moshi adapter
 * that is looked up once in the constructor and reused on every call. fromJson accepts keys in any
 * order and collects their values into nullable locals, then builds the data class after
 * endObject. A required property fails as soon as it is read as null, and fails again at the end
 * if it never appeared. Adapters are shared by type rather than by property, so the string adapter
 * serves five fields and the Int? adapter serves both docType and status.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ADAPTER for the [PolicyFormResponse]
 */
internal class PolicyFormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolicyFormResponse>() {
    /**
     * The position in this list is both the index selectName returns and the branch number in
     * fromJson, so inserting a name shifts every later branch; for example, index 13 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
      "autoOwner", "car", "docType", "drivers",
      "email", "endDate", "formCompleteness", "isOwnerPolicyholder", "isUnlimitedDrivers",
      "phone", "policyholder", "startDate", "status", "userStartDate", "withTrailer")
    /**
     * Resolved for the primitive int type because id is non-null; the last argument only names the
     * property in lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

    private val autoOwnerAdapter: JsonAdapter<AutoOwner> =
      moshi.adapter(AutoOwner::class.java, emptySet(), "autoOwner")

    private val carAdapter: JsonAdapter<Car> = moshi.adapter(Car::class.java,
      emptySet(), "car")

    /**
     * The boxed Int type keeps JSON null as null; this adapter is reused for status as well as
     * docType.
     */
    private val docTypeAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "docType")

    /**
     * Built from a parameterized List<Driver> type so that Moshi resolves the element adapter for
     * Driver; a null list is rejected in fromJson.
     */
    private val driversAdapter: JsonAdapter<List<Driver>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Driver::class.java),
          emptySet(), "drivers")

    /**
     * Named after email but shared by all five string properties: email, endDate, phone, startDate
     * and userStartDate.
     */
    private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

    private val formCompletenessAdapter: JsonAdapter<FormCompleteness> =
      moshi.adapter(FormCompleteness::class.java, emptySet(), "formCompleteness")

    /**
     * Shared by the three nullable flags isOwnerPolicyholder, isUnlimitedDrivers and withTrailer.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOwnerPolicyholder")

    private val policyholderAdapter: JsonAdapter<Policyholder> =
      moshi.adapter(Policyholder::class.java, emptySet(), "policyholder")

    override fun fromJson(reader: JsonReader): PolicyFormResponse {
        reader.beginObject()
        // Every local starts as null, so after the loop a null means the key was never seen; for
        // required fields the constructor call turns that into missingProperty.
        var id: Int? = null
        var autoOwner: AutoOwner? = null
        var car: Car? = null
        var docType: Int? = null
        var drivers: List<Driver>? = null
        var email: String? = null
        var endDate: String? = null
        var formCompleteness: FormCompleteness? = null
        var isOwnerPolicyholder: Boolean? = null
        var isUnlimitedDrivers: Boolean? = null
        var phone: String? = null
        var policyholder: Policyholder? = null
        var startDate: String? = null
        var status: Int? = null
        var userStartDate: String? = null
        var withTrailer: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A required key that is present with a JSON null throws here, naming both the
                    // property and the JSON key; the same check guards autoOwner, car, drivers,
                    // formCompleteness and policyholder.
                    id = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    autoOwner = autoOwnerAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("autoOwner", "autoOwner", reader)
                }
                2 -> {
                    car = carAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("car", "car", reader)
                }
                3 -> {
                    docType = docTypeAdapter.fromJson(reader)
                }
                4 -> {
                    drivers = driversAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("drivers", "drivers", reader)
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                }
                6 -> {
                    endDate = stringAdapter.fromJson(reader)
                }
                7 -> {
                    formCompleteness = formCompletenessAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("formCompleteness", "formCompleteness", reader)
                }
                8 -> {
                    isOwnerPolicyholder = booleanAdapter.fromJson(reader)
                }
                9 -> {
                    isUnlimitedDrivers = booleanAdapter.fromJson(reader)
                }
                10 -> {
                    phone = stringAdapter.fromJson(reader)
                }
                11 -> {
                    policyholder = policyholderAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("policyholder", "policyholder", reader)
                }
                12 -> {
                    startDate = stringAdapter.fromJson(reader)
                }
                13 -> {
                    // status reads through the same Int? adapter as docType, so it accepts a
                    // number or null.
                    status = docTypeAdapter.fromJson(reader)
                }
                14 -> {
                    userStartDate = stringAdapter.fromJson(reader)
                }
                15 -> {
                    withTrailer = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping the name first and then its value keeps the reader aligned, so
                    // extra keys from the server are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with every required key except car gets through the loop and throws
        // missingProperty for car here, while optional fields that are missing just stay null.
        return PolicyFormResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          autoOwner = autoOwner ?: throw Util.missingProperty("autoOwner", "autoOwner",
              reader),
          car = car ?: throw Util.missingProperty("car", "car", reader),
          docType = docType,
          drivers = drivers ?: throw Util.missingProperty("drivers", "drivers", reader),
          email = email,
          endDate = endDate,
          formCompleteness = formCompleteness ?:
              throw Util.missingProperty("formCompleteness", "formCompleteness", reader),
          isOwnerPolicyholder = isOwnerPolicyholder,
          isUnlimitedDrivers = isUnlimitedDrivers,
          phone = phone,
          policyholder = policyholder ?:
              throw Util.missingProperty("policyholder", "policyholder", reader),
          startDate = startDate,
          status = status,
          userStartDate = userStartDate,
          withTrailer = withTrailer)
    }

    override fun toJson(writer: JsonWriter, value: PolicyFormResponse?) {
        // A null value is refused rather than written, so callers that need to write null must use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whatever order the input used.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("autoOwner")
        autoOwnerAdapter.toJson(writer, value.autoOwner)
        writer.name("car")
        carAdapter.toJson(writer, value.car)
        writer.name("docType")
        docTypeAdapter.toJson(writer, value.docType)
        writer.name("drivers")
        driversAdapter.toJson(writer, value.drivers)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("formCompleteness")
        formCompletenessAdapter.toJson(writer, value.formCompleteness)
        writer.name("isOwnerPolicyholder")
        booleanAdapter.toJson(writer, value.isOwnerPolicyholder)
        writer.name("isUnlimitedDrivers")
        booleanAdapter.toJson(writer, value.isUnlimitedDrivers)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("policyholder")
        policyholderAdapter.toJson(writer, value.policyholder)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("status")
        docTypeAdapter.toJson(writer, value.status)
        writer.name("userStartDate")
        stringAdapter.toJson(writer, value.userStartDate)
        writer.name("withTrailer")
        booleanAdapter.toJson(writer, value.withTrailer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PolicyFormResponse)"
}
