/*
 * Reads and writes CommandResult under the JSON names success and error. fromJson walks the object
 * once and matches names by their index in options. It builds the result only after endObject, so
 * an absent or null success fails, while error may be absent or null.
 */
package ru.syredex.android.webview.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class CommandResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommandResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSuccess")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override fun toString(): String = "GeneratedJsonAdapter(CommandResult)"

  public override fun fromJson(reader: JsonReader): CommandResult {
    var isSuccess: Boolean? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for success, 1 for error and -1 otherwise; for example,
      // {"success":true,"x":1} gives CommandResult(true, null).
      when (reader.selectName(options)) {
        0 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
            "success", reader)
        1 -> error = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommandResult(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "success", reader),
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CommandResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
