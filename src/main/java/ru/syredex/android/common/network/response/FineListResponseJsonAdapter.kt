/*
 * Converts between JSON objects and FineListResponse, keeping one delegate adapter per property.
 * All four properties are optional: fromJson starts them at null, fills those whose keys appear,
 * skips unknown keys and adds no check of its own for an absent or null value. toJson writes all
 * four keys in the same order as the options.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class FineListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FineListResponse>() {
  /**
   * Each key's position here is the index matched in fromJson, so reordering this list means
   * reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fines", "fines_count", "orders",
      "version")

  private val finesAdapter: JsonAdapter<List<Fine>?>
  /**
   * The list type is built first because Moshi needs the parameterized List<Fine> type to find an
   * adapter for the elements.
   */
  init {
    val finesType = Types.newParameterizedType(List::class.java, Fine::class.java)
    finesAdapter = moshi.adapter(finesType, emptySet(), "fines")
  }

  /**
   * The last argument uses the property name finesCount, while the JSON key is fines_count.
   */
  private val finesCountAdapter: JsonAdapter<FineCountResponse?> =
      moshi.adapter<FineCountResponse?>(FineCountResponse::class.java, emptySet(), "finesCount")

  private val ordersAdapter: JsonAdapter<List<Order>?> =
      moshi.adapter<List<Order>?>(Types.newParameterizedType(List::class.java, Order::class.java),
      emptySet(), "orders")

  private val versionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "version")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FineListResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FineListResponse {
    var fines: List<Fine>? = null
    var finesCount: FineCountResponse? = null
    var orders: List<Order>? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fines = finesAdapter.fromJson(reader)
        // Input {"version": "2", "extra": 1} skips extra and yields fines, finesCount and orders
        // as null with version set to "2".
        1 -> finesCount = finesCountAdapter.fromJson(reader)
        2 -> orders = ordersAdapter.fromJson(reader)
        3 -> version = versionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FineListResponse(
        fines = fines,
        finesCount = finesCount,
        orders = orders,
        version = version
    )
  }

  public override fun toJson(writer: JsonWriter, value: FineListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fines")
    finesAdapter.toJson(writer, value.fines)
    writer.name("fines_count")
    finesCountAdapter.toJson(writer, value.finesCount)
    writer.name("orders")
    ordersAdapter.toJson(writer, value.orders)
    writer.name("version")
    versionAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
