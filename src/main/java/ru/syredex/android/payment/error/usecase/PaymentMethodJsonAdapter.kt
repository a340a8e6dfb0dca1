/*
 * Reads and writes a PaymentMethod as a JSON object through five delegate adapters, one per value
 * type, including the adapter Moshi supplies for the nested Card. fromJson collects values by key
 * index into nullable locals, then builds the object. Required keys are therefore checked only
 * after the whole object is consumed, while nullable keys default to null when absent. toJson
 * emits all ten keys in the order of options, with two name writes folded into
 * AdapterWrites.writeBooleanThenName calls.
 */
package ru.syredex.android.payment.error.usecase

import unnamed.AdapterWrites
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.ViewPosition
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class PaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethod>() {

    /**
     * Each key's position is the index handled in fromJson's when, from 0 for paymentMethod to 9
     * for eventClick; reordering here without the branches routes values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "paymentMethod",
        "isCurrentPaymentMethod",
        "iconUrl",
        "title",
        "isAvailable",
        "errorTitle",
        "errorDescription",
        "recurringInstallationId",
        "card",
        "eventClick"
    )

    val paymentMethodAdapter: JsonAdapter<ViewPosition> = moshi.adapter(
        ViewPosition::class.java,
        emptySet(),
        "paymentMethod"
    )

    /**
     * Built for the primitive boolean type and shared by isCurrentPaymentMethod and isAvailable;
     * the field name only labels lookup errors.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isCurrentPaymentMethod"
    )

    /**
     * Shared by the required strings iconUrl, title and eventClick, whose null results are
     * rejected by the callers.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconUrl"
    )

    /**
     * This adapter asks for the same String type as stringAdapter. Its results for errorTitle,
     * errorDescription and recurringInstallationId are stored as returned, null included, with no
     * check.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorTitle"
    )

    /**
     * Used for the optional card object; whatever it returns becomes the card field.
     */
    val cardAdapter: JsonAdapter<Card?> = moshi.adapter(
        Card::class.java,
        emptySet(),
        "card"
    )

    override fun fromJson(reader: JsonReader): PaymentMethod {
        var paymentMethod: ViewPosition? = null
        var isCurrentPaymentMethod: Boolean? = null
        var iconUrl: String? = null
        var title: String? = null
        var isAvailable: Boolean? = null
        // Optional fields keep this null when their key is missing, so an object without
        // errorTitle gives errorTitle null and raises no error.
        var errorTitle: String? = null
        var errorDescription: String? = null
        var recurringInstallationId: String? = null
        var card: Card? = null
        var eventClick: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the ViewPosition adapter returns null, reading stops with an
                    // unexpected-null error carrying the reader's path.
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentMethod",
                            "paymentMethod",
                            reader
                        )
                }
                1 -> {
                    isCurrentPaymentMethod = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCurrentPaymentMethod",
                            "isCurrentPaymentMethod",
                            reader
                        )
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "iconUrl",
                            "iconUrl",
                            reader
                        )
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }
                4 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAvailable",
                            "isAvailable",
                            reader
                        )
                }
                // No null check here: an explicit null and a missing key both leave errorTitle
                // null, and the same holds for the next three branches.
                5 -> {
                    errorTitle = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    errorDescription = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    recurringInstallationId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    card = cardAdapter.fromJson(reader)
                }
                9 -> {
                    eventClick = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eventClick",
                            "eventClick",
                            reader
                        )
                }
                -1 -> {
                    // Unrecognised keys return -1 and are consumed together with their values, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Construction enforces presence: paymentMethod, isCurrentPaymentMethod, iconUrl, title,
        // isAvailable and eventClick must each have appeared, otherwise the first missing one in
        // this argument order throws.
        return PaymentMethod(
            paymentMethod = paymentMethod
                ?: throw Util.missingProperty(
                    "paymentMethod",
                    "paymentMethod",
                    reader
                ),
            isCurrentPaymentMethod = isCurrentPaymentMethod
                ?: throw Util.missingProperty(
                    "isCurrentPaymentMethod",
                    "isCurrentPaymentMethod",
                    reader
                ),
            iconUrl = iconUrl
                ?: throw Util.missingProperty(
                    "iconUrl",
                    "iconUrl",
                    reader
                ),
            title = title
                ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
            isAvailable = isAvailable
                ?: throw Util.missingProperty(
                    "isAvailable",
                    "isAvailable",
                    reader
                ),
            errorTitle = errorTitle,
            errorDescription = errorDescription,
            recurringInstallationId = recurringInstallationId,
            card = card,
            eventClick = eventClick
                ?: throw Util.missingProperty(
                    "eventClick",
                    "eventClick",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, paymentMethod: PaymentMethod?) {
        // A null PaymentMethod writes nothing and returns after Logger3.failNullValue.
        if (paymentMethod == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer, paymentMethod.paymentMethod)
        writer.name("isCurrentPaymentMethod")
        // Writes the flag, then the name of the next property
        AdapterWrites.writeBooleanThenName(
            paymentMethod.isCurrentPaymentMethod,
            booleanAdapter,
            writer,
            "iconUrl"
        )
        // No writer.name("iconUrl") precedes this because the previous call has already emitted
        // that name, so the iconUrl value follows directly.
        stringAdapter.toJson(writer, paymentMethod.iconUrl)
        writer.name("title")
        stringAdapter.toJson(writer, paymentMethod.title)
        writer.name("isAvailable")
        AdapterWrites.writeBooleanThenName(
            paymentMethod.isAvailable,
            booleanAdapter,
            writer,
            "errorTitle"
        )
        // The errorTitle name came from the call above; a null errorTitle is handed to
        // nullableStringAdapter like any other value.
        nullableStringAdapter.toJson(writer, paymentMethod.errorTitle)
        writer.name("errorDescription")
        nullableStringAdapter.toJson(writer, paymentMethod.errorDescription)
        writer.name("recurringInstallationId")
        nullableStringAdapter.toJson(writer, paymentMethod.recurringInstallationId)
        writer.name("card")
        // A null card is passed to cardAdapter as well, so that adapter decides what is written
        // for it.
        cardAdapter.toJson(writer, paymentMethod.card)
        writer.name("eventClick")
        stringAdapter.toJson(writer, paymentMethod.eventClick)
        writer.endObject()
    }

    override fun toString(): String {
        return StringUtils3.createBuilder(35, "GeneratedJsonAdapter(PaymentMethod)")
    }
}
