package ru.syredex.android.feed.widget.info.horizontal

import android.graphics.Color
import unnamed.GridWidgetItem
import unnamed.InfoHorizontalItemAddVO
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName
import unnamed.ValueSupplier2 as ValueSupplier

@JsonClass(generateAdapter = true)
data class InfoHorizontalItemAddWidget(
    @JsonName(name = "title")
    val title: String,

    @JsonName(name = "textColor")
    val textColor: String?,

    @JsonName(name = "subtitle")
    val subtitle: String?,

    @JsonName(name = "subtitleTextColor")
    val subtitleTextColor: String?,

    @JsonName(name = "icon")
    val icon: String?,

    @JsonName(name = "action")
    val action: String,

    @JsonName(name = "event")
    val event: String?
) : GridWidgetItem,
    ValueSupplier<InfoHorizontalItemAddVO> {

    /**
     * title and action pass through as given; only the two color strings are converted.
     */
    override fun supply() = InfoHorizontalItemAddVO(
        title = title,
        textColor = try {
            // A string Color.parseColor rejects becomes null instead of failing the whole item; a
            // null string stays null.
            textColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        subtitle = subtitle,
        subtitleTextColor = try {
            subtitleTextColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        icon = icon,
        action = action,
        event = event
    )
}
