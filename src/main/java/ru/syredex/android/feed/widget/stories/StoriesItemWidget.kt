/*
 * Describes one story tile decoded from JSON and flattens it into a StoriesItem for display. An
 * item can carry alternative versions of itself in openedState and openedStateAfterRefresh. The
 * mutable openedTime and refreshTime, which JSON never fills, decide in supply which version
 * overrides the base fields. Each output field falls back to the base item when the chosen version
 * leaves it null.
 */
package ru.syredex.android.feed.widget.stories

import android.graphics.Color
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.GridWidgetItem
import unnamed.StoriesItem
import unnamed.ValueSupplier2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesItemWidget(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "title")
    val title: WidgetText?,
    @Json(name = "background")
    val background: Background?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "event")
    val event: String?,
    @Json(name = "behaviorInList")
    val behaviorInList: String?,
    @Json(name = "openedState")
    val openedState: StoriesItemWidget?,
    @Json(name = "openedStateAfterRefresh")
    val openedStateAfterRefresh: StoriesItemWidget?,
    @Transient
    var openedTime: Long = 0,
    @Transient
    var refreshTime: Long = 0,
) : GridWidgetItem, ValueSupplier2<StoriesItem> {

    override fun supply(): StoriesItem {
        // Once opened, the item shows its opened state; if it was opened no later than the last refresh,
        // the post-refresh state is preferred when present.
        val openedState = when {
            // For example, openedTime 5 with refreshTime 3 picks openedState, and openedTime 2
            // with refreshTime 3 and openedStateAfterRefresh set picks that state. With openedTime
            // 0, no state is picked and only the base fields are used.
            openedTime > 0 && (openedTime > refreshTime || openedStateAfterRefresh == null) -> openedState
            openedTime > 0 -> openedStateAfterRefresh
            else -> null
        }

        // Colors that fail to parse are dropped.
        val gradientStart = (openedState?.background?.color1 ?: background?.color1)?.let {
            // Each gradient end is chosen separately, so an unparseable opened color gives null
            // without retrying the base color.
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }
        val gradientEnd = (openedState?.background?.color2 ?: background?.color2)?.let {
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }

        // openedTime is passed through unchanged, while every other field takes the chosen state's
        // value when it is non-null.
        return StoriesItem(
            openedState?.id ?: id,
            openedState?.title ?: title,
            openedState?.background?.backgroundImage ?: background?.backgroundImage,
            gradientStart,
            gradientEnd,
            openedState?.action ?: action,
            openedState?.event ?: event,
            openedTime,
            openedState?.behaviorInList ?: behaviorInList,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "color1")
        val color1: String?,
        @Json(name = "color2")
        val color2: String?,
        @Json(name = "backgroundImage")
        val backgroundImage: String?,
    )
}
