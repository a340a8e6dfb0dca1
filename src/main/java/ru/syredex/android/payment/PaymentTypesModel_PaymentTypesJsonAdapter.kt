/*
 * Converts PaymentTypes to and from a JSON object with two list fields, and both fields use one
 * shared list adapter. fromJson records in a bit mask which fields it has read. When both were
 * read it calls the normal constructor. Otherwise it calls the defaults-filling constructor, which
 * it finds by reflection once and keeps. toJson always writes both fields in a fixed order.
 */
package ru.syredex.android.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.PaymentMethod

public class PaymentTypesModel_PaymentTypesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentTypesModel.PaymentTypes>() {
    @Volatile
    private var constructorRef: Constructor<PaymentTypesModel.PaymentTypes>? = null

    /**
     * The order here sets the selectName results: 0 means availablePaymentTypes, 1 means
     * activePaymentTypes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("availablePaymentTypes", "activePaymentTypes")


    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(), "availablePaymentTypes")


    public override fun fromJson(reader: JsonReader): PaymentTypesModel.PaymentTypes {
        var availablePaymentTypes: List<PaymentMethod>? = null
        var activePaymentTypes: List<PaymentMethod>? = null
        // A set bit marks a property that was not read, so its default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A field that is present but holds JSON null throws here; it does not fall
                    // back to the empty default.
                    availablePaymentTypes = listOfPaymentMethodAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("availablePaymentTypes", "availablePaymentTypes", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    activePaymentTypes = listOfPaymentMethodAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("activePaymentTypes", "activePaymentTypes", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 starts as all ones and each field read clears one bit. Reading both gives
        // ...11111100, which is -4. Reading only availablePaymentTypes gives -2, so the
        // constructor below fills activePaymentTypes with emptyList.
        if (mask0 == -4) {
            return PaymentTypesModel.PaymentTypes(
                availablePaymentTypes = availablePaymentTypes as List<PaymentMethod>,
                activePaymentTypes = activePaymentTypes as List<PaymentMethod>
            )
        }
        val localConstructor: Constructor<PaymentTypesModel.PaymentTypes> = this.constructorRef
            ?: PaymentTypesModel.PaymentTypes::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The list that was not read is passed as null; the set mask bit makes the constructor use
        // its default for it.
        return localConstructor.newInstance(availablePaymentTypes, activePaymentTypes, mask0, null)
    }


    public override fun toJson(writer: JsonWriter, value_: PaymentTypesModel.PaymentTypes?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These names match options, so fromJson can read back what this writes.
        writer.name("availablePaymentTypes")
        listOfPaymentMethodAdapter.toJson(writer, value_.availablePaymentTypes)
        writer.name("activePaymentTypes")
        listOfPaymentMethodAdapter.toJson(writer, value_.activePaymentTypes)
        writer.endObject()
    }


    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("PaymentTypesModel.PaymentTypes").append(')')
    }
}
