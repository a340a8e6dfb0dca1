/*
 * Reads and writes InfoItemAddWidget as a flat JSON object of seven string keys. fromJson puts
 * each known key into a local variable and ignores unknown keys. Only after the object ends does
 * it check that title and action were present, and then it builds the widget. toJson writes the
 * keys in a fixed order.
 */
package ru.syredex.android.feed.widget.info

import com.squareup.moshi.internal.Util.NO_ANNOTATIONS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util

internal class InfoItemAddWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoItemAddWidget>() {
  /**
   * The position of each key here is the index matched in fromJson: title is 0, textColor 1, and
   * so on up to event 6. Reordering this list without the when branches would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "textColor", "subtitle", "subtitleTextColor", "icon", "action", "event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, NO_ANNOTATIONS, "title")

  /**
   * Built the same way as stringAdapter. The optional fields accept JSON null only because the
   * branches below do not reject it.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, NO_ANNOTATIONS, "textColor")

  public override fun fromJson(reader: JsonReader): InfoItemAddWidget {
    var title: String? = null
    var textColor: String? = null
    var subtitle: String? = null
    var subtitleTextColor: String? = null
    var icon: String? = null
    var action: String? = null
    var event: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // Required field. An explicit null is rejected here, and a title key that is absent
          // altogether is caught at construction below. action follows the same rule.
          title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          // Optional field. A JSON null and a missing key both leave textColor null.
          textColor = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          subtitleTextColor = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          icon = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          action = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("action", "action", reader)
        }
        6 -> {
          event = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may come in any order. A repeated key keeps its last value, because each branch simply
    // overwrites its variable.
    return InfoItemAddWidget(
        title = title
            ?: throw Util.missingProperty("title", "title", reader),
        textColor = textColor,
        subtitle = subtitle,
        subtitleTextColor = subtitleTextColor,
        icon = icon,
        action = action
            ?: throw Util.missingProperty("action", "action", reader),
        event = event
    )
  }

  public override fun toJson(writer: JsonWriter, value: InfoItemAddWidget?) {
    if (value == null) {
        Logger3.fail("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("textColor")
      // A null textColor is passed to the writer as null. The writer's serializeNulls setting
      // decides whether the key then appears.
      nullableStringAdapter.toJson(writer, value.textColor)
      writer.name("subtitle")
      nullableStringAdapter.toJson(writer, value.subtitle)
      writer.name("subtitleTextColor")
      nullableStringAdapter.toJson(writer, value.subtitleTextColor)
      writer.name("icon")
      nullableStringAdapter.toJson(writer, value.icon)
      writer.name("action")
      stringAdapter.toJson(writer, value.action)
      writer.name("event")
      nullableStringAdapter.toJson(writer, value.event)
      writer.endObject()
    }
  }

  public override fun toString(): String = StringUtils3.createBuilder(
      39, "GeneratedJsonAdapter(InfoItemAddWidget)")
}
