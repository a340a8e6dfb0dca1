/*
 * Describes one service entry read from JSON, with a default for every field so a missing key
 * still yields a complete object. The two nested enums map raw JSON values to constants through
 * their companion fromValue lookups, which fall back to a fixed constant on unknown input.
 * TypeAdapter and DisplayAdapter are Moshi @FromJson hooks that turn a JSON null into that same
 * fallback and otherwise delegate to fromValue.
 */
package ru.syredex.android.services.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.NULL
import ru.syredex.android.common.serializers.NullToEmptyString

@JsonClass(generateAdapter = true)
public data class Service(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "type") val type: ServiceLayout = ServiceLayout.HORIZONTAL,
    @Json(name = "priority") val priority: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "background") val background: ServiceBackground = ServiceBackground(),
    @Json(name = "forward_url") @NullToEmptyString val forwardUrl: String = "",
    @Json(name = "display") val display: ServiceDisplay = ServiceDisplay.WEBVIEW,
    @Json(name = "is_new") val isNew: Boolean = false,
) {

    enum class ServiceLayout(private val value: Int) {
        TOP(1), HORIZONTAL(2), LIST(3);

        companion object {
            /**
             * Scans the constants linearly, comparing their private value; a null or unmatched
             * number such as 7 returns LIST, which differs from the HORIZONTAL property default
             * used when the key is absent.
             */
            fun fromValue(integer: Int?): ServiceLayout {
                for (value in values()) {
                    if (value.value == integer) return value
                }
                return LIST
            }
        }
    }

    class TypeAdapter {

        @FromJson
        fun fromJson(reader: JsonReader): ServiceLayout = if (reader.peek() == NULL) {
            // The null token must be consumed so the reader moves past it before the fallback is
            // returned.
            reader.nextNull<Any>()
            ServiceLayout.LIST
        } else {
            ServiceLayout.fromValue(reader.nextInt())
        }

    }

    enum class ServiceDisplay(private val value: String) {
        WEBVIEW("webview"), BROWSER("browser");

        companion object {
            /**
             * The comparison is exact and case-sensitive, so "Browser" or null both yield WEBVIEW.
             */
            fun fromValue(string: String?): ServiceDisplay {
                for (value in values()) {
                    if (value.value == string) return value
                }
                return WEBVIEW
            }
        }
    }

    class DisplayAdapter {

        @FromJson
        fun fromJson(reader: JsonReader): ServiceDisplay = if (reader.peek() == NULL) {
            reader.nextNull<Any>()
            ServiceDisplay.WEBVIEW
        } else {
            ServiceDisplay.fromValue(reader.nextString())
        }

    }

    companion object {
        public val predefinedIds: List<Int> = listOf(
            129, 132
        )
    }

}
