/*
 * Converts Organization objects to and from JSON for Moshi, using three sub-adapters resolved once
 * when the adapter is built. fromJson reads keys through an options table whose positions match
 * its branch numbers, and clears one bit of a mask for each key it reads. When all seven keys were
 * present it calls the primary constructor. Otherwise it calls the reflective default-arguments
 * constructor cached in orgConstructor, passing the mask so Organization can fill missing
 * properties with its defaults. toJson writes every property back under the same keys.
 */
package ru.syredex.android.common.entities

import ru.syredex.android.common.serializers.NullToEmptyString
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Organization>() {
    /**
     * Positions here fix the values selectName returns in fromJson; the JSON key urType feeds the
     * type property.
     */
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>

    @Volatile
    private var orgConstructor: Constructor<Organization>? = null

    init {
        options = JsonReader.Options.of(
            "id",
            "profileId",
            "name",
            "inn",
            "kpp",
            "address",
            "urType",
        )
        longAdapter = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id"
        )
        // Carries the NullToEmptyString qualifier. This single adapter serves
        // name, inn, kpp and address.
        stringAdapter = moshi.adapter(
            String::class.java,
            (setOf<Annotation>(NullToEmptyString())),
            "name"
        )
        // Used for urType in both directions.
        intAdapter = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "type"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Organization)"
    }

    override fun fromJson(reader: JsonReader): Organization {
        var id: Long? = null
        var profileId: Long? = null
        var name: String? = null
        var inn: String? = null
        var kpp: String? = null
        var address: String? = null
        var type: Int? = null
        // Each property read from JSON clears its bit; -128 means all seven were present.
        var mask0 = -1
        // Primitive properties start at 0 so the non-null assertions and the Int cast below
        // succeed when a key is missing; the mask, not these values, decides whether Organization
        // uses its default.
        id = 0L
        profileId = 0L
        type = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit n is constructor parameter n: id 1, profileId 2, name 4, inn 8, kpp 16,
                    // address 32, type 64.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    profileId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "profileId",
                            "profileId",
                            reader
                        )
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    inn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "inn",
                            "inn",
                            reader
                        )
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    kpp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "kpp",
                            "kpp",
                            reader
                        )
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "address",
                            "address",
                            reader
                        )
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "urType", reader)
                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // Consumes an unknown name and its whole value so the loop continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared (1+2+4+8+16+32+64 = 127). Example: JSON
        // without kpp leaves bit 16 set, so mask0 is -112 and the reflective path runs.
        if (mask0 == -128) {
            return Organization(
                    id = id!!,
                    profileId = profileId!!,
                    name = name!!,
                    inn = inn!!,
                    kpp = kpp!!,
                    address = address!!,
                    type = type!!
            )
        }
        val localConstructor: Constructor<Organization>?
        var constructor: Constructor<Organization>
        localConstructor = orgConstructor
        return if (localConstructor == null) {
            // Seven declared parameter types, then the Int mask and the DEFAULT_CONSTRUCTOR_MARKER
            // type; this list must follow Organization's primary constructor.
            constructor = Organization::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            orgConstructor = constructor
            // Strings absent from the JSON are passed as null, and their still-set bits let
            // Organization substitute its declared defaults; the trailing null fills the marker
            // slot.
            constructor.newInstance(
                    id!!,
                    profileId!!,
                    name,
                    inn,
                    kpp,
                    address,
                    type as Int,
                    mask0,
                    null
            )
        } else {
            // Later fallback decodes reuse the cached constructor with the same arguments.
            constructor = localConstructor
            constructor.newInstance(
                    id!!, profileId!!, name, inn, kpp, address, type as Int, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Organization?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("profileId")
        longAdapter.toJson(writer, value.profileId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("inn")
        stringAdapter.toJson(writer, value.inn)
        writer.name("kpp")
        stringAdapter.toJson(writer, value.kpp)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("urType")
        // type is written under urType, the key fromJson reads it from.
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
