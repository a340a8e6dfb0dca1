/*
 * A Moshi adapter for FavoriteExtraServices, whose single property ids defaults to an empty set.
 * If the ids key is read, fromJson calls the primary constructor. If the key is absent, it calls
 * the synthetic defaults constructor through reflection with mask bit 0 still set, so ids takes
 * its default. That constructor is cached in a volatile field after its first lookup.
 */
package ru.syredex.android.prepay.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FavoriteExtraServicesJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteExtraServices>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  /**
   * The adapter is requested for a parameterized Set of String and used for both reading and
   * writing ids.
   */
  private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(MutableSet::class.java , String::class.java ), emptySet(), "ids")

  @Volatile
  private var constructorRef: Constructor<FavoriteExtraServices>? = null

  public override fun fromJson(reader: JsonReader): FavoriteExtraServices {
    var ids: Set<String>? = null
    // All bits start set, so the default for ids applies unless the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for ids throws rather than giving an empty set.
          ids = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
          // The mask is assigned directly rather than with and. With one parameter the result is
          // the same, because -1 and 0xfffffffe gives 0xfffffffe.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
       }
    }
    reader.endObject()
    // This equality holds only after ids was read. Since a null value throws earlier, ids!! cannot
    // fail here.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FavoriteExtraServices(
          ids = ids!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up), which takes an
      // additional int for default mask and a marker object
      return (this.constructorRef ?: FavoriteExtraServices::class.java.getDeclaredConstructor(
          MutableSet::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // On this path ids is null and the mask is -1, so the defaults constructor replaces ids
          // with its default.
          this.constructorRef = it }).newInstance(ids, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: FavoriteExtraServices?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    setOfStringAdapter.toJson(writer, value.ids)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FavoriteExtraServices").append(')') }
}
