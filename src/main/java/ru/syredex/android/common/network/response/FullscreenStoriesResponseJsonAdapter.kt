/*
 * Converts FullscreenStoriesResponse to and from a JSON object with eight keys: a list of
 * FullscreenStory objects and seven nullable strings. fromJson matches each key against the
 * options table by index, fills one local per property, and skips unknown keys along with their
 * values. Only the stories list has a default, so the bit mask tracks just that key. When the key
 * is absent, a cached, reflectively found defaults constructor supplies the empty list. toJson
 * writes all eight keys in declaration order.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor

import ru.syredex.android.common.entities.FullscreenStory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FullscreenStoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FullscreenStoriesResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("fullscreenStories", "progressColor",
            "progressSelectedColor", "backgroundColor", "backgroundColor2", "backgroundImage",
             "eventAllStoriesWasShown", "onCompleteAction")
    /**
     * Built from a parameterized List<FullscreenStory> type so Moshi resolves the element adapter
     * for FullscreenStory.
     */
    private val storiesAdapter: JsonAdapter<List<FullscreenStory>> = moshi.adapter<List<FullscreenStory>>(Types.newParameterizedType(List::class.java,
            FullscreenStory::class.java), emptySet(), "fullscreenStories")
    /**
     * One nullable String adapter is shared by all seven string properties; a JSON null simply
     * yields null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "progressColor")

    @Volatile
    private var constructor: Constructor<FullscreenStoriesResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FullscreenStoriesResponse)"
    }

    override fun fromJson(reader: JsonReader): FullscreenStoriesResponse {
        var fullscreenStories: List<FullscreenStory>? = null
        var progressColor: String? = null
        var progressSelectedColor: String? = null
        var backgroundColor: String? = null
        var backgroundColor2: String? = null
        var backgroundImage: String? = null
        var eventAllStoriesWereShown: String? = null
        var onCompleteAction: String? = null
        // Bit 0 marks fullscreenStories as not yet read; the string properties have no defaults
        // and need no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A list key that is present but null throws rather than becoming an empty
                    // list.
                    fullscreenStories = storiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullscreenStories", "fullscreenStories", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An absent string key leaves its local null, and that null goes to the
                    // constructor unchanged.
                    progressColor = stringAdapter.fromJson(reader)
                }
                2 -> {
                    progressSelectedColor = stringAdapter.fromJson(reader)
                }
                3 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                }
                4 -> {
                    backgroundColor2 = stringAdapter.fromJson(reader)
                }
                5 -> {
                    backgroundImage = stringAdapter.fromJson(reader)
                }
                6 -> {
                    eventAllStoriesWereShown = stringAdapter.fromJson(reader)
                }
                7 -> {
                    onCompleteAction = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the stories key was read. Otherwise mask0 stays -1, and the defaults
        // constructor substitutes emptyList() while keeping the seven strings as passed.
        return if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            FullscreenStoriesResponse(
                    fullscreenStories = fullscreenStories!!,
                    progressColor = progressColor,
                    progressSelectedColor = progressSelectedColor,
                    backgroundColor = backgroundColor,
                    backgroundColor2 = backgroundColor2,
                    backgroundImage = backgroundImage,
                    eventAllStoriesWereShown = eventAllStoriesWereShown,
                    onCompleteAction = onCompleteAction
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FullscreenStoriesResponse> = this.constructor ?: FullscreenStoriesResponse::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // The argument order must match the types given to getDeclaredConstructor: the list,
            // the seven strings, then the mask, with null in the marker slot.
            localConstructor.newInstance(fullscreenStories, progressColor, progressSelectedColor, backgroundColor, backgroundColor2, backgroundImage, eventAllStoriesWereShown, onCompleteAction, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FullscreenStoriesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullscreenStories")
        storiesAdapter.toJson(writer, value.fullscreenStories)
        writer.name("progressColor")
        stringAdapter.toJson(writer, value.progressColor)
        writer.name("progressSelectedColor")
        stringAdapter.toJson(writer, value.progressSelectedColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundColor2")
        stringAdapter.toJson(writer, value.backgroundColor2)
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value.backgroundImage)
        // The key is eventAllStoriesWasShown while the property is eventAllStoriesWereShown; this
        // name must stay equal to the options entry so written JSON reads back.
        writer.name("eventAllStoriesWasShown")
        stringAdapter.toJson(writer, value.eventAllStoriesWereShown)
        writer.name("onCompleteAction")
        stringAdapter.toJson(writer, value.onCompleteAction)
        writer.endObject()
    }
}
