/*
 * Converts the new-version block of the screen configuration between JSON and its data class. One
 * String adapter serves all six text keys, and a separate adapter handles the nested info dialog
 * object. fromJson dispatches on key position, collects values in locals and builds the object
 * only after the JSON object ends. toJson writes all seven keys in the same order as the options
 * list.
 */
package ru.syredex.android.registration.inner.car.sts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddStsContract_AddStsScreenConfig_NewVersionConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddStsContract.AddStsScreenConfig.NewVersionConfig>() {

    /**
     * Positions here match the when branches, from 0 for image through 6 for skip_button_text.
     * Inserting a key in the middle would shift every later index.
     */
    private val options = JsonReader.Options.of(
        "image",
        "title",
        "subtitle",
        "next_button_text",
        "info_button_text",
        "info_button_dialog",
        "skip_button_text",
    )

    /**
     * This one adapter is shared by all six String fields, even though it is looked up under the
     * name image.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "image",
    )

    private val infoDialogAdapter = moshi.adapter<AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog?>(
        AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog::class.java,
        emptySet(),
        "infoDialog",
    )

    override fun fromJson(reader: JsonReader): AddStsContract.AddStsScreenConfig.NewVersionConfig {
        var indexImage: String? = null
        var indexTitle: String? = null
        var indexSubtitle: String? = null
        var indexNextButtonText: String? = null
        var indexInfoButtonText: String? = null
        var indexInfoDialog: AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog? = null
        var indexSkipButtonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> indexImage = stringAdapter.fromJson(reader)

                1 -> indexTitle = stringAdapter.fromJson(reader)

                2 -> indexSubtitle = stringAdapter.fromJson(reader)

                3 -> indexNextButtonText = stringAdapter.fromJson(reader)

                4 -> indexInfoButtonText = stringAdapter.fromJson(reader)

                // The info dialog is read by its own adapter, which consumes the whole nested
                // object before the loop continues.
                5 -> indexInfoDialog = infoDialogAdapter.fromJson(reader)

                6 -> indexSkipButtonText = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AddStsContract.AddStsScreenConfig.NewVersionConfig(
            image = indexImage,
            title = indexTitle,
            subtitle = indexSubtitle,
            nextButtonText = indexNextButtonText,
            infoButtonText = indexInfoButtonText,
            infoDialog = indexInfoDialog,
            skipButtonText = indexSkipButtonText,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddStsContract.AddStsScreenConfig.NewVersionConfig?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the options order however they appeared when read. A read-then-write
        // round trip can therefore reorder keys, and it drops any unknown ones.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("next_button_text")
        stringAdapter.toJson(writer, value.nextButtonText)
        writer.name("info_button_text")
        stringAdapter.toJson(writer, value.infoButtonText)
        writer.name("info_button_dialog")
        infoDialogAdapter.toJson(writer, value.infoDialog)
        writer.name("skip_button_text")
        stringAdapter.toJson(writer, value.skipButtonText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddStsContract.AddStsScreenConfig.NewVersionConfig)"
}
