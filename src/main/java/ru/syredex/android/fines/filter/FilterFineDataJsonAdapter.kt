/*
 * Reads and writes FilterFineData as a JSON object with the keys isGroupItems, groupBy and sortBy.
 * Each value is handed to an adapter obtained from the Moshi instance at construction. fromJson
 * collects whichever keys appear and records which ones were seen in a bitmask. It then builds the
 * object through Kotlin's defaults constructor, so missing keys take the data class defaults.
 * toJson always writes all three keys in a fixed order.
 */
package ru.syredex.android.fines.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.syredex.android.fines.filter.FilterFineData.SortOrder
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [FilterFineData].
 */
class FilterFineDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterFineData>() {
  /**
   * Indices 0, 1 and 2 returned by selectName match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isGroupItems",
      "groupBy",
      "sortBy")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGroupItems")

  private val listOfGroupByAdapter: JsonAdapter<List<FilterFineData.FineStatus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterFineData.FineStatus::class.java),
      emptySet(), "groupBy")

  private val sortByAdapter: JsonAdapter<FilterFineData.SortOrder> =
      moshi.adapter(FilterFineData.SortOrder::class.java, emptySet(), "sortBy")

  @Volatile
  private var constructorRef: Constructor<FilterFineData>? = null

  override fun fromJson(reader: JsonReader): FilterFineData {
    // This placeholder is ignored whenever bit 0 of mask0 stays set.
    var isGroupItems: Boolean = false
    var groupBy: List<FilterFineData.FineStatus>? = null
    var sortBy: FilterFineData.SortOrder? = null
    // A set bit means "use the default" for that parameter, and each branch clears its own bit.
    // Example: JSON holding only sortBy clears bit 2, giving 0xfffffffb, so isGroupItems and
    // groupBy fall back to true and the five-status list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          isGroupItems = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupItems",
              "isGroupItems", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          groupBy = listOfGroupByAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupBy",
              "groupBy", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sortBy = sortByAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortBy", "sortBy",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields in the input do not cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<FilterFineData> = this.constructorRef ?:
        FilterFineData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, SortOrder::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the constructor's parameter order: the three values, the mask, then
    // null for the marker parameter.
    return localConstructor.newInstance(isGroupItems, groupBy, sortBy, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: FilterFineData?) {
    // A null value is rejected; the message points to nullSafe() for callers that need nulls.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isGroupItems")
    booleanAdapter.toJson(writer, value.isGroupItems)
    writer.name("groupBy")
    listOfGroupByAdapter.toJson(writer, value.groupBy)
    writer.name("sortBy")
    sortByAdapter.toJson(writer, value.sortBy)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterFineData").append(')') }
}
