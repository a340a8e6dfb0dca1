/*
 * Converts NotificationsSettingsResponse to and from its root JSON object, which holds a
 * categories array and a notifications object. This adapter is where decoding starts: it hands
 * notifications to the Notifications adapter, which reads the cars and common arrays. fromJson
 * accepts the keys in any order and throws if either one is missing or null. toJson writes
 * categories before notifications.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused", "FunctionName")
class NotificationsSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsSettingsResponse>() {
    val options: Options = Options.of("categories", "notifications")
    val categoryListAdapter: JsonAdapter<List<Category>> = moshi.adapter(newParameterizedType(List::class.java, Category::class.java), emptySet<Annotation>(), "categories")
    /**
     * A plain class lookup is enough here because notifications is a single object, not a list.
     */
    val notificationsAdapter: JsonAdapter<Notifications> = moshi.adapter(Notifications::class.java, emptySet<Annotation>(), "notifications")


    override fun fromJson(reader: JsonReader): NotificationsSettingsResponse {
        var _categories: List<Category>? = null
        var _notifications: Notifications? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is categories and 1 is notifications, following Options.of, and unknown
            // names give -1.
            when (reader.selectName(options)) {
                0 -> {
                    _categories = categoryListAdapter.fromJson(reader)
                    if (_categories == null) {
                        throw unexpectedNull("categories", "categories", reader)
                    }
                }
                1 -> {
                    _notifications = notificationsAdapter.fromJson(reader)
                    // A JSON null for notifications is rejected immediately instead of being left
                    // for the final check.
                    if (_notifications == null) {
                        throw unexpectedNull("notifications", "notifications", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so a missing key is reported once the
        // object has been fully consumed.
        val _this_ = NotificationsSettingsResponse(
            categories = _categories ?: throw missingProperty("categories", "categories", reader),
            notifications = _notifications ?: throw missingProperty("notifications", "notifications", reader)
        )
        return _this_
    }

    override fun toJson(writer: JsonWriter, value: NotificationsSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoryListAdapter.toJson(writer, value.categories)
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 prefix characters, 29 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NotificationsSettingsResponse").append(')')
    }
}
