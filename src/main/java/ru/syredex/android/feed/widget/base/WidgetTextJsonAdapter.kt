/*
 * Converts WidgetText to and from a JSON object with the keys text, color, fontStyle, action and
 * eventTextClicked. fromJson walks the object once, stores each known key in a local, and skips
 * unknown keys together with their values. It then calls the constructor directly; no mask or
 * reflection is needed because no parameter has a default. toJson writes all five keys in that
 * same order.
 */
package ru.syredex.android.feed.widget.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "fontStyle",
      "action", "eventTextClicked")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "color")

  private val fontStyleAdapter: JsonAdapter<WidgetText.FontStyle?> =
      moshi.adapter(WidgetText.FontStyle::class.java, emptySet(), "fontStyle")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WidgetText").append(')') }

  override fun fromJson(reader: JsonReader): WidgetText {
    var text: String? = null
    var color: String? = null
    var fontStyle: WidgetText.FontStyle? = null
    var action: String? = null
    var eventTextClicked: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // text must be present and non-null. A JSON null fails here with unexpectedNull, and an
          // absent key fails after the loop with missingProperty.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
        }
        2 -> {
          // Uses whatever FontStyle adapter the Moshi instance resolves. A repeated key overwrites
          // the earlier value, as it does for every field here.
          fontStyle = fontStyleAdapter.fromJson(reader)
        }
        3 -> {
          action = stringAdapter.fromJson(reader)
        }
        4 -> {
          eventTextClicked = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional keys that never appeared stay null. For example, an object holding only text "Hi"
    // yields a WidgetText with text "Hi" and four null fields.
    return WidgetText(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        color = color,
        fontStyle = fontStyle,
        action = action,
        eventClicked = eventTextClicked
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetText?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("fontStyle")
    fontStyleAdapter.toJson(writer, value.fontStyle)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("eventTextClicked")
    stringAdapter.toJson(writer, value.eventClicked)
    writer.endObject()
  }
}
