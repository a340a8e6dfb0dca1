/*
 * Converts ProfileMenuConfig to and from a JSON object with a single optional items array. Each
 * element is parsed by the ProfileItem adapter that Moshi resolves for the list type, so one
 * invalid item fails the whole config.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileMenuConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileMenuConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The adapter is built from a parameterized List<ProfileItem> type so that Moshi's collection
     * adapter can delegate each element.
     */
    private val listAdapter: JsonAdapter<List<ProfileItem>?> =
            moshi.adapter<List<ProfileItem>?>(Types.newParameterizedType(List::class.java,
                    ProfileItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ProfileMenuConfig? {
        reader.beginObject()
        var items: List<ProfileItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key and a JSON null both yield null items; no missing-property check
                // applies because the field is nullable.
                0 -> items = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProfileMenuConfig(items)
    }

    override fun toJson(writer: JsonWriter, value: ProfileMenuConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact label length: 21 for the prefix, 17 for ProfileMenuConfig and 1 for
     * the paren.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfileMenuConfig").append(')')
    }

}
