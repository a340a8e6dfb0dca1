/*
 * Reads and writes WidgetsByScreenResponse, whose only key "widgets" holds a list of
 * GridWidgetItem. A single delegate adapter handles the whole list. fromJson uses the same
 * default-mask scheme as the other generated adapters. The plain constructor is used when
 * "widgets" was read, and otherwise a cached, reflectively found defaults constructor applies the
 * declared default.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WidgetsByScreenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WidgetsByScreenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("widgets")

  /**
   * The parameterized type passes the GridWidgetItem element type to Moshi, which it would not
   * know from the bare List class.
   */
  private val widgetsAdapter: JsonAdapter<List<GridWidgetItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
      emptySet(), "widgets")

  @Volatile
  private var constructorRef: Constructor<WidgetsByScreenResponse>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WidgetsByScreenResponse").append(')') }

  public override fun fromJson(reader: JsonReader): WidgetsByScreenResponse {
    var widgets: List<GridWidgetItem>? = null
    // Bit 0 (value 1) stands for widgets. Reading the key, even as JSON null, clears it to give
    // -2, while an absent key leaves the mask at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          widgets = widgetsAdapter.fromJson(reader)
          // Clear the default-value bit of "widgets".
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only -2 takes the direct constructor. -1 goes through reflection so that the constructor's
    // default of null is applied.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetsByScreenResponse(
          widgets = widgets
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<WidgetsByScreenResponse> = this.constructorRef
          ?: WidgetsByScreenResponse::class.java.getDeclaredConstructor(
              List::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments must match the looked-up signature: the list, the int mask, and null for the
      // marker parameter.
      return localConstructor.newInstance(
          widgets,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: WidgetsByScreenResponse?): Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value.widgets)
    writer.endObject()
  }
}
