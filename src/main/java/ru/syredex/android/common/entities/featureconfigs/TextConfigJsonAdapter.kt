/*
 * Converts TextConfig to and from a JSON object with the keys id and text, skipping unknown keys
 * on read. The id is required and must be non-null, while text may be absent or null.
 */
package ru.syredex.android.common.entities.featureconfigs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Автоматически сгенерированный класс.
 */
public class TextConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TextConfig>() {
  /**
   * The indexes here must match the when branches below; unmatched keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "textId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TextConfig").append(')') }

  public override fun fromJson(reader: JsonReader): TextConfig {
    var textId: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id fails at once through Util.unexpectedNull, which names both the
        // property and the JSON key.
        0 -> textId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textId", "id",
            reader)

        1 -> text = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id fails only here, after the whole object is consumed, and a missing text stays
    // null. Repeated keys keep their last value.
    return TextConfig(
      textId = textId ?: throw Util.missingProperty("textId", "id", reader),
      text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextConfig?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.textId)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
