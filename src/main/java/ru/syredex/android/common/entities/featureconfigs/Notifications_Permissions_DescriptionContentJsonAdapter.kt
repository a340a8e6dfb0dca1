/*
 * Maps the description_content JSON object to Notifications.Permissions.DescriptionContent and
 * back. Six keys are recognised. Every property is optional, so missing keys and JSON nulls both
 * become null and nothing is validated. Three child adapters do the value work: one for Boolean?,
 * one String? adapter shared by four text fields, and one for ContextOffer.Text resolved through
 * Moshi.
 */
package ru.syredex.android.common.entities.featureconfigs

import ru.syredex.android.common.entities.ContextOffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Notifications_Permissions_DescriptionContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Notifications.Permissions.DescriptionContent>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is visible, through 5 for
   * skip_button_caption.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visible",
      "title", "description", "button_text", "image_url", "skip_button_caption")

  private val isVisibleAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isVisible")

  /**
   * Despite its name, this adapter also reads and writes description, button_text and image_url.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val skipButtonAdapter: JsonAdapter<ContextOffer.Text?> = moshi.adapter(ContextOffer.Text::class.java,
      emptySet(), "skipButton")

  /**
   * Capacity 66 is the length of
   * GeneratedJsonAdapter(Notifications.Permissions.DescriptionContent).
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("Notifications.Permissions.DescriptionContent").append(')')
  }

  override fun fromJson(reader: JsonReader): Notifications.Permissions.DescriptionContent {
    reader.beginObject()
    var isVisible: Boolean? = null
    var title: String? = null
    var description: String? = null
    var buttonText: String? = null
    var imageUrl: String? = null
    var skipButton: ContextOffer.Text? = null
    // If a key repeats, the later value replaces the earlier one; for an unknown key both name and
    // value are consumed so the reader stays aligned.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isVisible = isVisibleAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> description = titleAdapter.fromJson(reader)
        3 -> buttonText = titleAdapter.fromJson(reader)
        4 -> imageUrl = titleAdapter.fromJson(reader)
        5 -> skipButton = skipButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Notifications.Permissions.DescriptionContent(
        isVisible = isVisible,
        title = title,
        description = description,
        buttonText = buttonText,
        imageUrl = imageUrl,
        skipButton = skipButton)
  }

  /**
   * Output keys follow the same order as the options table, and all six are written regardless of
   * null values.
   */
  override fun toJson(writer: JsonWriter, value_: Notifications.Permissions.DescriptionContent?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    isVisibleAdapter.toJson(writer, value_.isVisible)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("button_text")
    titleAdapter.toJson(writer, value_.buttonText)
    writer.name("image_url")
    titleAdapter.toJson(writer, value_.imageUrl)
    writer.name("skip_button_caption")
    skipButtonAdapter.toJson(writer, value_.skipButton)
    writer.endObject()
  }
}
