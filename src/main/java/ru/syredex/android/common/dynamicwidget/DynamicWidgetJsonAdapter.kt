/*
 * Reads and writes DynamicWidget as JSON for Moshi. fromJson matches each key against options by
 * index and hands its value to the nullable adapter for that type. It skips unknown keys and
 * passes whatever it collected to the constructor. Because every property is nullable, a missing
 * key simply stays null, so unlike a mask-based adapter no constructor choice is needed.
 */
package ru.syredex.android.common.dynamicwidget

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class DynamicWidgetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicWidget>() {
  /**
   * The order of these names must match the index branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "input_params", "js_logic", "templates")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Building a parameterized type lets Moshi resolve an adapter for List<String> instead of a raw
   * List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "inputParams")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "jsLogic")

  /**
   * The nested type asks Moshi for Map<String, List<GridWidgetItem>>, so each item is read by
   * whatever adapter Moshi holds for GridWidgetItem.
   */
  private val nullableMapOfStringListOfGridWidgetItemAdapter: JsonAdapter<Map<String,
      List<GridWidgetItem>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Types.newParameterizedType(List::class.java,
      GridWidgetItem::class.java)), emptySet(), "templates")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DynamicWidget").append(')')
    }

  override fun fromJson(reader: JsonReader): DynamicWidget {
    var version: Int? = null
    var inputParams: List<String>? = null
    var jsLogic: String? = null
    var templates: Map<String, List<GridWidgetItem>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When a key appears twice, the later value overwrites the earlier one, and this holds in
        // every branch.
        0 -> version = nullableIntAdapter.fromJson(reader)
        1 -> inputParams = nullableListOfStringAdapter.fromJson(reader)
        2 -> jsLogic = nullableStringAdapter.fromJson(reader)
        3 -> templates = nullableMapOfStringListOfGridWidgetItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested arrays and objects included, so reading can
          // go on with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are passed as null.
    return DynamicWidget(
        version = version,
        inputParams = inputParams,
        jsLogic = jsLogic,
        templates = templates
    )
  }

  override fun toJson(writer: JsonWriter, value: DynamicWidget?) {
    if (value == null) {
      // A null value is refused; callers who must write null need nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    // The names are written in the same order as options, using the same JSON names that fromJson
    // reads.
    nullableIntAdapter.toJson(writer, value.version)
    writer.name("input_params")
    nullableListOfStringAdapter.toJson(writer, value.inputParams)
    writer.name("js_logic")
    nullableStringAdapter.toJson(writer, value.jsLogic)
    writer.name("templates")
    nullableMapOfStringListOfGridWidgetItemAdapter.toJson(writer, value.templates)
    writer.endObject()
  }
}
