/*
 * Reads and writes ContextOffer as a JSON object with Moshi, delegating each property to a typed
 * adapter taken from the Moshi instance at construction. fromJson matches names by index against
 * options, keeps values in locals, and records in a bit mask which defaulted properties appeared.
 * It then calls either the primary constructor or, when some were absent, the Kotlin defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all nine names in a
 * fixed order.
 */
package ru.syredex.android.common.entities

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContextOfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContextOffer>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches in
   * fromJson depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "experiment_type",
      "documents", "title", "subtitle", "image", "backgroundImage", "button", "button2")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "experimentType")

  private val documentsAdapter: JsonAdapter<List<Document>> = moshi.adapter(Types.newParameterizedType(List::class.java, Document::class.java), emptySet(), "documents")

  /**
   * Shared by title and subtitle, just as buttonAdapter below serves both button and button2.
   */
  private val textAdapter: JsonAdapter<ContextOffer.Text?> = moshi.adapter(ContextOffer.Text::class.java, emptySet(), "title")

  private val buttonAdapter: JsonAdapter<ContextOffer.Button?> = moshi.adapter(ContextOffer.Button::class.java, emptySet(), "button")

  /**
   * Looked up the first time it is needed and then reused; volatile so that a constructor stored
   * by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ContextOffer>? = null

  override fun fromJson(reader: JsonReader): ContextOffer {
    var id: Long? = null
    var experimentType: String? = null
    var documents: List<Document>? = null
    var title: ContextOffer.Text? = null
    var subtitle: ContextOffer.Text? = null
    var image: String? = null
    var backgroundImage: String? = null
    var button: ContextOffer.Button? = null
    var button2: ContextOffer.Button? = null
    // Starts with all bits set. Reading the property at index i clears bit i, but only for
    // properties with defaults, so id (0) and documents (2) never change it.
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
          // An explicit JSON null for id throws here, while an absent id is caught only after the
          // loop.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // -3 clears bit 1, and the bit is cleared even when the value read is null, because only
          // the key's presence counts.
          experimentType = stringAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffffd.toInt()
          mask0 = mask0 and -3
        }
        2 -> {
          documents = documentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documents", "documents", reader)
        }
        3 -> {
          title = textAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffff7.toInt()
          mask0 = mask0 and -9
        }
        4 -> {
          subtitle = textAdapter.fromJson(reader)
          // $mask = $mask and 0xffffffef.toInt()
          mask0 = mask0 and -17
        }
        5 -> {
          image = stringAdapter.fromJson(reader)
          // $mask = $mask and 0xffffffdf.toInt()
          mask0 = mask0 and -33
        }
        6 -> {
          backgroundImage = stringAdapter.fromJson(reader)
          // $mask = $mask and 0xffffffbf.toInt()
          mask0 = mask0 and -65
        }
        7 -> {
          button = buttonAdapter.fromJson(reader)
          // $mask = $mask and 0xffffff7f.toInt()
          mask0 = mask0 and -129
        }
        8 -> {
          button2 = buttonAdapter.fromJson(reader)
          // $mask = $mask and 0xfffffeff.toInt()
          mask0 = mask0 and -257
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 and 3 through 8 takes -1 down by 506 (2+8+16+32+64+128+256) to -507, so this
    // branch runs only when every optional key appeared.
    if (mask0 == -507) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContextOffer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        experimentType = experimentType,
        documents = documents ?: throw Util.missingProperty("documents", "documents", reader),
        title = title,
        subtitle = subtitle,
        image = image,
        backgroundImage = backgroundImage,
        button = button,
        button2 = button2
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (the last parameter is a
      // DefaultConstructorMarker)
      val localConstructor: Constructor<ContextOffer> = this.constructorRef ?:
          ContextOffer::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, List::class.java, ContextOffer.Text::class.java,
          ContextOffer.Text::class.java, String::class.java, String::class.java,
          ContextOffer.Button::class.java, ContextOffer.Button::class.java, Integer::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Passing the mask makes the defaults constructor use the declared default for each bit
      // still set; for example, a body with only id and documents keeps mask0 at -1, and every
      // optional property takes its default.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        experimentType,
        documents ?: throw Util.missingProperty("documents", "documents", reader),
        title,
        subtitle,
        image,
        backgroundImage,
        button,
        button2,
        mask0,
        null
      )
    }
  }

  /**
   * Rejects null rather than writing it. Nullable properties still go to their adapters, and the
   * writer's serializeNulls setting decides whether a name with a null value appears.
   */
  override fun toJson(writer: JsonWriter, value: ContextOffer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("experiment_type")
    stringAdapter.toJson(writer, value.experimentType)
    writer.name("documents")
    documentsAdapter.toJson(writer, value.documents)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value.subtitle)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("backgroundImage")
    stringAdapter.toJson(writer, value.backgroundImage)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.name("button2")
    buttonAdapter.toJson(writer, value.button2)
    writer.endObject()
  }

  /**
   * The capacity 34 is the length of "GeneratedJsonAdapter(ContextOffer)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ContextOffer").append(')')
    }
}
