package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

public class FineListResponseJsonAdapter(
  moshi: s27,
) : q36<FineListResponse>() {
  /**
   * Order fixes the branch numbers in a(): fines 0, fines_count 1, orders 2, version 3.
   */
  private val options: r46.a = r46.a.a_2.a("fines", "fines_count", "orders",
      "version")

  private val finesAdapter: q36<List<Fine>?>
  init {
    // Fine is passed with List because List::class.java alone carries no element type.
    val finesType = y9c.d(List::class.java, Fine::class.java)
    finesAdapter = moshi.b(finesType, emptySet(), "fines")
  }

  /**
   * The JSON key is "fines_count", while the name passed here is the property name finesCount.
   */
  private val finesCountAdapter: q36<FineCountResponse?> =
      moshi.b<FineCountResponse?>(FineCountResponse::class.java, emptySet(), "finesCount")

  private val ordersAdapter: q36<List<Order>?> =
      moshi.b<List<Order>?>(y9c.d(List::class.java, Order::class.java),
      emptySet(), "orders")

  private val versionAdapter: q36<String?> = moshi.b<String?>(String::class.java,
      emptySet(), "version")

  /**
   * 38 = 21 for the prefix + 16 for "FineListResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FineListResponse").append(')')
    }

  public override fun a(reader: r46): FineListResponse {
    var fines: List<Fine>? = null
    var finesCount: FineCountResponse? = null
    var orders: List<Order>? = null
    var version: String? = null
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        // No field is required; absent keys stay null and a repeated key keeps the last value.
        0 -> fines = finesAdapter.a(reader)
        1 -> finesCount = finesCountAdapter.a(reader)
        2 -> orders = ordersAdapter.a(reader)
        3 -> version = versionAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    return FineListResponse(
        fines = fines,
        finesCount = finesCount,
        orders = orders,
        version = version
    )
  }

  public override fun e(writer: x46, value: FineListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("fines")
    finesAdapter.e(writer, value.fines)
    // Writes the snake_case key so output matches the name read through options.
    writer.N("fines_count")
    finesCountAdapter.e(writer, value.finesCount)
    writer.N("orders")
    ordersAdapter.e(writer, value.orders)
    writer.N("version")
    versionAdapter.e(writer, value.version)
    writer.u()
  }
}
