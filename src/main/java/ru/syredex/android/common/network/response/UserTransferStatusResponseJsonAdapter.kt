/*
 * Reads and writes UserTransferStatusResponse using the keys "code" and "desc". fromJson requires
 * "code" but lets "desc" be absent. A bit mask records whether "desc" was seen. When it was not,
 * the constructor that applies Kotlin defaults is found by reflection, cached in constructorRef
 * and called with that mask, so the declared default is used. toJson always writes both keys,
 * including a null description.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserTransferStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTransferStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

  private val statusAdapter: JsonAdapter<UserTransferStatusResponse.TransferStatus> =
      moshi.adapter(UserTransferStatusResponse.TransferStatus::class.java, emptySet(), "status")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Volatile lets a constructor cached by one thread be seen by the others. Threads that race may
   * each look it up, and each stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserTransferStatusResponse>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserTransferStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserTransferStatusResponse {
    var status: UserTransferStatusResponse.TransferStatus? = null
    var description: String? = null
    // All bits start set. Bit 1 (value 2) stands for description, the second constructor
    // parameter, and clearing it marks the value as supplied. For example, with "desc" present the
    // mask becomes 0xfffffffd, which is -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "code" is rejected here. An absent "code" is rejected only after the
        // object has been read.
        0 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "code",
            reader)
        1 -> {
          // An explicit JSON null for "desc" still clears the bit, so it counts as supplied.
          description = descriptionAdapter.fromJson(reader)
          // Clear the default-value bit of "description".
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
    // A mask of -3 means "desc" was read, so the plain constructor is used. A mask still at -1
    // means "desc" was absent, so the reflective path applies the default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserTransferStatusResponse(
          status = status ?: throw missingProperty("status", "code", reader),
          description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserTransferStatusResponse> = this.constructorRef
          ?: UserTransferStatusResponse::class.java.getDeclaredConstructor(
              UserTransferStatusResponse.TransferStatus::class.java, String::class.java,
              Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the parameter types passed to getDeclaredConstructor: status,
      // description, the mask, and null for the marker parameter.
      return localConstructor.newInstance(
          status ?: throw missingProperty("status", "code", reader),
          description,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: UserTransferStatusResponse?): Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    statusAdapter.toJson(writer, value.status)
    writer.name("desc")
    descriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
