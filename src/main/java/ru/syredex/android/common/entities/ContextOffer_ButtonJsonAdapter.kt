/*
 * Reads and writes ContextOffer.Button with Moshi in the same way as the ContextOffer adapter.
 * Names are matched by index, a bit mask tracks the defaulted properties, and a cached reflective
 * defaults constructor is used when any of them is absent.
 */
package ru.syredex.android.common.entities

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextOffer_ButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContextOffer.Button>() {
  private val options: JsonReader.Options = JsonReader.Options.of("caption", "color", "link",
      "event")

  private val captionAdapter: JsonAdapter<ContextOffer.Text> = moshi.adapter(ContextOffer.Text::class.java, emptySet(), "caption")

  /**
   * Despite its name, this adapter also reads and writes link and event, which are nullable
   * strings too.
   */
  private val colorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "color")

  @Volatile
  private var constructorRef: Constructor<ContextOffer.Button>? = null

  override fun fromJson(reader: JsonReader): ContextOffer.Button {
    var caption: ContextOffer.Text? = null
    var color: String? = null
    var link: String? = null
    var event: String? = null
    // Only color (bit 1) and link (bit 2) have defaults, so only they clear bits; -7 is -1 with
    // both of them cleared.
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
          // caption must be a non-null object: a JSON null throws here, and an absent key throws
          // after the loop.
          caption = captionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption",
              "caption", reader)
        }
        1 -> {
          color = colorAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffffd.toInt()
          mask0 = mask0 and -3
        }
        2 -> {
          link = colorAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffffb.toInt()
          mask0 = mask0 and -5
        }
        // event has no default, so it changes no mask bit; when the key is absent it stays null
        // and no error is raised.
        3 -> event = colorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (mask0 == -7) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContextOffer.Button(
        caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
        color = color,
        link = link,
        event = event
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (the last parameter is a
      // DefaultConstructorMarker)
      val localConstructor: Constructor<ContextOffer.Button> = this.constructorRef ?:
          ContextOffer.Button::class.java.getDeclaredConstructor(ContextOffer.Text::class.java,
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The defaults constructor takes Text, three Strings, the int mask and a marker passed as
      // null.
      return localConstructor.newInstance(
        caption ?: throw Util.missingProperty("caption", "caption", reader),
        color,
        link,
        event,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all four names in order, and every nullable string goes through colorAdapter.
   */
  override fun toJson(writer: JsonWriter, value: ContextOffer.Button?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    captionAdapter.toJson(writer, value.caption)
    writer.name("color")
    colorAdapter.toJson(writer, value.color)
    writer.name("link")
    colorAdapter.toJson(writer, value.link)
    writer.name("event")
    colorAdapter.toJson(writer, value.event)
    writer.endObject()
  }

  /**
   * 41 is the length of "GeneratedJsonAdapter(ContextOffer.Button)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContextOffer.Button").append(')')
    }
}
