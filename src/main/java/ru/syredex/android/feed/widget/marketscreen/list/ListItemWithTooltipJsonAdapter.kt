/*
 * Converts ListItemWithTooltip to and from JSON. fromJson collects the five fields from whichever
 * known keys appear and builds the item after the object closes, and toJson writes all five keys
 * in declaration order. Every field is nullable, so a missing key and a JSON null both leave the
 * field null, and no key is mandatory.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ListItemWithTooltipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListItemWithTooltip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "icon",
      "rightIcon", "tooltipInfo")

  /**
   * One String adapter serves all four text fields because none carries a qualifier annotation;
   * the title argument is only used in error reporting.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The nested tooltip object is parsed by whatever adapter Moshi supplies for TooltipInfo, and
   * errors raised there propagate out of fromJson here.
   */
  private val tooltipInfoAdapter: JsonAdapter<ListItemWithTooltip.TooltipInfo?> =
      moshi.adapter(ListItemWithTooltip.TooltipInfo::class.java, emptySet(), "tooltipInfo")

  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(",
      "ListItemWithTooltip", ")") }

  public override fun fromJson(reader: JsonReader): ListItemWithTooltip {
    var title: String? = null
    var subtitle: String? = null
    var icon: String? = null
    var rightIcon: String? = null
    var tooltipInfo: ListItemWithTooltip.TooltipInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> rightIcon = stringAdapter.fromJson(reader)
        4 -> tooltipInfo = tooltipInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their whole value, nested objects included, so
          // the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
	return ListItemWithTooltip(
		title = title,
        subtitle = subtitle,
        icon = icon,
        rightIcon = rightIcon,
        tooltipInfo = tooltipInfo,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ListItemWithTooltip?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("rightIcon")
    stringAdapter.toJson(writer, value.rightIcon)
    writer.name("tooltipInfo")
    tooltipInfoAdapter.toJson(writer, value.tooltipInfo)
    writer.endObject()
  }
}
