/*
 * Reads and writes ContextOffer.Text with Moshi. text is required, while color and size are
 * optional and tracked in a bit mask. The mask picks between the primary constructor and a
 * reflectively found defaults constructor cached in constructorRef.
 */
package ru.syredex.android.common.entities

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextOffer_TextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContextOffer.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "size")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val colorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "color")

  /**
   * Uses the boxed Integer type, so a JSON null for size decodes to null instead of failing as a
   * primitive int would.
   */
  private val sizeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")

  @Volatile
  private var constructorRef: Constructor<ContextOffer.Text>? = null

  override fun fromJson(reader: JsonReader): ContextOffer.Text {
    var text: String? = null
    var color: String? = null
    var size: Int? = null
    // color clears bit 1 and size clears bit 2 when present; text has no default and leaves the
    // mask alone.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for text throws here, while a missing text throws only after the object
          // ends.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          color = colorAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffffd.toInt()
          mask0 = mask0 and -3
        }
        2 -> {
          size = sizeAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffffb.toInt()
          mask0 = mask0 and -5
        }
      }
    }
    reader.endObject()
    // -7 means both bits were cleared, as with {"text":"a","color":null,"size":12}; with only text
    // present, mask0 stays -1 and the defaults constructor fills in color and size.
    if (mask0 == -7) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContextOffer.Text(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        color = color,
        size = size
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (the last parameter is a
      // DefaultConstructorMarker)
      val localConstructor: Constructor<ContextOffer.Text> = this.constructorRef ?:
          ContextOffer.Text::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Integer.TYPE, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // The arguments follow the constructor lookup above: text, color, size, then the int mask
      // and a null marker.
      return localConstructor.newInstance(
        text ?: throw Util.missingProperty("text", "text", reader),
        color,
        size,
        mask0,
        null
      )
    }
  }

  /**
   * Only a null Text is rejected; a null color or size is passed on to its adapter.
   */
  override fun toJson(writer: JsonWriter, value: ContextOffer.Text?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("color")
    colorAdapter.toJson(writer, value.color)
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  /**
   * 39 is the length of "GeneratedJsonAdapter(ContextOffer.Text)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContextOffer.Text").append(')')
    }
}
