/*
 * Converts the info dialog of the new-version block between JSON and its data class. A single
 * String adapter is shared by its three text keys. fromJson fills locals by key position and
 * builds the dialog after endObject. toJson writes title, subtitle and button_text in that order.
 */
package ru.syredex.android.registration.inner.car.sts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddStsContract_AddStsScreenConfig_NewVersionConfig_InfoDialogJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog>() {

    /**
     * This order sets the indexes 0 to 2 used by the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "button_text",
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title",
    )

    override fun fromJson(reader: JsonReader): AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog {
        var indexTitle: String? = null
        var indexSubtitle: String? = null
        var indexButtonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> indexTitle = stringAdapter.fromJson(reader)

                1 -> indexSubtitle = stringAdapter.fromJson(reader)

                2 -> indexButtonText = stringAdapter.fromJson(reader)
            }
        }
        // endObject must run before the result is built, so the reader sits just past the dialog
        // when control returns to the enclosing adapter's loop.
        reader.endObject()
        return AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog(
            title = indexTitle,
            subtitle = indexSubtitle,
            buttonText = indexButtonText,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog)"
}
