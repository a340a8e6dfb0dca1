package ru.syredex.android.common.dynamicwidget

import unnamed.GridWidgetItem
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class DynamicWidgetJsonAdapter(
  moshi: s27
) : q36<DynamicWidget>() {
  private val options: r46.a = r46.a.a("version", "input_params", "js_logic", "templates")

  /**
   * javaObjectType asks for the boxed Integer, so a null version can be carried.
   */
  private val nullableIntAdapter: q36<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "version")

  private val nullableListOfStringAdapter: q36<List<String>?> =
      moshi.b(y9c.d(List::class.java, String::class.java), emptySet(),
      "inputParams")

  private val nullableStringAdapter: q36<String?> = moshi.b(String::class.java,
      emptySet(), "jsLogic")

  private val nullableMapOfStringListOfGridWidgetItemAdapter: q36<Map<String,
      List<GridWidgetItem>>?> = moshi.b(y9c.d(Map::class.java,
      String::class.java, y9c.d(List::class.java,
      GridWidgetItem::class.java)), emptySet(), "templates")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DynamicWidget").append(')')
    }

  /**
   * No mask or required check is needed here. Absent and JSON-null names both give null, and a
   * repeated name keeps its last value.
   */
  override fun a(reader: r46): DynamicWidget {
    var version: Int? = null
    var inputParams: List<String>? = null
    var jsLogic: String? = null
    var templates: Map<String, List<GridWidgetItem>>? = null

    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        0 -> version = nullableIntAdapter.a(reader)
        1 -> inputParams = nullableListOfStringAdapter.a(reader)
        2 -> jsLogic = nullableStringAdapter.a(reader)
        3 -> templates = nullableMapOfStringListOfGridWidgetItemAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return DynamicWidget(
        version = version,
        inputParams = inputParams,
        jsLogic = jsLogic,
        templates = templates
    )
  }

  /**
   * All four names are written in a fixed order, whatever their values.
   */
  override fun e(writer: x46, value: DynamicWidget?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("version")
    nullableIntAdapter.e(writer, value.version)
    writer.N("input_params")
    nullableListOfStringAdapter.e(writer, value.inputParams)
    writer.N("js_logic")
    nullableStringAdapter.e(writer, value.jsLogic)
    writer.N("templates")
    nullableMapOfStringListOfGridWidgetItemAdapter.e(writer, value.templates)
    writer.u()
  }
}
