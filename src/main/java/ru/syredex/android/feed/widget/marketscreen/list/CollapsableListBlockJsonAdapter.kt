/*
 * Reads and writes CollapsableListBlock JSON, delegating items to a List<IconTitleItem> adapter
 * and button to the nested button adapter, both obtained from the same Moshi instance. fromJson
 * fills nullable locals in any key order, then requires items, visibleCount and button to have
 * been set, so title is the only optional key. toJson emits all four keys in declaration order.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.IconTitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CollapsableListBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollapsableListBlock>() {

    private val options: Options = Options.of("title", "items", "visibleCount", "button")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * IconTitleItem is an interface, so the Moshi instance must have an adapter for it registered.
     * The lookup happens in the constructor, so a missing registration fails when this adapter is
     * created rather than on the first parse.
     */
    private val listOfIconTitleItemAdapter: JsonAdapter<List<IconTitleItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, IconTitleItem::class.java), emptySet(), "items")

    /**
     * Integer.TYPE requests the primitive int adapter. The Int? local in fromJson distinguishes a
     * key that was never seen from a parsed value such as 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "visibleCount")

    private val collapsableListButtonAdapter: JsonAdapter<CollapsableListBlock.CollapsableListButton> = moshi.adapter(CollapsableListBlock.CollapsableListButton::class.java, emptySet(), "button")

    override fun fromJson(reader: JsonReader): CollapsableListBlock {
        var title: String? = null
        var items: List<IconTitleItem>? = null
        var visibleCount: Int? = null
        var button: CollapsableListBlock.CollapsableListButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> items = listOfIconTitleItemAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                2 -> visibleCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("visibleCount", "visibleCount", reader)
                3 -> button = collapsableListButtonAdapter.fromJson(reader) ?: throw unexpectedNull("button", "button", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing here compares visibleCount with items.size.
        // {"items":[],"visibleCount":3,"button":{}} builds with a null title, an empty list, 3 and
        // a button whose two titles are null.
        return CollapsableListBlock(
            title = title,
            items = items ?: throw missingProperty("items", "items", reader),
            visibleCount = visibleCount ?: throw missingProperty("visibleCount", "visibleCount", reader),
            button = button ?: throw missingProperty("button", "button", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CollapsableListBlock?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfIconTitleItemAdapter.toJson(writer, value.items)
        writer.name("visibleCount")
        intAdapter.toJson(writer, value.visibleCount)
        writer.name("button")
        collapsableListButtonAdapter.toJson(writer, value.button)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollapsableListBlock)"
}
