/*
 * Reads and writes the JSON object {"profiles": [...]} as a ProfileListResponse, with the list
 * handled by the adapter Moshi provides for List<Profile>. fromJson scans the object key by key,
 * keeps the last "profiles" value seen, skips any other key, and throws if the list is absent or
 * null. toJson always emits exactly that one key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Profile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProfileListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileListResponse>() {

    /**
     * Index 0 is the only name selectName can match here; every other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profiles")

    private val profilesAdapter: JsonAdapter<List<Profile>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Profile::class.java),
        emptySet(),
        "profiles"
    )

    override fun fromJson(reader: JsonReader): ProfileListResponse {
        reader.beginObject()

        var profiles: List<Profile>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profiles = profilesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profiles", "profiles", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing "profiles" key throws here, so only an explicit value gets past, even an empty
        // array.
        if (profiles == null) throw Util.missingProperty("profiles", "profiles", reader)

        return ProfileListResponse(profiles = profiles)
    }

    override fun toJson(writer: JsonWriter, value: ProfileListResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("profiles")
        profilesAdapter.toJson(writer, value.profiles)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 41) {
        append("GeneratedJsonAdapter(").append("ProfileListResponse").append(')')
    }
}
