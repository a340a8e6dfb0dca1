/*
 * Maps GridItemWidget to and from a JSON object with the keys title, textColor, image, imageColor,
 * action and event. toJson writes all six in that order. fromJson accepts them in any order, skips
 * unknown names, and builds the widget only once the object is closed. Two string adapters are
 * resolved once from Moshi and reused: one serves the required fields and one the optional fields.
 */
package ru.syredex.android.feed.widget.grid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter() that serializes / deserializes [GridItemWidget]
 */
internal class GridItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<GridItemWidget>() {
  private val options =
    JsonReader.Options.of("title", "textColor", "image", "imageColor", "action", "event")

  /**
   * Used for title, image and action; it can still return null for a JSON null, hence the checks
   * in fromJson.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * Used for textColor, imageColor and event, where a null value is kept as is.
   */
  private val stringNullableAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "textColor")

  override fun toJson(writer: JsonWriter, value: GridItemWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("textColor")
    stringNullableAdapter.toJson(writer, value.textColor)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("imageColor")
    stringNullableAdapter.toJson(writer, value.imageColor)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("event")
    stringNullableAdapter.toJson(writer, value.event)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GridItemWidget {
    var title: String? = null
    var textColor: String? = null
    var image: String? = null
    var imageColor: String? = null
    var action: String? = null
    var event: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in a required field throws here and names the field, as with {"title":null}.
        0 -> title = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> textColor = stringNullableAdapter.fromJson(reader)
        2 -> image = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("image", "image", reader)
        3 -> imageColor = stringNullableAdapter.fromJson(reader)
        4 -> action = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("action", "action", reader)
        5 -> event = stringNullableAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field absent from the object throws a missing-property error; the optional ones
    // default to null.
    return GridItemWidget(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        textColor = textColor,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        imageColor = imageColor,
        action = action ?: throw Util.missingProperty("action", "action", reader),
        event = event
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(GridItemWidget)"
}
