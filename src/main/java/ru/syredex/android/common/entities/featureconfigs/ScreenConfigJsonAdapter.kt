/*
 * Converts ScreenConfig to and from a JSON object. fromJson reads keys in any order into locals,
 * passes the text entries to a list adapter obtained from Moshi, and skips unknown keys. A bitmask
 * records whether native_variant appeared, since it is the only property with a default. The mask
 * then picks between the plain constructor and a cached reflective one that applies defaults.
 * toJson writes all five keys in a fixed order.
 */
package ru.syredex.android.common.entities.featureconfigs

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Автоматически сгенерированный класс.
 */
public class ScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenConfig>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "native_variant",
      "group_name", "update_before_show", "texts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "urlForWebview")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "updateBeforeShow")

  private val nullableListOfNullableTextConfigAdapter: JsonAdapter<List<TextConfig>?> =
      moshi.adapter<List<TextConfig>?>(Types.newParameterizedType(List::class.java, TextConfig::class.java),
      emptySet(), "textFields")

  /**
   * Holds the reflective constructor after its first lookup; it is volatile so other threads see
   * the stored reference, and a concurrent double lookup only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<ScreenConfig>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ScreenConfig").append(')') }

  public override fun fromJson(reader: JsonReader): ScreenConfig {
    var urlForWebview: String? = null
    var nativeVariant: String? = null
    var groupName: String? = null
    var updateBeforeShow: Boolean? = null
    var textFields: List<TextConfig>? = null
    // Starts with all bits set, and a set bit tells the defaults-aware constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urlForWebview = nullableStringAdapter.fromJson(reader)

        // Clearing bit 1, the index of nativeVariant, marks it as supplied even when the JSON
        // value is null; a repeated key overwrites the value and clears the same bit again.
        1 -> {
          nativeVariant = nullableStringAdapter.fromJson(reader)
          // $mask = 0xfffffffd
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> groupName = nullableStringAdapter.fromJson(reader)

        3 -> updateBeforeShow = nullableBooleanAdapter.fromJson(reader)

        4 -> textFields = nullableListOfNullableTextConfigAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask matches only when native_variant was present, so every argument is known and the
    // plain constructor is enough; otherwise the mask stays -1 and the reflective path applies the
    // default.
    if (mask0 == 0xfffffffd.toInt()) {
      return ScreenConfig(
        urlForWebview = urlForWebview,
        nativeVariant = nativeVariant,
        groupName = groupName,
        updateBeforeShow = updateBeforeShow,
        textFields = textFields
      )
    } else {
      // The parameter types are the five properties followed by the Int mask and the marker type,
      // matching Kotlin's constructor for default arguments.
      val localConstructor: Constructor<ScreenConfig> = this.constructorRef ?:
          ScreenConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          urlForWebview,
          nativeVariant,
          groupName,
          updateBeforeShow,
          textFields,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreenConfig?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.urlForWebview)
    writer.name("native_variant")
    nullableStringAdapter.toJson(writer, value_.nativeVariant)
    writer.name("group_name")
    nullableStringAdapter.toJson(writer, value_.groupName)
    writer.name("update_before_show")
    nullableBooleanAdapter.toJson(writer, value_.updateBeforeShow)
    writer.name("texts")
    nullableListOfNullableTextConfigAdapter.toJson(writer, value_.textFields)
    writer.endObject()
  }
}
