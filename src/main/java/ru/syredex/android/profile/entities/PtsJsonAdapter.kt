/*
 * Converts Pts values to and from JSON; the key ptsNumber maps to the number property and the
 * other keys match their names. fromJson reads keys into nullable locals and clears one mask bit
 * for each of the seven keys from issueDate onward. When all seven were present, it calls the
 * primary constructor. Otherwise it calls a cached reflective defaults-aware constructor that
 * fills in defaults for the absent ones. toJson writes all ten keys in the options order.
 */
package ru.syredex.android.profile.entities

import ru.syredex.android.common.serializers.NullToEmptyString
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PtsJsonAdapter(moshi: Moshi) : JsonAdapter<Pts>() {
    /**
     * This order gives selectName's indexes 0 to 9, which the when branches and the mask bits in
     * fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "carId",
            "ptsNumber",
            "issueDate",
            "engineModel",
            "engineNumber",
            "engineVolume",
            "color",
            "grossWeight",
            "unladenWeight")

    /**
     * Shared by id and carId.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val ptsNumberAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "number")

    /**
     * This NullToEmptyString-qualified adapter also reads and writes engineModel, engineNumber and
     * color, so changing it changes those fields too.
     */
    private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, setOf(NullToEmptyString()), "issueDate")

    /**
     * Uses the boxed Double type, so a JSON null reads as null without throwing; shared by
     * engineVolume, grossWeight and unladenWeight.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaObjectType, emptySet(), "engineVolume")

    /**
     * Cache for the reflective constructor, filled on first use; Volatile makes it visible across
     * threads, and a racing lookup just stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Pts>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Pts)"
    }

    override fun fromJson(reader: JsonReader): Pts {
        var id: Long? = null
        var carId: Long? = null
        var number: String? = null
        var issueDate: String? = null
        var engineModel: String? = null
        var engineNumber: String? = null
        var engineVolume: Double? = null
        var color: String? = null
        var grossWeight: Double? = null
        var unladenWeight: Double? = null
        // Bits 3 to 9 map to the constructor parameters issueDate through unladenWeight; a set bit
        // tells the defaults-aware constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    carId = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("carId", "carId", reader)
                }
                2 -> number = ptsNumberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "ptsNumber", reader)
                3 -> {
                    issueDate = stringAtNullToEmptyStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("issueDate", "issueDate", reader)
                    // -9 clears bit 3 (value 8). Each later branch clears the next bit: -17, -33,
                    // -65, -129, -257, -513.
                    mask0 = mask0 and -9
                }
                4 -> {
                    engineModel = stringAtNullToEmptyStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("engineModel", "engineModel", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    engineNumber = stringAtNullToEmptyStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("engineNumber", "engineNumber", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    // No null check here: a JSON null is kept as a null engineVolume and still
                    // counts as supplied, so it does not fall back to the default.
                    engineVolume = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    color = stringAtNullToEmptyStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("color", "color", reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    grossWeight = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    unladenWeight = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1017 is -1 with bits 3 to 9 cleared (8+16+32+64+128+256+512 = 1016), meaning all seven
        // keys were present. Example: without color, mask0 is -889 and the reflective branch runs.
        return if (mask0 == -1017) {
            // Each !! below is reached only after that key was read, and reading it already throws
            // on JSON null.
            Pts(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                    number = number ?: throw Util.missingProperty("number", "ptsNumber", reader),
                    issueDate = issueDate!!,
                    engineModel = engineModel!!,
                    engineNumber = engineNumber!!,
                    engineVolume = engineVolume,
                    color = color!!,
                    grossWeight = grossWeight,
                    unladenWeight = unladenWeight
            )
        } else {
            val localConstructor: Constructor<Pts>? = this.constructorRef
            // Types must match Pts's constructor order, followed by the Int mask and the marker
            // type, or the lookup throws NoSuchMethodException.
            val constructor = localConstructor ?: Pts::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@PtsJsonAdapter.constructorRef = this
            }
            // Absent values are passed as null; their set mask bits make the constructor ignore
            // them in favour of defaults.
            constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    carId ?: throw Util.missingProperty("carId", "carId", reader),
                    number ?: throw Util.missingProperty("number", "ptsNumber", reader),
                    issueDate, engineModel, engineNumber, engineVolume, color, grossWeight,
                    unladenWeight,
                    mask0, null /*DefaultConstructorMarker*/
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Pts?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("carId")
        idAdapter.toJson(writer, value.carId)
        writer.name("ptsNumber")
        // Written under ptsNumber, matching the read side.
        ptsNumberAdapter.toJson(writer, value.number)
        writer.name("issueDate")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.issueDate)
        writer.name("engineModel")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.engineModel)
        writer.name("engineNumber")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.engineNumber)
        writer.name("engineVolume")
        doubleAdapter.toJson(writer, value.engineVolume)
        writer.name("color")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.color)
        writer.name("grossWeight")
        doubleAdapter.toJson(writer, value.grossWeight)
        writer.name("unladenWeight")
        doubleAdapter.toJson(writer, value.unladenWeight)
        writer.endObject()
    }
}
