/*
 * Converts DlListResponse to and from a JSON object with one driverLicense array of Dl entries.
 * The list adapter is built from a parameterized List<Dl> type, so Moshi reads and writes each
 * element with its Dl adapter. fromJson finds the key in any position, skips other keys, and fails
 * if the array is null or never appears. toJson writes the list back under driverLicense.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Dl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DlListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DlListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("driverLicense")

  private val dlListAdapter: JsonAdapter<List<Dl>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Dl::class.java), emptySet(), "dlList")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DlListResponse").append(')') }

  override fun fromJson(reader: JsonReader): DlListResponse {
    var dlList: List<Dl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If driverLicense appears twice, the later array replaces the earlier one.
        0 -> dlList = dlListAdapter.fromJson(reader) ?: throw unexpectedNull("dlList",
            "driverLicense", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array passes this check and gives an empty dlList.
    return DlListResponse(
        dlList = dlList ?: throw missingProperty("dlList", "driverLicense", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DlListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverLicense")
    dlListAdapter.toJson(writer, value.dlList)
    writer.endObject()
  }
}
