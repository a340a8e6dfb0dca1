/*
 * Reads and writes SearchInnResponse as a JSON object through Moshi, handing inn to a String
 * adapter and profile to a Profile adapter from the same Moshi instance. Reading accepts the keys
 * in any order, skips unknown ones and builds the object only after the object closes; writing
 * emits inn, then profile.
 */
package ru.syredex.android.taxes.search.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.syredex.android.profile.entities.Profile
import kotlin.collections.emptySet

public class SearchInnResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchInnResponse>() {
  /**
   * selectName returns 0 for "inn" and 1 for "profile", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inn", "profile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inn")

  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "profile")

  public override fun fromJson(reader: JsonReader): SearchInnResponse {
    var inn: String? = null
    var profile: Profile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is caught after the loop.
        0 -> inn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inn", "inn", reader)
        1 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
            "profile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and either key missing throws.
    return SearchInnResponse(
        inn = inn ?: throw Util.missingProperty("inn", "inn", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SearchInnResponse?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inn")
    stringAdapter.toJson(writer, value.inn)
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchInnResponse").append(')')
  }
}
