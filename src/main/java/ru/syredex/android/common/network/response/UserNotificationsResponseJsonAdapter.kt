/*
 * Converts UserNotificationsResponse to and from a JSON object with the keys "count" and "url".
 * fromJson reads the object in one pass, storing each known key in a nullable local through
 * delegate adapters made once in the constructor, and skips any other key. It builds the response
 * only if both keys appeared with non-null values. toJson writes both keys in a fixed order.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserNotificationsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserNotificationsResponse>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 for "count" and 1 for "url",
   * which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "url")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserNotificationsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserNotificationsResponse {
    var count: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count",
            reader)
        // If a key appears twice, the later value overwrites the earlier one.
        1 -> url = urlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key reaches this point still null and raises missingProperty, naming the JSON key,
    // so neither field is optional.
    return UserNotificationsResponse(
        count = count ?: throw missingProperty("count", "count", reader),
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UserNotificationsResponse?): Unit {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.name("url")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
