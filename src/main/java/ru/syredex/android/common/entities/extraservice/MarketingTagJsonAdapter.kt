/*
 * Reads and writes MarketingTag JSON objects. fromJson requires title, color and backgroundColor
 * to be present and non-null, and it tracks in a bit mask which of the two defaulted fields
 * appeared. When both appeared, it calls the normal constructor. Otherwise it calls the Kotlin
 * defaults constructor through reflection, caching it after the first lookup, so that absent
 * fields take their declared defaults.
 */
package ru.syredex.android.common.entities.extraservice

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MarketingTagJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "color",
      "backgroundColor", "iconUrl", "titleType")

  /**
   * Non-null delegate for the three required strings; the caller turns a JSON null from it into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java,
        setOf(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "iconUrl")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MarketingTag").append(')')
    }

  @Volatile
  private var constructorRef: Constructor<MarketingTag>? = null

  override fun fromJson(reader: JsonReader): MarketingTag {
    var title: String? = null
    var color: String? = null
    var backgroundColor: String? = null
    var iconUrl: String? = null
    var titleType: String? = null
    // All bits start set, which means every defaultable parameter uses its default until its key
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
            "title", reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color",
            reader)
        2 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundColor",
            "backgroundColor", reader)
        3 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 (value 8), which matches iconUrl as the fourth constructor parameter, and
          // marks it as supplied even when the JSON value was null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          titleType = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (value 16) for titleType, the fifth parameter.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // These checks catch keys that were absent, because a present null already threw inside the
    // loop.
    if(title == null) {
      throw missingProperty("title", "title", reader)
    }
    if(color == null) {
      throw missingProperty("color", "color", reader)
    }
    if(backgroundColor == null) {
      throw missingProperty("backgroundColor", "backgroundColor", reader)
    }
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this branch runs only when both optional keys
    // appeared. For example, JSON with iconUrl but no titleType leaves the mask at 0xffffffef, and
    // the reflective path then defaults titleType.
    return if (mask0 == 0xffffffe7.toInt()) {
      MarketingTag(
        title = title,
        color = color,
        backgroundColor = backgroundColor,
        iconUrl = iconUrl,
        titleType = titleType
      )
    } else {
      val localConstructor: Constructor<MarketingTag>? = this.constructorRef
      val constructor: Constructor<MarketingTag> = localConstructor ?:
          MarketingTag::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@MarketingTagJsonAdapter.constructorRef = this
      }
      // The arguments follow the parameter order, then the mask saying which parameters to
      // default, then null for the marker slot.
      constructor.newInstance(title, color, backgroundColor, iconUrl, titleType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MarketingTag?): Unit {
    if(value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("titleType")
    nullableStringAdapter.toJson(writer, value.titleType)
    writer.endObject()
  }
}
