/*
 * Converts IncorrectDataResult to and from a JSON object with the keys from, userSelection and
 * uin, all three required and non-null. fromJson matches names by index against the options table,
 * keeps the values in locals and builds the object after endObject. toJson writes the three keys
 * in a fixed order. One string adapter serves both from and uin, while the map adapter hands its
 * values, typed Any, to whatever adapter Moshi resolves for Object.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class IncorrectDataResultJsonAdapter(moshi: Moshi) : JsonAdapter<IncorrectDataResult>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to from, userSelection and uin in the when
   * below; -1 marks any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "userSelection", "uin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  /**
   * Map values are typed Object, so on reading, Moshi's standard adapter returns booleans,
   * strings, Doubles, lists, maps or null. A true written for a reason comes back as Boolean true.
   */
  private val mapOfStringAndAnyNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.javaObjectType),
      emptySet(), "userSelection")

  public override fun fromJson(reader: JsonReader): IncorrectDataResult {
    var from: String? = null
    var userSelection: Map<String, Any?>? = null
    var uin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull at once, while a missing key throws missingProperty
        // only after the whole object is read.
        0 -> from = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> userSelection = mapOfStringAndAnyNullableAnyAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("userSelection", "userSelection", reader)
        2 -> uin = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("uin", "uin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch overwrites its variable.
    return IncorrectDataResult(
        from = from ?:
            throw Util.missingProperty("from", "from", reader),
        userSelection = userSelection ?:
            throw Util.missingProperty("userSelection", "userSelection", reader),
        uin = uin ?: throw Util.missingProperty("uin", "uin", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: IncorrectDataResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("userSelection")
    mapOfStringAndAnyNullableAnyAdapter.toJson(writer, value.userSelection)
    writer.name("uin")
    stringAdapter.toJson(writer, value.uin)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IncorrectDataResult").append(')') }
}
