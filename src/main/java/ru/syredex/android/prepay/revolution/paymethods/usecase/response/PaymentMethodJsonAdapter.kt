/*
 * Converts PaymentMethod to and from JSON through Moshi. fromJson walks the object once, stores
 * each recognised key in a nullable local and builds PaymentMethod only after the object is
 * closed. A required key that is explicitly null or missing causes a Moshi JsonDataException.
 * toJson writes all fourteen keys in a fixed order. The delegate adapters are obtained from Moshi
 * once, at construction, and reused for every call.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.PaymentMethodType
import com.squareup.moshi.internal.Util

class PaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethod>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "title" is index 3 and "bankInfo" is index 13.
     */
    private val options = JsonReader.Options.of(
        "paymentMethod", "isDefault", "iconUrl", "title", "isAvailable",
        "isAvailableForServices", "paymentSystem", "eventClick", "errorTitle",
        "errorDescription", "recurringInstallationId", "rightIconUrl", "paymentButton",
        "bankInfo"
    )

    /**
     * The last argument is the property name that Moshi uses in its error reporting. The adapter
     * itself is not tied to that field: stringAdapter serves every required string field, and
     * booleanAdapter serves all three booleans.
     */
    private val paymentMethodAdapter = moshi.adapter<PaymentMethodType>(PaymentMethodType::class.java, emptySet(), "paymentMethod")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDefault")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "iconUrl")
    /**
     * This uses the same String type as stringAdapter and serves the four optional strings, whose
     * call sites accept a null result instead of throwing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "errorTitle")
    private val paymentButtonAdapter = moshi.adapter<PaymentButton>(PaymentButton::class.java, emptySet(), "paymentButton")
    private val bankInfoAdapter = moshi.adapter<BankInfo?>(BankInfo::class.java, emptySet(), "bankInfo")

    /**
     * The capacity 35 is exactly the length of the built text: 21 characters of prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString() = StringBuilder(35)
        .append("GeneratedJsonAdapter(").append("PaymentMethod").append(')')
        .toString()

    @Suppress("UnnecessaryVariable")
    override fun fromJson(reader: JsonReader): PaymentMethod {
        // Every local starts as null, so after the loop a null for a required field means its key
        // never appeared.
        var paymentMethod: PaymentMethodType? = null
        var isDefault: Boolean? = null
        var iconUrl: String? = null
        var title: String? = null
        var isAvailable: Boolean? = null
        var isAvailableForServices: Boolean? = null
        var paymentSystem: String? = null
        var eventClick: String? = null
        var errorTitle: String? = null
        var errorDescription: String? = null
        var recurringInstallationId: String? = null
        var rightIconUrl: String? = null
        var paymentButton: PaymentButton? = null
        var bankInfo: BankInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key. If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // which is a different error from the missingProperty thrown later when the
                    // key is absent.
                    paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
                }
                1 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
                }
                5 -> {
                    isAvailableForServices = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAvailableForServices", "isAvailableForServices", reader)
                }
                6 -> {
                    paymentSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSystem", "paymentSystem", reader)
                }
                7 -> {
                    eventClick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventClick", "eventClick", reader)
                }
                8 -> {
                    // For the optional fields, an explicit null and an absent key both leave the
                    // local as null.
                    errorTitle = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    errorDescription = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    recurringInstallationId = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    rightIconUrl = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    paymentButton = paymentButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentButton", "paymentButton", reader)
                }
                13 -> {
                    bankInfo = bankInfoAdapter.fromJson(reader)
                }
            }
        }
        // The object is fully consumed before validation, so a missing required property is
        // reported only after the closing brace.
        reader.endObject()
        // The required checks run in argument order, so when several properties are missing, the
        // first one in this list is the one reported.
        return PaymentMethod(
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable", reader),
            isAvailableForServices = isAvailableForServices ?: throw Util.missingProperty("isAvailableForServices", "isAvailableForServices", reader),
            paymentSystem = paymentSystem ?: throw Util.missingProperty("paymentSystem", "paymentSystem", reader),
            eventClick = eventClick ?: throw Util.missingProperty("eventClick", "eventClick", reader),
            errorTitle = errorTitle,
            errorDescription = errorDescription,
            recurringInstallationId = recurringInstallationId,
            rightIconUrl = rightIconUrl,
            paymentButton = paymentButton ?: throw Util.missingProperty("paymentButton", "paymentButton", reader),
            bankInfo = bankInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod?): Unit = writer.run {
        // A null root value is rejected; callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Optional null values go through the
        // nullable adapters, and whether their keys then appear depends on the writer's
        // serializeNulls setting.
        beginObject()
        name("paymentMethod")
        paymentMethodAdapter.toJson(this, value.paymentMethod)
        name("isDefault")
        booleanAdapter.toJson(this, value.isDefault)
        name("iconUrl")
        stringAdapter.toJson(this, value.iconUrl)
        name("title")
        stringAdapter.toJson(this, value.title)
        name("isAvailable")
        booleanAdapter.toJson(this, value.isAvailable)
        name("isAvailableForServices")
        booleanAdapter.toJson(this, value.isAvailableForServices)
        name("paymentSystem")
        stringAdapter.toJson(this, value.paymentSystem)
        name("eventClick")
        stringAdapter.toJson(this, value.eventClick)
        name("errorTitle")
        nullableStringAdapter.toJson(this, value.errorTitle)
        name("errorDescription")
        nullableStringAdapter.toJson(this, value.errorDescription)
        name("recurringInstallationId")
        nullableStringAdapter.toJson(this, value.recurringInstallationId)
        name("rightIconUrl")
        nullableStringAdapter.toJson(this, value.rightIconUrl)
        name("paymentButton")
        paymentButtonAdapter.toJson(this, value.paymentButton)
        name("bankInfo")
        bankInfoAdapter.toJson(this, value.bankInfo)
        endObject()
    }
}
