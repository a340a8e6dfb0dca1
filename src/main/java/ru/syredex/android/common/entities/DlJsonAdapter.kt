/*
 * Converts Dl objects to and from JSON objects with Moshi, mapping the JSON key driverLicense onto
 * the number property. Reading walks the object's keys through a fixed option table and hands each
 * value to one of three child adapters built once from the Moshi instance. A bit mask records
 * which fields with defaults were seen. When all of them arrived, the primary constructor is
 * called directly; otherwise a cached reflective constructor receives the mask so Dl's own
 * defaults fill the gaps. Writing emits all eight keys.
 */
package ru.syredex.android.common.entities

import ru.syredex.android.common.serializers.NullToEmptyString
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dl>() {

    /**
     * Index order here is what selectName returns and must match the branches in fromJson;
     * reordering these names shifts every case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "driverLicense",
            "issueDate",
            "experienceStartDate",
            "name",
            "surname",
            "patronymic",
            "profileDocumentId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.java,
            emptySet(),
            "id"
    )

    private val numberAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "number"
    )

    /**
     * Shared by all six string-typed date and name fields; the NullToEmptyString qualifier selects
     * whichever adapter the Moshi instance has registered for it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(NullToEmptyString()),
        "issueDate"
    )

    @Volatile
    private var constructorRef: Constructor<Dl>? = null

    override fun fromJson(reader: JsonReader): Dl {
        reader.beginObject()
        var id: Long? = null
        var number: String? = null
        var issueDate: String? = null
        var experienceStartDate: String? = null
        var name: String? = null
        var surname: String? = null
        var patronymic: String? = null
        var profileDocumentId: Long? = 0L
        // All bits start set, and bit k is cleared when the field at option index k is read, for k
        // from 2 to 7. Bits 0 and 1 stay set because id and number have no defaults and are
        // checked separately.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, which is reported differently from an absent
                // key, caught after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "driverLicense", reader)
                2 -> {
                    issueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDate", "issueDate", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    experienceStartDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experienceStartDate", "experienceStartDate", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    patronymic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patronymic", "patronymic", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    profileDocumentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileDocumentId", "profileDocumentId", reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 is all bits set except 4 through 128, meaning every field with a default was
        // present. Example: if only issueDate is missing, bit 4 stays set, mask is 0xffffff07, and
        // the reflective path runs.
        if (mask == 0xffffff03.toInt()) {
            return Dl(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    number = number ?: throw Util.missingProperty("number", "driverLicense", reader),
                    issueDate = issueDate!!,
                    experienceStartDate = experienceStartDate!!,
                    name = name!!,
                    surname = surname!!,
                    patronymic = patronymic!!,
                    profileDocumentId = profileDocumentId!!
            )
        } else {
            // Parameter list matches Kotlin's default-argument constructor: the eight properties
            // in declaration order, then the mask int and the marker type.
            val constructor = constructorRef ?: Dl::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Fields never read are passed as null, or 0L for profileDocumentId; the set bits in
            // mask make the constructor use Dl's defaults for those slots instead.
            val resultInstance = constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    number ?: throw Util.missingProperty("number", "driverLicense", reader),
                    issueDate,
                    experienceStartDate,
                    name,
                    surname,
                    patronymic,
                    profileDocumentId,
                    mask,
                    null as String?
            )
            return resultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: Dl?) {
        // Null values are rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in a fixed order, with the number property under driverLicense so the
        // output reads back through the same option table.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("driverLicense")
        numberAdapter.toJson(writer, value.number)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value.issueDate)
        writer.name("experienceStartDate")
        stringAdapter.toJson(writer, value.experienceStartDate)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("patronymic")
        stringAdapter.toJson(writer, value.patronymic)
        writer.name("profileDocumentId")
        longAdapter.toJson(writer, value.profileDocumentId)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Dl)"
    }
}
