/*
 * Generated adapter that reads PaymentTokenResponse from response and status, recording in a bit
 * mask which of them were present. When both were read it calls the primary constructor; otherwise
 * it reflectively calls the synthetic defaults constructor, looked up once and cached, so Kotlin
 * fills the missing properties with their declared defaults. Writing always emits both names.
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
public class PaymentTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTokenResponse>() {
  /**
   * Filled on the first read that misses a property; volatile so other threads see the stored
   * reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentTokenResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("response",
      "status")

  private val tokenAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, setOf(PaymentTokenResponse.Token()), "token")

  private val statusAdapter: JsonAdapter<PaymentTokenResponse.Status> =
      moshi.adapter<PaymentTokenResponse.Status>(PaymentTokenResponse.Status::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): PaymentTokenResponse {
    var token: String? = null
    var status: PaymentTokenResponse.Status? = null
    // All bits set at start; bit 0 stands for token and bit 1 for status, each cleared when its
    // name is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "response", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // status
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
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
    // 0xfffffffc means both low bits are cleared; reading only response leaves 0xfffffffe (-2),
    // which takes the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      PaymentTokenResponse(
        token = token!!,
        status = status!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PaymentTokenResponse::class.java.getDeclaredConstructor(String::class.java,
          PaymentTokenResponse.Status::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits in mask0 tell the constructor which arguments to replace with defaults, so a
      // missing status becomes Status() and a missing token an empty string.
      localConstructor.newInstance(
          token,
          status,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PaymentTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("response")
      tokenAdapter.toJson(writer, value.token)
      name("status")
      statusAdapter.toJson(writer, value.status)
    }
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentTokenResponse").append(')') }
}
