/*
 * Reads and writes TempUser as JSON for Moshi. fromJson matches each key against options by index
 * and records each property it found as a cleared bit in a mask. It then builds the object
 * directly when all four keys were seen; otherwise it calls the defaults constructor, which it
 * looks up once and caches in constructorRef. toJson writes the four properties in a fixed order.
 */
package ru.syredex.android.common.database.migrations

import java.lang.reflect.Constructor
import ru.syredex.android.common.database.migrations.Migration1To2.TempUser
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class Migration1To2_TempUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TempUser>() {
  /**
   * The indexes 0 to 3 here must line up with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "salt", "msisdn", "email")

  /**
   * This adapter is for a non-null Int, so a JSON null for "id" ends in unexpectedNull rather than
   * in the default of 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "salt")

  /**
   * Volatile makes the cached constructor visible across threads. If two threads race, each only
   * repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TempUser>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Migration1To2.TempUser").append(')')
    }

  override fun fromJson(reader: JsonReader): TempUser {
    var id: Int = 0
    var salt: String? = null
    var msisdn: String? = null
    var email: String? = null

    // All bits start set. Reading id, salt, msisdn or email clears 0x1, 0x2, 0x4 or 0x8, and any
    // bit still set means that property falls back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          salt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          msisdn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. With only "id" and "email" present, the
    // mask is 0xfffffff6, which takes the reflective branch.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      TempUser(
          id = id,
          salt = salt,
          msisdn = msisdn,
          email = email
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TempUser> = this.constructorRef ?:
          TempUser::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          salt,
          msisdn,
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TempUser?) {
    if (value == null) {
      // A null value is refused here, so callers must wrap this adapter to write nulls.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("salt")
    stringAdapter.toJson(writer, value.salt)
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.msisdn)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
