/*
 * Converts InfoDialog to and from JSON, with one String adapter shared across the five text keys
 * and a List<ItemWidget> adapter for items. fromJson scans the object into locals, skips unknown
 * keys and builds the dialog after endObject. Only items is required. It is checked once when its
 * value is read and again when the dialog is built.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoDialogJsonAdapter(moshi: Moshi) : JsonAdapter<InfoDialog>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "title", "subtitle", "items",
        "buttonText")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds the full List<ItemWidget> type, so Moshi resolves an
     * adapter for that element type rather than for a raw List. Each element is read by the
     * adapter this Moshi instance has for ItemWidget.
     */
    private val itemListAdapter: JsonAdapter<List<ItemWidget>> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemWidget::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): InfoDialog {
        var id: String? = null
        var icon: String? = null
        var title: String? = null
        var subtitle: String? = null
        var items: List<ItemWidget>? = null
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                }

                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                }

                4 -> {
                    // An explicit JSON null for items, as in {"items": null}, fails here at once
                    // with an exception that names the property and the reader path.
                    items = itemListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                }

                5 -> {
                    buttonText = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InfoDialog(
            id = id,
            icon = icon,
            title = title,
            subtitle = subtitle,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            buttonText = buttonText,
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoDialog?) {
        if (value == null) {
            throw NullPointerException(
                "value was " + "null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("items")
        // items is non-null by its type, so the list is always written as a JSON array, which is
        // empty for an empty list.
        itemListAdapter.toJson(writer, value.items)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length: 21 prefix characters, 10 for InfoDialog and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("InfoDialog").append(')') }
}
