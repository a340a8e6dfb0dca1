/*
 * Converts FormCompleteness to and from a JSON object, reading every known key through one shared
 * nullable Boolean adapter and writing all five keys back in a fixed order. Reading matches key
 * names by their position in the options table, so the numbered branches in fromJson must stay
 * aligned with that table's order. Unknown keys are skipped, and flags whose keys never appear
 * simply stay null.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER for the [FormCompleteness]
 */
internal class FormCompletenessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormCompleteness>() {
    /**
     * The position in this list is the index selectName returns: 0 is isAutoOwnerFilled and 4 is
     * isPhoneFilled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAutoOwnerFilled", "isCarFilled",
      "isDriversFilled", "isPolicyholderFilled", "isPhoneFilled")

    /**
     * The boxed Boolean type lets JSON null come back as Kotlin null, so one adapter serves all
     * five nullable fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isAutoOwnerFilled")

    override fun fromJson(reader: JsonReader): FormCompleteness {
        reader.beginObject()
        var isAutoOwnerFilled: Boolean? = null
        var isCarFilled: Boolean? = null
        var isDriversFilled: Boolean? = null
        var isPolicyholderFilled: Boolean? = null
        var isPhoneFilled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isAutoOwnerFilled = booleanAdapter.fromJson(reader)
                }
                1 -> {
                    isCarFilled = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    isDriversFilled = booleanAdapter.fromJson(reader)
                }
                3 -> {
                    isPolicyholderFilled = booleanAdapter.fromJson(reader)
                }
                4 -> {
                    isPhoneFilled = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, because each branch overwrites its local.
        return FormCompleteness(
          isAutoOwnerFilled = isAutoOwnerFilled,
          isCarFilled = isCarFilled,
          isDriversFilled = isDriversFilled,
          isPolicyholderFilled = isPolicyholderFilled,
          isPhoneFilled = isPhoneFilled)
    }

    override fun toJson(writer: JsonWriter, value: FormCompleteness?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("isAutoOwnerFilled")
      booleanAdapter.toJson(writer, value.isAutoOwnerFilled)
      writer.name("isCarFilled")
      booleanAdapter.toJson(writer, value.isCarFilled)
      writer.name("isDriversFilled")
      booleanAdapter.toJson(writer, value.isDriversFilled)
      writer.name("isPolicyholderFilled")
      booleanAdapter.toJson(writer, value.isPolicyholderFilled)
      writer.name("isPhoneFilled")
      booleanAdapter.toJson(writer, value.isPhoneFilled)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormCompleteness)"
}
