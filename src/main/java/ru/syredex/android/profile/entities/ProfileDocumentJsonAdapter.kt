/*
 * Converts ProfileDocument to and from JSON with Moshi, matching keys through a fixed Options
 * table and passing each value to a per-type adapter built once in the constructor. fromJson
 * records in a bit mask which of the defaulted list fields were read. If all four were present it
 * calls the primary constructor; otherwise it calls a cached reflective constructor that fills in
 * the rest with their defaults. toJson writes every field, so its output always contains all six
 * keys.
 */
package ru.syredex.android.profile.entities

import java.lang.reflect.Constructor

import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileDocument>() {

  /**
   * The index order here sets the branch numbers in the when block of fromJson, so 0 is id and 5
   * is snilss.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "profileId",
      "driverLicenses", "inns", "passports", "snilss")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val dlsAdapter: JsonAdapter<List<Dl>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Dl::class.java),
      emptySet(), "dls")

  private val innsAdapter: JsonAdapter<List<Inn>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Inn::class.java),
      emptySet(), "inns")

  private val passportsAdapter: JsonAdapter<List<Passport>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Passport::class.java),
      emptySet(), "passports")

  private val snilsesAdapter: JsonAdapter<List<Snils>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Snils::class.java),
      emptySet(), "snilses")

  /**
   * Looked up lazily on first use and then cached; two threads that race here both perform the
   * lookup and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileDocument?>? = null

  override fun toString(): String {
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileDocument").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ProfileDocument? {
    var id: Long? = null
    var profileId: Long? = null
    var dls: List<Dl>? = null
    var inns: List<Inn>? = null
    var passports: List<Passport>? = null
    var snilses: List<Snils>? = null
    // Bits 2 to 5 stand for dls, inns, passports and snilses, and a set bit means the value was
    // not read and its default is wanted. Bits 0 and 1 stay set, because id and profileId have no
    // defaults.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys that are not in options are skipped along with their value, so unknown fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          // An explicit JSON null is rejected rather than treated as a missing key.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          profileId = longAdapter.fromJson(reader)
          if (profileId == null) {
            throw Util.unexpectedNull("profileId", "profileId", reader)
          }
        }
        2 -> {
          dls = dlsAdapter.fromJson(reader)
          if (dls == null) {
            throw Util.unexpectedNull("dls", "driverLicenses", reader)
          }
          // Clears bit 2; if the key appears again, the new value overwrites dls and the bit stays
          // cleared.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          inns = innsAdapter.fromJson(reader)
          if (inns == null) {
            throw Util.unexpectedNull("inns", "inns", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          passports = passportsAdapter.fromJson(reader)
          if (passports == null) {
            throw Util.unexpectedNull("passports", "passports", reader)
          }
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          snilses = snilsesAdapter.fromJson(reader)
          if (snilses == null) {
            throw Util.unexpectedNull("snilses", "snilss", reader)
          }
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: when all four lists are present, bits 2 to 5 are cleared and the mask is
    // 0xffffffc3. When only driverLicenses arrives, the mask stays 0xfffffffb and the reflective
    // branch runs.
    if (mask == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ProfileDocument(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
          dls = dls as List<Dl>,
          inns = inns as List<Inn>,
          passports = passports as List<Passport>,
          snilses = snilses as List<Snils>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProfileDocument?> = this.constructorRef ?:
          ProfileDocument::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The reflective constructor takes the mask and a trailing marker argument. Any list that is
      // still null here has its bit set, so that constructor substitutes emptyList for it.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
          dls,
          inns,
          passports,
          snilses,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProfileDocument?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and the lists are always written even when empty, so
    // no default is ever left out of the output.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("profileId")
    longAdapter.toJson(writer, value.profileId)
    writer.name("driverLicenses")
    dlsAdapter.toJson(writer, value.dls)
    writer.name("inns")
    innsAdapter.toJson(writer, value.inns)
    writer.name("passports")
    passportsAdapter.toJson(writer, value.passports)
    writer.name("snilss")
    snilsesAdapter.toJson(writer, value.snilses)
    writer.endObject()
  }
}
