/*
 * Converts Car to and from JSON with Moshi by matching keys by index in a fixed table and handing
 * nested objects to their own adapters from the same Moshi instance. fromJson collects thirteen
 * values into local nullable variables and builds Car in one call. It rejects an explicit null for
 * any of the eight non-null properties as it reads, and a missing one after the object closes.
 * Adapters are shared where types match: intAdapter for id and userId, bodyNumberAdapter for
 * bodyNumber and vin, and booleanAdapter for both flags. toJson writes all thirteen keys in table
 * order.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarJsonAdapter(moshi: Moshi) : JsonAdapter<Car>() {
    /**
     * Each name's position is its case label in fromJson, with id at 0 through isLeftHandDrive at
     * 12, so changing the order here means renumbering every case.
     */
    val options = JsonReader.Options.of("id", "bodyNumber", "carModification", "diagnosticCard", "epts", "noVin", "productionYear", "pts", "sts", "userId", "vehiclePlate", "vin", "isLeftHandDrive")
    /**
     * The primitive int adapter backs the two non-null Int properties, id and userId, whereas the
     * nullable productionYear gets the boxed integerAdapter.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf<Annotation>(), "id")
    val bodyNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "bodyNumber")
    val carModificationAdapter: JsonAdapter<CarModification> = moshi.adapter(CarModification::class.java, setOf<Annotation>(), "carModification")
    val diagnosticCardAdapter: JsonAdapter<DiagnosticCard> = moshi.adapter(DiagnosticCard::class.java, setOf<Annotation>(), "diagnosticCard")
    val eptsAdapter: JsonAdapter<Epts> = moshi.adapter(Epts::class.java, setOf<Annotation>(), "epts")
    /**
     * The boxed Boolean type is requested because both noVin and isLeftHandDrive are nullable.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, setOf<Annotation>(), "noVin")
    val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, setOf<Annotation>(), "productionYear")
    val ptsAdapter: JsonAdapter<Pts> = moshi.adapter(Pts::class.java, setOf<Annotation>(), "pts")
    val stsAdapter: JsonAdapter<Sts> = moshi.adapter(Sts::class.java, setOf<Annotation>(), "sts")
    val vehiclePlateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "vehiclePlate")

    override fun fromJson(reader: JsonReader): ru.syredex.android.policy.form.entity.common.Car {
        var id: Int? = null
        var bodyNumber: String? = null
        var carModification: CarModification? = null
        var diagnosticCard: DiagnosticCard? = null
        var epts: Epts? = null
        var noVin: Boolean? = null
        var productionYear: Int? = null
        var pts: Pts? = null
        var sts: Sts? = null
        var userId: Int? = null
        var vehiclePlate: String? = null
        var vin: String? = null
        var isLeftHandDrive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index, or -1 without consuming an unknown name, which is
            // why the -1 branch skips the name before its value; a repeated key just overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                // A JSON null here throws immediately, unlike nullable fields such as bodyNumber,
                // which keep whatever the adapter returns.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> bodyNumber = bodyNumberAdapter.fromJson(reader)
                2 -> carModification = carModificationAdapter.fromJson(reader) ?: throw unexpectedNull("carModification", "carModification", reader)
                3 -> diagnosticCard = diagnosticCardAdapter.fromJson(reader) ?: throw unexpectedNull("diagnosticCard", "diagnosticCard", reader)
                4 -> epts = eptsAdapter.fromJson(reader) ?: throw unexpectedNull("epts", "epts", reader)
                5 -> noVin = booleanAdapter.fromJson(reader)
                6 -> productionYear = integerAdapter.fromJson(reader)
                7 -> pts = ptsAdapter.fromJson(reader) ?: throw unexpectedNull("pts", "pts", reader)
                8 -> sts = stsAdapter.fromJson(reader) ?: throw unexpectedNull("sts", "sts", reader)
                9 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
                10 -> vehiclePlate = vehiclePlateAdapter.fromJson(reader) ?: throw unexpectedNull("vehiclePlate", "vehiclePlate", reader)
                // vin is read with the adapter created under the name bodyNumber; both are
                // nullable Strings and share it.
                11 -> vin = bodyNumberAdapter.fromJson(reader)
                12 -> isLeftHandDrive = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before construction, so the missingProperty checks below
        // report absent keys only after the whole object has been read.
        reader.endObject()
        // Example: input holding only "id" and "userId" passes the loop, then throws
        // missingProperty for carModification, the first absent required property in argument
        // order.
        return Car(
            id = id ?: throw missingProperty("id", "id", reader),
            bodyNumber = bodyNumber,
            carModification = carModification ?: throw missingProperty("carModification", "carModification", reader),
            diagnosticCard = diagnosticCard ?: throw missingProperty("diagnosticCard", "diagnosticCard", reader),
            epts = epts ?: throw missingProperty("epts", "epts", reader),
            noVin = noVin,
            productionYear = productionYear,
            pts = pts ?: throw missingProperty("pts", "pts", reader),
            sts = sts ?: throw missingProperty("sts", "sts", reader),
            userId = userId ?: throw missingProperty("userId", "userId", reader),
            vehiclePlate = vehiclePlate ?: throw missingProperty("vehiclePlate", "vehiclePlate", reader),
            vin = vin,
            isLeftHandDrive = isLeftHandDrive)
    }

    override fun toJson(writer: JsonWriter, value: ru.syredex.android.policy.form.entity.common.Car?) {
        // Null input throws; callers must wrap the adapter in nullSafe() to write a null Car.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("bodyNumber")
        bodyNumberAdapter.toJson(writer, value.bodyNumber)
        writer.name("carModification")
        carModificationAdapter.toJson(writer, value.carModification)
        writer.name("diagnosticCard")
        diagnosticCardAdapter.toJson(writer, value.diagnosticCard)
        writer.name("epts")
        eptsAdapter.toJson(writer, value.epts)
        writer.name("noVin")
        booleanAdapter.toJson(writer, value.noVin)
        writer.name("productionYear")
        integerAdapter.toJson(writer, value.productionYear)
        writer.name("pts")
        ptsAdapter.toJson(writer, value.pts)
        writer.name("sts")
        stsAdapter.toJson(writer, value.sts)
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("vehiclePlate")
        vehiclePlateAdapter.toJson(writer, value.vehiclePlate)
        writer.name("vin")
        bodyNumberAdapter.toJson(writer, value.vin)
        writer.name("isLeftHandDrive")
        booleanAdapter.toJson(writer, value.isLeftHandDrive)
        writer.endObject()
    }

    /**
     * Capacity 25 equals the length of "GeneratedJsonAdapter(Car)": 21 prefix characters, 3 for
     * the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Car").append(')')
    }

}
