/*
 * Converts PushItemWidget to and from a JSON object with fourteen keys. options lists them in the
 * order that the when branches in fromJson expect. Three adapters are shared by type: one for the
 * ten nullable String fields, one for the two required strings title and action, and a boxed Long
 * adapter for amount and crossedAmount. fromJson collects each key into a local and builds the
 * widget once the object ends.
 */
package ru.syredex.android.feed.widget.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushItemWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushItemWidget>() {

  /**
   * Each name's index here must match its branch below: background1 is 0, title 2, amount 4,
   * action 12 and event 13. Adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background1","background2",
      "title", "subtitle", "amount", "crossedAmount", "crossedAmountColor", "textColor",
      "closeColor", "discount", "discountBackground", "discountColor", "action", "event")

  /**
   * Shared by all ten nullable String fields, not just background1; a JSON null comes back as null
   * and is stored as is.
   */
  private val primaryBackgroundAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "background1")

  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Uses the boxed Long class so that a JSON null is returned as null, where a primitive long
   * adapter would fail.
   */
  private val amountAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

  override fun toString(): String = "GeneratedJsonAdapter(PushItemWidget)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PushItemWidget {
    var background1: String? = null
    var background2: String? = null
    var title: String? = null
    var subtitle: String? = null
    var amount: Long? = null
    var crossedAmount: Long? = null
    var crossedAmountColor: String? = null
    var textColor: String? = null
    var closeColor: String? = null
    var discount: String? = null
    var discountBackground: String? = null
    var discountColor: String? = null
    var action: String? = null
    var event: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"title":"A","action":"open","amount":5,"x":1} hits branches 2, 12, 4 and -1.
      // Every other field stays null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> background1 = primaryBackgroundAdapter.fromJson(reader)
        1 -> background2 = primaryBackgroundAdapter.fromJson(reader)
        // Unlike the optional fields, title and action turn an explicit JSON null into an
        // unexpected-null error.
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = primaryBackgroundAdapter.fromJson(reader)
        4 -> amount = amountAdapter.fromJson(reader)
        5 -> crossedAmount = amountAdapter.fromJson(reader)
        6 -> crossedAmountColor = primaryBackgroundAdapter.fromJson(reader)
        7 -> textColor = primaryBackgroundAdapter.fromJson(reader)
        8 -> closeColor = primaryBackgroundAdapter.fromJson(reader)
        9 -> discount = primaryBackgroundAdapter.fromJson(reader)
        10 -> discountBackground = primaryBackgroundAdapter.fromJson(reader)
        11 -> discountColor = primaryBackgroundAdapter.fromJson(reader)
        12 -> action = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        13 -> event = primaryBackgroundAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only title and action are checked for absence; if either key never appeared, a
    // missing-property error is thrown here.
    return PushItemWidget(
        background1 = background1,
        background2 = background2,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        amount = amount,
        crossedAmount = crossedAmount,
        crossedAmountColor = crossedAmountColor,
        textColor = textColor,
        closeColor = closeColor,
        discount = discount,
        discountBackground = discountBackground,
        discountColor = discountColor,
        action = action ?: throw Util.missingProperty("action", "action", reader),
        event = event
    )
  }

  override fun toJson(writer: JsonWriter, value: PushItemWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and nullable fields are handed to their
    // adapters even when null.
    writer.beginObject()
    writer.name("background1")
    primaryBackgroundAdapter.toJson(writer, value.background1)
    writer.name("background2")
    primaryBackgroundAdapter.toJson(writer, value.background2)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    primaryBackgroundAdapter.toJson(writer, value.subtitle)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("crossedAmount")
    amountAdapter.toJson(writer, value.crossedAmount)
    writer.name("crossedAmountColor")
    primaryBackgroundAdapter.toJson(writer, value.crossedAmountColor)
    writer.name("textColor")
    primaryBackgroundAdapter.toJson(writer, value.textColor)
    writer.name("closeColor")
    primaryBackgroundAdapter.toJson(writer, value.closeColor)
    writer.name("discount")
    primaryBackgroundAdapter.toJson(writer, value.discount)
    writer.name("discountBackground")
    primaryBackgroundAdapter.toJson(writer, value.discountBackground)
    writer.name("discountColor")
    primaryBackgroundAdapter.toJson(writer, value.discountColor)
    writer.name("action")
    titleAdapter.toJson(writer, value.action)
    writer.name("event")
    primaryBackgroundAdapter.toJson(writer, value.event)
    writer.endObject()
  }
}
