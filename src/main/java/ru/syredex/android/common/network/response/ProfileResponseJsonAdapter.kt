/*
 * Converts the object {"profile": {...}} to and from ProfileResponse, handing the nested value to
 * Moshi's Profile adapter. Reading loops over all keys, skips unknown ones and lets a repeated
 * "profile" key overwrite the earlier one. A null or absent value throws instead of producing a
 * response. Writing rejects a null ProfileResponse unless the adapter is wrapped with nullSafe().
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.Profile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profile")

    private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(
        Profile::class.java,
        emptySet(),
        "profile"
    )

    override fun fromJson(reader: JsonReader): ProfileResponse {
        reader.beginObject()

        var profile: Profile? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so this branch has to skip
                    // the name and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (profile == null) throw Util.missingProperty("profile", "profile", reader)

        return ProfileResponse(profile = profile)
    }

    override fun toJson(writer: JsonWriter, value: ProfileResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter(").append("ProfileResponse").append(')')
    }
}
