package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Fine
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

public class FineResponseJsonAdapter(
  moshi: s27,
) : q36<FineResponse>() {
  private val options: r46.Options = r46.Options.of("fine")

  private val fineAdapter: q36<Fine> = moshi.adapter<Fine>(Fine::class.java, emptySet(),
      "fine")

  /**
   * 34 = 21 for the prefix + 12 for "FineResponse" + 1 for ')'.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FineResponse").append(')')
    }

  public override fun fromJson(reader: r46): FineResponse {
    var fine: Fine? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here; a missing "fine" key fails after the loop.
        0 -> fine = fineAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("fine", "fine", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FineResponse(
        fine = fine ?: throw pjc.missingProperty("fine", "fine", reader)
    )
  }

  public override fun toJson(writer: x46, value: FineResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fine")
    fineAdapter.toJson(writer, value.fine)
    writer.endObject()
  }
}
