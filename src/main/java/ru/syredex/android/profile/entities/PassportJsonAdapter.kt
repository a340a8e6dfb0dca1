/*
 * Converts Passport values to and from JSON, where the key passportName maps to the displayName
 * property and the other seven keys match their properties. fromJson collects values into nullable
 * locals, then picks a constructor. It uses the primary constructor when passportName was present.
 * Otherwise it uses a reflective defaults-aware constructor so that displayName takes its declared
 * default. That constructor is looked up once and cached in constructorRef, and toJson writes all
 * eight keys in the options order.
 */
package ru.syredex.android.profile.entities

import ru.syredex.android.common.serializers.DateTime
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PassportJsonAdapter(moshi: Moshi) : JsonAdapter<Passport>() {
    /**
     * selectName returns the index in this list, and fromJson's branches 0 to 7 rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "profileDocumentId",
            "surname",
            "name",
            "patronymic",
            "birthday",
            "number",
            "passportName"
    )

    /**
     * Shared by id and profileDocumentId.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id"
    )

    /**
     * Shared by surname, name, patronymic and number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "surname"
    )

    /**
     * The DateTime qualifier makes Moshi supply the adapter registered for it, so birthday's JSON
     * form is decided there while the Kotlin side stays a Long.
     */
    private val birthdayAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            setOf(DateTime()),
            "birthday"
    )

    /**
     * Unlike the other fields, its result is not checked for null, so a JSON null passportName
     * becomes a null displayName.
     */
    private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName"
    )

    /**
     * Filled on the first call that takes the reflective path; Volatile lets other threads see the
     * cached constructor. Two threads may both look it up, each storing an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Passport>? = null

    override fun fromJson(reader: JsonReader): Passport {
        var id: Long? = null
        var profileDocumentId: Long? = null
        var surname: String? = null
        var name: String? = null
        var patronymic: String? = null
        var birthday: Long? = null
        var number: String? = null
        var passportName: String? = null
        // Bit 7 stands for displayName, the eighth constructor parameter; a set bit tells the
        // defaults-aware constructor to use that parameter's default. Starting at -1 marks every
        // bit as default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    profileDocumentId = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profileDocumentId", "profileDocumentId", reader)
                }
                2 -> {
                    surname = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("surname", "surname", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    patronymic = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("patronymic", "patronymic", reader)
                }
                5 -> {
                    birthday = birthdayAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("birthday", "birthday", reader)
                }
                6 -> {
                    number = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("number", "number", reader)
                }
                7 -> {
                    // -129 is every bit except bit 7 (value 128), so this marks displayName as
                    // supplied, even when the value read is null.
                    mask0 = mask0 and -129
                    passportName = displayNameAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with passportName in the JSON, mask0 is -129 and the primary constructor runs;
        // without it mask0 stays -1 and the reflective branch applies the default.
        return if (mask0 == -129) {
            Passport(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    profileDocumentId = profileDocumentId
                            ?: throw Util.missingProperty(
                                    "profileDocumentId",
                                    "profileDocumentId",
                                    reader
                            ),
                    surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    patronymic = patronymic
                            ?: throw Util.missingProperty("patronymic", "patronymic", reader),
                    birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                    number = number ?: throw Util.missingProperty("number", "number", reader),
                    displayName = passportName
            )
        } else {
            val localConstructor: Constructor<Passport>? = this.constructorRef
            // Parameter types follow Passport's constructor order, then the Int mask and the
            // marker type; any mismatch makes the lookup throw NoSuchMethodException.
            val constructor = localConstructor ?: Passport::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@PassportJsonAdapter.constructorRef = this
            }
            // Required values are still checked here; the trailing null fills the marker
            // parameter.
            constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    profileDocumentId ?: throw Util.missingProperty(
                            "profileDocumentId",
                            "profileDocumentId",
                            reader
                    ),
                    surname ?: throw Util.missingProperty("surname", "surname", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    patronymic ?: throw Util.missingProperty("patronymic", "patronymic", reader),
                    birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                    number ?: throw Util.missingProperty("number", "number", reader), passportName,
                    mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Passport?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // reached.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("profileDocumentId")
        idAdapter.toJson(writer, value.profileDocumentId)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("patronymic")
        stringAdapter.toJson(writer, value.patronymic)
        writer.name("birthday")
        birthdayAdapter.toJson(writer, value.birthday)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        // Written under passportName so fromJson reads it back into displayName.
        writer.name("passportName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Passport)"
    }
}
