/*
 * Maps ProfileDocumentResponse to a JSON object with a single required profileDocument key,
 * passing the nested object to the ProfileDocument adapter obtained from Moshi. Reading skips
 * unknown keys and throws if the key is missing or null. Writing always emits the one key.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.profile.entities.ProfileDocument
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileDocumentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDocumentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profileDocument")
    /**
     * Resolved from Moshi once, when this adapter is built, and reused for every read and write.
     */
    private val profileDocumentAdapter: JsonAdapter<ProfileDocument> = moshi.adapter(ProfileDocument::class.java, setOf<Annotation>(), "profileDocument")

    override fun fromJson(reader: JsonReader): ProfileDocumentResponse {
        var profileDocument: ProfileDocument? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole value, so the loop resumes at the next
                // key.
                0 -> profileDocument =
                    profileDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileDocument", "profileDocument", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key surfaces only here, after endObject, as a missingProperty error.
        return ProfileDocumentResponse(
            profileDocument = profileDocument ?: throw Util.missingProperty("profileDocument", "profileDocument", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileDocumentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileDocument")
        profileDocumentAdapter.toJson(writer, value_.profileDocument)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileDocumentResponse)"
    }
}
