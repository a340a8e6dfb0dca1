/*
 * Converts ExtraService to and from a JSON object with seventeen known keys, using one Moshi
 * adapter per value type that is shared by all fields of that type. fromJson collects each key
 * into a nullable local as it arrives, in any order. After endObject it builds the ExtraService
 * and throws for any of the ten required fields that never appeared; the seven nullable fields
 * default to null. toJson writes all seventeen keys in a fixed order. Two JSON names differ from
 * the property names: "detailsLink" maps to detailsInfo and "favorite" to isFavorite, and both
 * directions use the JSON names.
 */
package ru.syredex.android.common.entities.extraservice

import ru.syredex.android.feed.widget.marketscreen.TagWidget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExtraServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraService>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * are tied to this order. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "descriptionTitle", "shortDescription", "description", "titleForRemoveConfirmation",
            "detailsLink", "favorite", "iconUrl", "status", "options", "titleForAddButton",
            "isRenew", "marketingTags", "tags", "shortListPriority", "priority")

    /**
     * Shared by all six required String fields. It can return null for a JSON null, which fromJson
     * turns into an error for these fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Uses the same String lookup as stringAdapter. It serves the three optional strings, whose
     * null results are kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "shortDescription")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFavorite")

    private val tagWidgetAdapter: JsonAdapter<TagWidget> = moshi.adapter(TagWidget::class.java,
            emptySet(), "status")

    private val optionListAdapter: JsonAdapter<List<Option>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java),
                    emptySet(), "options")

    private val tagWidgetListAdapter: JsonAdapter<List<TagWidget>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagWidget::class.java),
                    emptySet(), "marketingTags")

    private val stringListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "tags")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null can come back as null. It
     * serves both shortListPriority and priority.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "shortListPriority")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraService)"

    override fun fromJson(reader: JsonReader): ExtraService {
        var id: String? = null
        var title: String? = null
        var descriptionTitle: String? = null
        var shortDescription: String? = null
        var description: String? = null
        var titleForRemoveConfirmation: String? = null
        var detailsLink: String? = null
        var isFavorite: Boolean? = null
        var iconUrl: String? = null
        var status: TagWidget? = null
        var options_: List<Option>? = null
        var titleForAddButton: String? = null
        var isRenew: Boolean? = null
        var marketingTags: List<TagWidget>? = null
        var tags: List<String>? = null
        var shortListPriority: Int? = null
        var priority: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required branches reject an explicit JSON null immediately. A key that is merely
                // absent is caught later, when the object is built. A repeated key overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> descriptionTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("descriptionTitle", "descriptionTitle", reader)
                // Optional fields (indices 3, 6, 8 and 13 to 16) keep whatever the adapter
                // returns, so an explicit null and an absent key both give null.
                3 -> shortDescription = nullableStringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                5 -> titleForRemoveConfirmation = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("titleForRemoveConfirmation",
                                "titleForRemoveConfirmation", reader)
                6 -> detailsLink = nullableStringAdapter.fromJson(reader)
                // Errors give the property name and the JSON key separately, here "isFavorite" and
                // "favorite".
                7 -> isFavorite = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isFavorite", "favorite", reader)
                8 -> iconUrl = nullableStringAdapter.fromJson(reader)
                9 -> status = tagWidgetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                10 -> options_ = optionListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("options_", "options", reader)
                11 -> titleForAddButton = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("titleForAddButton", "titleForAddButton", reader)
                12 -> isRenew = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isRenew", "isRenew", reader)
                13 -> marketingTags = tagWidgetListAdapter.fromJson(reader)
                14 -> tags = stringListAdapter.fromJson(reader)
                15 -> shortListPriority = nullableIntAdapter.fromJson(reader)
                16 -> priority = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays,
                    // before the loop asks for the next name.
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the missing-field checks below, which report
        // the reader's path in their errors.
        reader.endObject()
        // Required fields are checked in constructor argument order, and the first missing one
        // throws. Example: {"id":"a"} passes the id check and then throws missingProperty for
        // "title".
        return ExtraService(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                descriptionTitle = descriptionTitle ?:
                        throw Util.missingProperty("descriptionTitle", "descriptionTitle", reader),
                shortDescription = shortDescription,
                description = description ?:
                        throw Util.missingProperty("description", "description", reader),
                titleForRemoveConfirmation = titleForRemoveConfirmation ?: throw
                Util.missingProperty("titleForRemoveConfirmation", "titleForRemoveConfirmation",
                        reader),
                detailsInfo = detailsLink,
                isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "favorite",
                        reader),
                iconUrl = iconUrl,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                options = options_ ?: throw Util.missingProperty("options_", "options", reader),
                titleForAddButton = titleForAddButton ?:
                        throw Util.missingProperty("titleForAddButton", "titleForAddButton", reader),
                isRenew = isRenew ?: throw Util.missingProperty("isRenew", "isRenew", reader),
                marketingTags = marketingTags,
                tags = tags,
                shortListPriority = shortListPriority,
                priority = priority
        )
    }

    override fun toJson(writer: JsonWriter, value: ExtraService?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seventeen names are written, even for null values. If the JsonWriter is not set to
        // serialize nulls, a name followed by a null value is dropped from the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("descriptionTitle")
        stringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("titleForRemoveConfirmation")
        stringAdapter.toJson(writer, value.titleForRemoveConfirmation)
        // Written under the JSON name "detailsLink", so when fromJson reads the output back, the
        // value lands in detailsInfo again.
        writer.name("detailsLink")
        nullableStringAdapter.toJson(writer, value.detailsInfo)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("status")
        tagWidgetAdapter.toJson(writer, value.status)
        writer.name("options")
        // options is non-null, so an empty list is written as [] rather than dropped.
        optionListAdapter.toJson(writer, value.options)
        writer.name("titleForAddButton")
        stringAdapter.toJson(writer, value.titleForAddButton)
        writer.name("isRenew")
        booleanAdapter.toJson(writer, value.isRenew)
        writer.name("marketingTags")
        tagWidgetListAdapter.toJson(writer, value.marketingTags)
        writer.name("tags")
        stringListAdapter.toJson(writer, value.tags)
        writer.name("shortListPriority")
        nullableIntAdapter.toJson(writer, value.shortListPriority)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)
        writer.endObject()
    }
}
