/*
 * Reads and writes InfoItemLoaderWidget as a flat JSON object of fourteen string keys. fromJson
 * scans the object once. It routes each known key, by its position in options, into a local
 * variable and skips any other key. After the object closes it requires url and builds the widget
 * with the thirteen optional values as read. toJson writes the keys in the order that options
 * declares them.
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

internal class InfoItemLoaderWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoItemLoaderWidget>() {
  /**
   * The position of each key here is the index matched in fromJson: url is 0, background1 is 1,
   * and so on up to event at 13. Adding or moving a key means updating the when branches and
   * toJson together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "background1", "background2", "image", "imageTopRight", "title", "subtitle",
      "textColor", "buttonText", "buttonTextColor", "buttonColor", "buttonAction",
      "action", "event")

  /**
   * Used only for url, the one field that rejects null. The other fields share
   * nullableStringAdapter, which is created the same way, so nullability comes from the branch
   * code and not from the adapter.
   */
  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      NO_ANNOTATIONS, "url")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, NO_ANNOTATIONS, "background1")

  public override fun fromJson(reader: JsonReader): InfoItemLoaderWidget {
    var url: String? = null
    var background1: String? = null
    var background2: String? = null
    var image: String? = null
    var imageTopRight: String? = null
    var title: String? = null
    var subtitle: String? = null
    var textColor: String? = null
    var buttonText: String? = null
    var buttonTextColor: String? = null
    var buttonColor: String? = null
    var buttonAction: String? = null
    var action: String? = null
    var event: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for url fails at once, with the field named in the error. A url key
          // missing from the object gets through the loop and fails at the constructor call.
          url = urlAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          // Optional fields give the same null for a JSON null and for a missing key, so the item
          // cannot tell the two apart.
          background1 = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          background2 = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          image = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          imageTopRight = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          textColor = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          buttonTextColor = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          buttonColor = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          buttonAction = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          action = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          event = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName does not consume a name it fails to match. Both the name and its value,
          // including any nested object or array, must therefore be skipped so the reader stays on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"u","title":"T","x":1} gives a widget with url u, title T and every other
    // field null, and the x key is skipped.
    return InfoItemLoaderWidget(
        url = url
            ?: throw Util.missingProperty("url", "url", reader),
        background1 = background1,
        background2 = background2,
        image = image,
        imageTopRight = imageTopRight,
        title = title,
        subtitle = subtitle,
        textColor = textColor,
        buttonText = buttonText,
        buttonTextColor = buttonTextColor,
        buttonColor = buttonColor,
        buttonAction = buttonAction,
        action = action,
        event = event
    )
  }

  public override fun toJson(writer: JsonWriter, value: InfoItemLoaderWidget?) {
    if (value == null) {
        Logger3.fail("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("url")
      urlAdapter.toJson(writer, value.url)
      writer.name("background1")
      // Null optional values are passed to the writer as null. The writer's serializeNulls setting
      // decides whether their keys then appear.
      nullableStringAdapter.toJson(writer, value.background1)
      writer.name("background2")
      nullableStringAdapter.toJson(writer, value.background2)
      writer.name("image")
      nullableStringAdapter.toJson(writer, value.image)
      writer.name("imageTopRight")
      nullableStringAdapter.toJson(writer, value.imageTopRight)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value.title)
      writer.name("subtitle")
      nullableStringAdapter.toJson(writer, value.subtitle)
      writer.name("textColor")
      nullableStringAdapter.toJson(writer, value.textColor)
      writer.name("buttonText")
      nullableStringAdapter.toJson(writer, value.buttonText)
      writer.name("buttonTextColor")
      nullableStringAdapter.toJson(writer, value.buttonTextColor)
      writer.name("buttonColor")
      nullableStringAdapter.toJson(writer, value.buttonColor)
      writer.name("buttonAction")
      nullableStringAdapter.toJson(writer, value.buttonAction)
      writer.name("action")
      nullableStringAdapter.toJson(writer, value.action)
      writer.name("event")
      nullableStringAdapter.toJson(writer, value.event)
      writer.endObject()
    }
  }

  public override fun toString(): String = StringUtils3.createBuilder(
      42, "GeneratedJsonAdapter(InfoItemLoaderWidget)")
}
