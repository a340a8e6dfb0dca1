/*
 * Maps PopupsResponse to and from JSON while keeping the empty-list default for a missing popups
 * key. Reading records in a bitmask whether popups was seen. If it was, the normal constructor is
 * called. If it was absent, the Kotlin default-arguments constructor is called instead; it is
 * found by reflection and cached in constructorRef. Writing always emits the popups key.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Popup
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopupsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PopupsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("popups")
    private val listOfPopupAdapter: JsonAdapter<List<Popup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Popup::class.java), setOf<Annotation>(), "popups")

    // Cached synthetic constructor that applies the default values for absent properties
    @Volatile
    private var constructorRef: Constructor<PopupsResponse>? = null

    override fun fromJson(reader: JsonReader): PopupsResponse {
        var popups: List<Popup>? = null
        // Every bit set means every parameter still needs its default; bit 0 stands for popups.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    popups = listOfPopupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popups", "popups", reader)
                    // Clearing bit 0 marks popups as supplied: -1 and the inverse of 1 gives -2.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means popups was read, so the cast holds and no default is needed.
        if (mask0 == -2) {
            return PopupsResponse(popups = popups as List<Popup>)
        }
        val localConstructor: Constructor<PopupsResponse> = this.constructorRef
            ?: PopupsResponse::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask0 still -1, the constructor ignores the null list passed in and substitutes
        // emptyList(); the trailing null fills the marker parameter.
        return localConstructor.newInstance(popups, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PopupsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popups")
        listOfPopupAdapter.toJson(writer, value_.popups)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PopupsResponse)"
    }
}
