/*
 * Converts ListItemWithTooltip.TooltipInfo to and from JSON and treats all four keys as required.
 * fromJson reads keys in any order into nullable locals and rejects an explicit JSON null as soon
 * as it is read. After the object closes, it rejects any key that never appeared. toJson writes
 * title, description, tags and status in that order.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import ru.syredex.android.feed.widget.marketscreen.TagWidget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ListItemWithTooltip_TooltipInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListItemWithTooltip.TooltipInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "tags",
      "status")

  /**
   * Non-null String adapter shared by title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val tagsAdapter: JsonAdapter<List<TagWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagWidget::class.java),
      emptySet(), "tags")

  private val statusAdapter: JsonAdapter<TagWidget> = moshi.adapter(TagWidget::class.java,
      emptySet(), "status")

  /**
   * 53 is the length of GeneratedJsonAdapter(ListItemWithTooltip.TooltipInfo): 21 + 31 + 1.
   */
  public override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(",
      "ListItemWithTooltip.TooltipInfo", ")") }

  public override fun fromJson(reader: JsonReader): ListItemWithTooltip.TooltipInfo {
    var title: String? = null
    var description: String? = null
    var tags: List<TagWidget>? = null
    var status: TagWidget? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch throws at once on a null value, so {"title": null} fails with unexpectedNull
        // before any later key is read.
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        2 -> tags = tagsAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags", reader)
        3 -> status = statusAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys lets the payload carry extra fields without breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object missing both title and tags reports title
    // first.
    return ListItemWithTooltip.TooltipInfo(
        title = title ?: throw missingProperty("title", "title", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        tags = tags ?: throw missingProperty("tags", "tags", reader),
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ListItemWithTooltip.TooltipInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No per-field null checks are needed here, since every property type is non-null.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
