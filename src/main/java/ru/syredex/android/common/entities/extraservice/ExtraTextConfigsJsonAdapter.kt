/*
 * Reads and writes ExtraTextConfigs as a flat JSON object of seven string fields. Every field is
 * nullable, so fromJson performs no presence checks and builds the object from whatever keys
 * appeared. toJson always emits all seven names in the same order as options.
 */
package ru.syredex.android.common.entities.extraservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtraTextConfigsJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraTextConfigs>() {
  /**
   * The position of each name is the index selectName returns, and fromJson's branches 0 to 6 rely
   * on it; reordering here without renumbering there would put a text into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group_title", "remove_text",
        "info_dialog_add_button_text_for_added", "decline_dialog_get_extra_button_text",
      "decline_dialog_decline_extra_button_text", "screen_title_single", "screen_title_multi")

  /**
   * A single delegate serves all seven fields because they share the type String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "groupTitle")

  /**
   * 38 is the exact output length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExtraTextConfigs").append(')')
    }

  override fun fromJson(reader: JsonReader): ExtraTextConfigs {
    var groupTitle: String? = null
    var removeText: String? = null
    var infoDialogAddButtonTextForAdded: String? = null
    var declineDialogGetExtraButtonText: String? = null
    var declineDialogDeclineExtraButtonText: String? = null
    var screenTitleSingle: String? = null
    var screenTitleMulti: String? = null
    reader.beginObject()
    // Keys not in options yield -1 and are skipped along with their values, so extra fields in the
    // input are tolerated; a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> groupTitle = nullableStringAdapter.fromJson(reader)
        1 -> removeText = nullableStringAdapter.fromJson(reader)
        2 -> infoDialogAddButtonTextForAdded = nullableStringAdapter.fromJson(reader)
        3 -> declineDialogGetExtraButtonText = nullableStringAdapter.fromJson(reader)
        4 -> declineDialogDeclineExtraButtonText = nullableStringAdapter.fromJson(reader)
        5 -> screenTitleSingle = nullableStringAdapter.fromJson(reader)
        6 -> screenTitleMulti = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Keys that never appeared leave their variable at null, which is passed straight to the
    // constructor.
    return ExtraTextConfigs(groupTitle, removeText, infoDialogAddButtonTextForAdded,
        declineDialogGetExtraButtonText, declineDialogDeclineExtraButtonText, screenTitleSingle,
        screenTitleMulti)
  }

  override fun toJson(writer: JsonWriter, value: ExtraTextConfigs?): Unit {
    // A null top-level value is refused; callers that need null output must wrap the adapter with
    // nullSafe().
    if(value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("group_title")
    nullableStringAdapter.toJson(writer, value.groupTitle)
    writer.name("remove_text")
    nullableStringAdapter.toJson(writer, value.removeText)
    writer.name("info_dialog_add_button_text_for_added")
    nullableStringAdapter.toJson(writer, value.infoDialogAddButtonTextForAdded)
    writer.name("decline_dialog_get_extra_button_text")
    nullableStringAdapter.toJson(writer, value.declineDialogGetExtraButtonText)
    writer.name("decline_dialog_decline_extra_button_text")
    nullableStringAdapter.toJson(writer, value.declineDialogDeclineExtraButtonText)
    writer.name("screen_title_single")
    nullableStringAdapter.toJson(writer, value.screenTitleSingle)
    writer.name("screen_title_multi")
    nullableStringAdapter.toJson(writer, value.screenTitleMulti)
    writer.endObject()
  }
}
