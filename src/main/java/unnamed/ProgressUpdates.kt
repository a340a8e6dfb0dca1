/*
 * Holds a WidgetSource, duration constants, and a recursive helper that appends each BannerItem's
 * non-null update to a caller-supplied list; ImageLoadState models an image URL either updated
 * with an optional widget or failed with its throwable.
 */
package unnamed

import ru.syredex.android.feed.widget.banner.progress.BannerProgressItemWidget
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ProgressUpdates(
    val widgetSource: WidgetSource
) {
    companion object {
        const val NONE = 0
        val SECOND = 1.toDuration(DurationUnit.SECONDS)
        val FIVE_SECONDS = 5.toDuration(DurationUnit.SECONDS)
        val MINUTE = 60.toDuration(DurationUnit.SECONDS)

        /**
         * Gathers the progress updates of all banners, descending into nested blocks.
         */
        @JvmStatic
        fun collectUpdates(updates: ArrayList<BannerProgressItemWidget.Update>, widgets: List<*>) {
            widgets.forEach { widget ->
                if (widget is BannerItem) {
                    widget.update?.let { updates += it }
                } else if (widget is InfoBlock) {
                    // Recurses into InfoBlock items with the same list, so nested updates are
                    // appended depth-first; other widget types are skipped.
                    collectUpdates(updates, widget.items)
                }
            }
        }
    }

    sealed interface ImageLoadState {
        data class Updated(
            val url: String,
            val widget: Widget?
        ) : ImageLoadState

        data class Error(
            val url: String,
            val throwable: Throwable
        ) : ImageLoadState
    }
}
