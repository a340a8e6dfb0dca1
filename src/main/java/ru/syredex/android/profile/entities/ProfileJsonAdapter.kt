/*
 * Converts Profile objects to and from JSON objects with the keys id, profileDocuments, cars and
 * profileOrganizations, and hands each value to an adapter taken from the Moshi instance at
 * construction. fromJson reads the object in one pass and records in a bit mask which lists
 * appeared. It then calls either the Profile constructor or Kotlin's default-arguments
 * constructor, which it finds by reflection and caches. The keys cars and profileOrganizations
 * carry transports and organizations, so renaming a key means editing both toJson and fromJson.
 */
package ru.syredex.android.profile.entities

import java.lang.reflect.Constructor
import ru.syredex.android.common.entities.Organization
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated from [Profile] class
 **/
internal class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {

    /**
     * Key order fixes the indexes 0 to 3 that selectName returns and that the when branches in
     * fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "profileDocuments", "cars", "profileOrganizations")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    private val profileDocumentsAdapter: JsonAdapter<List<ProfileDocument>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProfileDocument::class.java),
            emptySet(),
            "profileDocuments"
        )

    private val transportsAdapter: JsonAdapter<List<Transport>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Transport::class.java),
        emptySet(),
        "transports"
    )

    private val organizationsAdapter: JsonAdapter<List<Organization>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Organization::class.java),
        emptySet(),
        "organizations"
    )

    @Volatile
    private var constructorCache:
        Constructor<Profile>? = null

    override fun toString(): String {
        // Capacity 29 is the exact length of the result: 21 characters of the prefix, 7 of Profile
        // and 1 for the closing parenthesis.
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(")
            .append("Profile")
            .append(')')
            .toString()
    }

    override fun toJson(writer: JsonWriter, value: Profile?) {
        // Null is refused rather than written as JSON null; the message points callers to
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("profileDocuments")
        profileDocumentsAdapter.toJson(writer, value.profileDocuments)
        writer.name("cars")
        transportsAdapter.toJson(writer, value.transports)
        writer.name("profileOrganizations")
        organizationsAdapter.toJson(writer, value.organizations)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Profile {
        var id: Long? = null
        // mask0 starts with every bit set, and bits 1 to 3 are cleared as the three lists are
        // read. Bit 0 for id stays set because id is required.
        var mask0 = -1

        var profileDocuments: List<ProfileDocument>? = null
        var transports: List<Transport>? = null
        var organizations: List<Organization>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options get index -1 and are skipped along with their
                    // values, so extra input fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here; an absent key is caught only after the loop.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    profileDocuments = profileDocumentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "profileDocuments",
                            "profileDocuments",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    transports = transportsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transports", "cars", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    organizations = organizationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "organizations",
                            "profileOrganizations",
                            reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff1 means bits 1 to 3 are cleared, so all three lists were read. For example,
        // input with only id and profileDocuments leaves mask0 at 0xfffffffd, with bits 2 and 3
        // still set, and the else branch lets transports and organizations take their defaults.
        return if (mask0 == 0xfffffff1.toInt()) {
            Profile(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                profileDocuments = profileDocuments as MutableList<ProfileDocument>,
                transports = transports as MutableList<Transport>,
                organizations = organizations as MutableList<Organization>
            )
        } else {
            // The types are the four declared parameters, then the Int mask and
            // DefaultConstructorMarker. If Profile's constructor changes, getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<Profile> = this.constructorCache ?:
                Profile::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }

            // Absent lists are passed as null and replaced by defaults because their mask bits are
            // set; the final null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                profileDocuments,
                transports,
                organizations,
                mask0,
                null
            )
        }
    }
}
