/*
 * Moshi adapter for TestHelper.TestSettings: reads a JSON object key by key, matching names
 * through one Options table and handing each value to a string, map or list adapter, and writes
 * all four fields back in a fixed order. Every field is nullable, so a missing key leaves its
 * field null.
 */
package ru.syredex.android.common.test

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TestHelper_TestSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TestHelper.TestSettings>() {
  /**
   * The order of these names fixes the indices 0 to 3 that selectName returns in fromJson.
   */
  public val options: JsonReader.Options =
      JsonReader.Options.of("config_name", "server_host", "web_url_open_replaces", "osago_hosts")

  public val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  public val mapAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "webUrlOpenReplaces")

  public val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "osagoHosts")

  public override fun fromJson(reader: JsonReader): TestHelper.TestSettings {
    reader.beginObject()
    var name: String? = null
    var host: String? = null
    var webUrlOpenReplaces: Map<String, String>? = null
    var osagoHosts: List<String>? = null
    // Keys may come in any order, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> host = stringAdapter.fromJson(reader)
        2 -> webUrlOpenReplaces = mapAdapter.fromJson(reader)
        3 -> osagoHosts = listAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TestHelper.TestSettings(
        name = name,
        host = host,
        webUrlOpenReplaces = webUrlOpenReplaces,
        osagoHosts = osagoHosts
    )
  }

  /**
   * A null TestSettings is rejected, while null fields inside it are passed to the delegate
   * adapters unchanged.
   */
  public override fun toJson(writer: JsonWriter, value: TestHelper.TestSettings?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("config_name")
    stringAdapter.toJson(writer, value.name)
    writer.name("server_host")
    stringAdapter.toJson(writer, value.host)
    writer.name("web_url_open_replaces")
    mapAdapter.toJson(writer, value.webUrlOpenReplaces)
    writer.name("osago_hosts")
    listAdapter.toJson(writer, value.osagoHosts)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"TestHelper.TestSettings"})"
}
