/*
 * Converts WidgetButton to and from a JSON object with the keys caption, color, action and
 * eventButtonClicked. fromJson matches each key to its index in options, stores the value in a
 * local, and records in a bit mask which defaulted keys were seen. It then builds the button
 * either with the ordinary constructor or, when a defaulted key was absent, with the Kotlin
 * defaults constructor found by reflection and cached. toJson writes all four keys in a fixed
 * order.
 */
package ru.syredex.android.feed.widget.base

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("caption", "color", "action",
      "eventButtonClicked")

  private val captionAdapter: JsonAdapter<WidgetText> =
      moshi.adapter(WidgetText::class.java, emptySet(), "caption")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<WidgetButton>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WidgetButton").append(')') }

  override fun fromJson(reader: JsonReader): WidgetButton {
    var caption: WidgetText? = null
    var color: String? = null
    var action: String? = null
    var eventButtonClicked: String? = null
    // Starts with every bit set. Bits 1, 2 and 3 stand for color, action and eventButtonClicked,
    // and each is cleared when its key is read, even if the value is JSON null. Bit 0 (caption) is
    // never cleared because caption has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null caption fails here with unexpectedNull. An absent caption fails later,
          // with missingProperty.
          caption = captionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption",
              reader)
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          eventButtonClicked = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two sides are equal only when all three optional keys appeared. For example, JSON with
    // just caption and color leaves mask0 = 0xfffffffd, so the else branch runs. The defaults
    // constructor then gives action and eventClicked their null defaults, because their bits are
    // still set.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetButton(
          caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
          color = color,
          action = action,
          eventClicked = eventButtonClicked
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WidgetButton::class.java.getDeclaredConstructor(WidgetText::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter of the defaults constructor, and mask0 tells
      // it which arguments to replace with defaults.
      return localConstructor.newInstance(
          caption ?: throw Util.missingProperty("caption", "caption", reader),
          color,
          action,
          eventButtonClicked,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WidgetButton?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    captionAdapter.toJson(writer, value.caption)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("eventButtonClicked")
    stringAdapter.toJson(writer, value.eventClicked)
    writer.endObject()
  }
}
