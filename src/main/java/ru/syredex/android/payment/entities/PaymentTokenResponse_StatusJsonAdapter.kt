/*
 * Generated adapter for the nested status object, mapping code and message the same way as the
 * outer adapter: a mask records which names were read, both present means a direct constructor
 * call, and otherwise the cached synthetic constructor applies the defaults of -1 and an empty
 * message. Writing always emits both names.
 */
package ru.syredex.android.payment.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ATTENTION! This class was auto-generated.
 */
@Suppress("DEPRECATION")
public class PaymentTokenResponse_StatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentTokenResponse.Status>() {
  @Volatile
  private var constructorRef: Constructor<PaymentTokenResponse.Status>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val codeAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "code")

  private val messageAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): PaymentTokenResponse.Status {
    // code starts at 0, not null, because it is passed to a primitive int parameter when the
    // reflective path runs; a null there would fail to unbox, and the 0 is replaced by the default
    // -1 since its mask bit stays set.
    var code: Int? = 0
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // message
          message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"code": 5} only bit 0 is cleared, leaving 0xfffffffd (-3), so the result has code 5 and
    // message "".
    return if (mask0 == 0xfffffffc.toInt()) {
      PaymentTokenResponse.Status(
        code = code!!,
        message = message!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PaymentTokenResponse.Status::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          code,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PaymentTokenResponse.Status?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("code")
      codeAdapter.toJson(writer, value.code)
      name("message")
      messageAdapter.toJson(writer, value.message)
    }
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PaymentTokenResponse.Status").append(')') }
}
