/*
 * Converts Snils to and from a JSON object with seven keys. id, profileDocumentId and snils must
 * be present and non-null, while the four name fields are optional and nullable. fromJson reads
 * the object in one pass and marks in a bit mask which optional keys appeared. It then calls
 * either the Snils constructor or Kotlin's default-arguments constructor, which it looks up by
 * reflection and caches. toJson writes the seven keys in a fixed order.
 */
package ru.syredex.android.profile.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated from [Snils] class
 **/
internal class SnilsJsonAdapter(moshi: Moshi) : JsonAdapter<Snils>() {

    /**
     * A key's index here is what selectName returns and what the when branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "profileDocumentId", "snils", "surname", "name", "patronymic", "snilsName")

    /**
     * Shared by id and profileDocumentId, which are both non-null Longs.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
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
     * Nullable, and shared by surname, name, patronymic and displayName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "surname"
    )

    @Volatile
    private var constructorCache:
        Constructor<Snils>? = null

    override fun toString(): String {
        // 27 is the exact length of the result: 21 characters of the prefix, 5 of Snils and 1 for
        // the closing parenthesis.
        return StringBuilder(27)
            .append("GeneratedJsonAdapter(")
            .append("Snils")
            .append(')')
            .toString()
    }

    override fun toJson(writer: JsonWriter, value: Snils?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("profileDocumentId")
        idAdapter.toJson(writer, value.profileDocumentId)
        writer.name("snils")
        numberAdapter.toJson(writer, value.number)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("patronymic")
        stringAdapter.toJson(writer, value.patronymic)
        writer.name("snilsName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Snils {
        var id: Long? = null
        // Bits 3 to 6 stand for surname, name, patronymic and displayName and are cleared as each
        // key is read. Bits 0 to 2 belong to the required fields and stay set.
        var mask0 = -1

        var profileDocumentId: Long? = null
        var number: String? = null
        var surname: String? = null
        var name: String? = null
        var patronymic: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field throws here; a missing key is caught after the
                // loop by missingProperty.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> profileDocumentId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "profileDocumentId",
                    "profileDocumentId",
                    reader
                )

                2 -> number = numberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "snils", reader)

                3 -> {
                    // A JSON null is accepted for the optional fields and still clears the bit,
                    // which leaves the field null.
                    surname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    patronymic = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff87 is -1 with bits 3 to 6 cleared, so this branch runs only when all four
        // optional keys appeared. For example, input with the required keys plus name leaves mask0
        // at 0xffffffef and goes to the else branch. Every defaulted Snils parameter defaults to
        // null, so both branches yield the same values.
        return if (mask0 == 0xffffff87.toInt()) {
            Snils(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                profileDocumentId = profileDocumentId ?: throw Util.missingProperty(
                    "profileDocumentId",
                    "profileDocumentId",
                    reader
                ),
                number = number ?: throw Util.missingProperty(
                    "number",
                    "snils",
                    reader
                ),
                surname = surname,
                name = name,
                patronymic = patronymic,
                displayName = displayName
            )
        } else {
            // Lists the seven declared parameter types, then the Int mask and
            // DefaultConstructorMarker. Any change to Snils's constructor must be mirrored here,
            // or getDeclaredConstructor throws.
            val localConstructor: Constructor<Snils> = this.constructorCache ?:
                Snils::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }

            // Required fields are checked as in the other branch, so a missing one throws the same
            // error; the trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                profileDocumentId ?: throw Util.missingProperty(
                    "profileDocumentId",
                    "profileDocumentId",
                    reader
                ),
                number ?: throw Util.missingProperty(
                    "number",
                    "snils",
                    reader
                ),
                surname,
                name,
                patronymic,
                displayName,
                mask0,
                null
            )
        }
    }
}
