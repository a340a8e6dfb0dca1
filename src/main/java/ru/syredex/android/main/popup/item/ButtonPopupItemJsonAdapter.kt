/*
 * Reads and writes a ButtonPopupItem as JSON. fromJson collects the six constructor fields and the
 * base-class id and position, recording in a bit mask which constructor fields were present. If
 * all six arrived, it calls the constructor directly. Otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection and cached, which fills the missing ones from their
 * declared defaults. id and position are assigned after construction in both cases. toJson always
 * writes all eight names and throws on a null value.
 */
package ru.syredex.android.main.popup.item

import java.lang.reflect.Constructor

import ru.syredex.android.main.popup.item.ButtonPopupItem.ButtonStyle

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

/**
 * JSON adapter for [ButtonPopupItem].
 */
class ButtonPopupItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ButtonPopupItem>() {

        /**
         * The position of each name here is the index that selectName returns and the when
         * branches match on. Indexes 0–5 are constructor parameters, and 6–7 are base-class
         * fields.
         */
        val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "textColor",
                "text", "event", "style", "action", "id", "position")

        /**
         * Despite its name, every branch that uses this adapter turns a JSON null into an
         * unexpectedNull error.
         */
        val nullableStringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(), "backgroundColor")

        val buttonStyleAdapter: JsonAdapter<ButtonStyle> = moshi.adapter(ButtonStyle::class.java,
                emptySet(), "style")

        @Volatile
        var constructorRef: Constructor<ButtonPopupItem>? = null

        val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                emptySet(), "id")

        override fun fromJson(reader: JsonReader): ButtonPopupItem {
        var backgroundColor: String? = null
                var textColor: String? = null
                var text: String? = null
                var event: String? = null
                var style: ButtonStyle? = null
                var action: String? = null
                var id: Int? = null
                var position: Int? = null
                // Each bit stays set while the matching constructor parameter is missing
                var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        backgroundColor = nullableStringAdapter.fromJson(reader) ?:
                                                throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                                        // Clearing bit 1 marks backgroundColor as present. For
                                        // example, JSON with only text and style clears 4 and
                                        // 0x10, leaving -21, so the defaults path is taken.
                                        mask0 = mask0 and 1.inv()
                                }

                                1 -> {
                                        textColor = nullableStringAdapter.fromJson(reader) ?:
                                                throw Util.unexpectedNull("textColor", "textColor", reader)
                                        mask0 = mask0 and 2.inv()
                                }

                                2 -> {
                                        text = nullableStringAdapter.fromJson(reader) ?: throw
                                        Util.unexpectedNull("text", "text", reader)
                                        mask0 = mask0 and 4.inv()
                                }

                                3 -> {
                                        event = nullableStringAdapter.fromJson(reader) ?: throw
                                        Util.unexpectedNull("event", "event", reader)
                                        mask0 = mask0 and 8.inv()
                                }

                                4 -> {
                                        style = buttonStyleAdapter.fromJson(reader) ?: throw
                                        Util.unexpectedNull("style", "style", reader)
                                        mask0 = mask0 and 0x10.inv()
                                }

                                5 -> {
                                        action = nullableStringAdapter.fromJson(reader) ?: throw
                                        Util.unexpectedNull("action", "action", reader)
                                        mask0 = mask0 and 0x20.inv()
                                }

                                // id and position do not touch the mask because they are not
                                // constructor parameters.
                                6 -> id = intAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("id", "id", reader)

                                7 -> position = intAdapter.fromJson(reader) ?:
                                        throw Util.unexpectedNull("position", "position", reader)

                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // -1 with the six low bits (1, 2, 4, 8, 0x10, 0x20) cleared equals -64, which
                // means every constructor field was read and the non-null assertions below hold.
                val result =
                        if (mask0 == -64) {
                                // All parameters were read, can instantiate directly
                                ButtonPopupItem(
                                        backgroundColor = backgroundColor!!,
                                        textColor = textColor!!,
                                        text = text!!,
                                        event = event!!,
                                        style = style!!,
                                        action = action!!
                                )
                        } else {
                                // Use the defaults constructor so that missing parameters get their default values
                                val localConstructorRef = this.constructorRef
                                ?: ButtonPopupItem::class.java.getDeclaredConstructor(String::class.java,
                                        String::class.java, String::class.java, String::class.java,
                                        ButtonStyle::class.java, String::class.java, Int::class.javaPrimitiveType,
                                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                                // The synthetic constructor takes the six values, then the mask,
                                // then a null marker. Each still-set bit makes it ignore the
                                // passed null and use that parameter's default instead.
                                localConstructorRef.newInstance(
                                        backgroundColor,
                                        textColor,
                                        text,
                                        event,
                                        style,
                                        action,
                        mask0,
                                null
                                )
                        }
                // Absent id or position leave the base-class value of 0.
                result.id = id ?: result.id
                result.position = position ?: result.position
                return result
                }

                /**
                 * Default values are written like any others, so output always contains every
                 * field.
                 */
                override fun toJson(writer: JsonWriter, value: ButtonPopupItem?) {
        if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("backgroundColor")
                nullableStringAdapter.toJson(writer, value.backgroundColor)
                writer.name("textColor")
                nullableStringAdapter.toJson(writer, value.textColor)
                writer.name("text")
                nullableStringAdapter.toJson(writer, value.text)
                writer.name("event")
                nullableStringAdapter.toJson(writer, value.event)
                writer.name("style")
                buttonStyleAdapter.toJson(writer, value.style)
                writer.name("action")
                nullableStringAdapter.toJson(writer, value.action)
                writer.name("id")
                intAdapter.toJson(writer, value.id)
                writer.name("position")
                intAdapter.toJson(writer, value.position)
                writer.endObject()
}

        override fun toString(): String = buildString(37) {
                append("GeneratedJsonAdapter(").append("ButtonPopupItem").append(')')
        }
}
