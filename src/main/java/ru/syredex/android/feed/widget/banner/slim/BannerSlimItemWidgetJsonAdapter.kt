/*
 * Reads and writes BannerSlimItemWidget as a JSON object with eight keys. fromJson accepts the
 * keys in any order, skips unknown ones, and delegates each value to a nested adapter. Delegates
 * are shared by type: one for both texts, one for the three optional strings, and separate ones
 * for action, background and shadow. Only "action" is checked, for both presence and null; every
 * other field may be absent or null.
 */
package ru.syredex.android.feed.widget.banner.slim

import ru.syredex.android.feed.widget.banner.slim.BannerSlimItemWidget.Background
import ru.syredex.android.feed.widget.banner.slim.BannerSlimItemWidget.Shadow
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BannerSlimItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSlimItemWidget>() {

  /**
   * selectName returns 0 to 7 in this listed order, and -1 for unknown keys; the branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "imageLeft",
      "iconRight", "background", "action", "event", "shadow")

  /**
   * The same WidgetText adapter serves both title and subtitle.
   */
  private val titleAdapter: JsonAdapter<WidgetText> = moshi.adapter(WidgetText::class.java,
      emptySet(), "title")

  /**
   * Shared by imageLeft, iconRight and event; their results are stored without a null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "imageLeft")

  private val backgroundAdapter: JsonAdapter<Background> = moshi.adapter(Background::class.java,
      emptySet(), "background")

  /**
   * Kept apart from stringAdapter; its result is the only one in this adapter that is checked for
   * null.
   */
  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val shadowAdapter: JsonAdapter<Shadow> = moshi.adapter(Shadow::class.java,
      emptySet(), "shadow")

  override fun fromJson(reader: JsonReader): BannerSlimItemWidget {
    reader.beginObject()
    var title: WidgetText? = null
    var subtitle: WidgetText? = null
    var imageLeft: String? = null
    var iconRight: String? = null
    var background: Background? = null
    var action: String? = null
    var event: String? = null
    var shadow: Shadow? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null or an absent key both leave title as null.
          title = titleAdapter.fromJson(reader)
        }
        1 -> {
          subtitle = titleAdapter.fromJson(reader)
        }
        2 -> {
          imageLeft = stringAdapter.fromJson(reader)
        }
        3 -> {
          iconRight = stringAdapter.fromJson(reader)
        }
        4 -> {
          background = backgroundAdapter.fromJson(reader)
        }
        5 -> {
          // "action": null fails here at once, while an absent action fails only after the object
          // ends.
          action = actionAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action", reader)
        }
        6 -> {
          event = stringAdapter.fromJson(reader)
        }
        7 -> {
          shadow = shadowAdapter.fromJson(reader)
        }
        -1 -> {
          // Skipping the value as well as the name keeps the reader positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":{…}} without "action" reads all its fields, then throws
    // missingProperty for "action".
    return BannerSlimItemWidget(
        title = title,
        subtitle = subtitle,
        imageLeft = imageLeft,
        iconRight = iconRight,
        background = background,
        action = action ?: throw missingProperty("action", "action", reader),
        event = event,
        shadow = shadow
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerSlimItemWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight names are written in this fixed order, whatever order the input had and whichever
    // values are null.
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value.subtitle)
    writer.name("imageLeft")
    stringAdapter.toJson(writer, value.imageLeft)
    writer.name("iconRight")
    stringAdapter.toJson(writer, value.iconRight)
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("event")
    stringAdapter.toJson(writer, value.event)
    writer.name("shadow")
    shadowAdapter.toJson(writer, value.shadow)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BannerSlimItemWidget").append(')') }
}
