package ru.syredex.android.common.database.migrations

import java.lang.reflect.Constructor
import ru.syredex.android.common.database.migrations.Migration1To2.TempUser
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class Migration1To2_TempUserJsonAdapter(
  moshi: s27
) : q36<TempUser>() {
  private val options: r46.a = r46.a.a("id", "salt", "msisdn", "email")

  private val intAdapter: q36<Int> = moshi.b(Int::class.java, emptySet(), "id")

  private val stringAdapter: q36<String?> = moshi.b(String::class.java, emptySet(),
      "salt")

  /**
   * Looked up on first need and cached. Racing threads may each look it up, but they store the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TempUser>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Migration1To2.TempUser").append(')')
    }

  override fun a(reader: r46): TempUser {
    var id: Int = 0
    var salt: String? = null
    var msisdn: String? = null
    var email: String? = null

    // All bits start set. Bits 0 to 3 are cleared as id, salt, msisdn and email are read. Bits
    // left set mark the parameters the defaults constructor must fill.
    var mask0 = -1
    reader.d()
    while (reader.N()) {
      when (reader.H0(options)) {
        0 -> {
          // An explicit null id throws rather than falling back to 0. Only an absent id gets the
          // default.
          id = intAdapter.a(reader) ?:
              throw pjc.o("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          salt = stringAdapter.a(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          msisdn = stringAdapter.a(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          email = stringAdapter.a(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.S0()
          reader.U0()
        }
      }
    }
    reader.u()
    // 0xfffffff0 means all four fields were present. Input with only id leaves mask0 at
    // 0xfffffffe, which takes the reflective path.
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
          pjc.d).also { this.constructorRef = it }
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

  override fun e(writer: x46, value: TempUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.N("id")
    intAdapter.e(writer, value.id)
    writer.N("salt")
    stringAdapter.e(writer, value.salt)
    writer.N("msisdn")
    stringAdapter.e(writer, value.msisdn)
    writer.N("email")
    stringAdapter.e(writer, value.email)
    writer.u()
  }
}
