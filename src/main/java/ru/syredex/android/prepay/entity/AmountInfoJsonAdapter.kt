/*
 * A Moshi adapter for AmountInfo, whose four properties all have defaults. fromJson records in a
 * bit mask which keys appeared. If all four appeared, it calls the primary constructor. Otherwise
 * it calls Kotlin's synthetic defaults constructor through reflection, passing the mask so that
 * absent fields take their default of 0. After the first lookup, that constructor is cached in a
 * volatile field.
 */
package ru.syredex.android.prepay.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AmountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AmountInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "amountToPay",
      "discountAmount")

  /**
   * One Long adapter is shared by all four keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * The constructor is looked up lazily and stored here. Volatile makes the stored value visible
   * to other threads, and concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AmountInfo>? = null

  public override fun fromJson(reader: JsonReader): AmountInfo {
    // These zeros are placeholders. For an absent key the defaults constructor ignores the passed
    // value because the key's mask bit is still set.
    var id: Long? = 0L
    var amount: Long? = 0L
    var amountToPay: Long? = 0L
    var discountAmount: Long? = 0L
    // All bits start set. Bit i set means parameter i should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // This clears bit 0. For example, -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
           }
        1 -> {
          amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
          amountToPay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountToPay", "amountToPay",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
           }
        3 -> {
          discountAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountAmount",
              "discountAmount", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
           }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when the low four bits were all cleared, meaning every key
    // was read. For example, if only id and amount appear, the mask is 0xfffffffc. Bits 2 and 3
    // stay set, the reflective branch runs, and amountToPay and discountAmount become 0.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AmountInfo(
          id = id!!,
          amount = amount!!,
          amountToPay = amountToPay!!,
          discountAmount = discountAmount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up), which takes an
      // additional int for default mask and a marker object
      return (this.constructorRef ?: AmountInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          id,
          amount,
          amountToPay,
          discountAmount,
          mask0,
          null
      )
    }
  }

  /**
   * All four keys are always written, including values that are 0.
   */
  public override fun toJson(writer: JsonWriter, value: AmountInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("amount")
    longAdapter.toJson(writer, value.amount)
    writer.name("amountToPay")
    longAdapter.toJson(writer, value.amountToPay)
    writer.name("discountAmount")
    longAdapter.toJson(writer, value.discountAmount)
    writer.endObject()
  }

  /**
   * The capacity 32 is the exact length: 21 for the prefix, 10 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AmountInfo").append(')') }
}
