/*
 * Describes one banner item with a progress bar as Moshi reads it from JSON, and turns it into a
 * `BannerProgressItemVO` through `supply()`. The nested `Tag`, `Progress`, `Background` and
 * `Update` types mirror the nesting of the JSON object. The adapters in this package fill these
 * types field by field. `supply()` then parses each color string into an Android color int and
 * passes the other values through unchanged.
 */
package ru.syredex.android.feed.widget.banner.progress

import android.graphics.Color
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.BannerProgressItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2
import unnamed.WidgetBackground
import unnamed.WidgetProgress
import unnamed.WidgetTag

/**
 * Non-null properties are required keys, and the adapter throws if they are absent or null.
 * Nullable properties may be left out of the JSON entirely.
 */
@JsonClass(generateAdapter = true)
data class BannerProgressItemWidget(
    @Json(name = "tag") val tag: Tag,
    @Json(name = "progress") val progress: Progress?,
    @Json(name = "title") val title: WidgetText,
    @Json(name = "subtitle") val subtitle: WidgetText,
    @Json(name = "rightIconUrl") val rightIconUrl: String?,
    @Json(name = "background") val background: Background,
    @Json(name = "action") val action: String,
    @Json(name = "event") val event: String?,
    @Json(name = "update") val update: Update?
) : GridWidgetItem, ValueSupplier2<BannerProgressItemVO> {

    /**
     * Both colors here are raw strings. `supply()` parses them with `Color.parseColor`, so
     * `"#FF0000"` becomes `0xFFFF0000`, and a value such as `"red1"` falls back to white.
     */
    @JsonClass(generateAdapter = true)
    data class Tag(
        @Json(name = "background") val background: String,
        @Json(name = "text") val text: WidgetText
    )

    /**
     * `percent` reaches the view object as it is, with no clamping. A value such as 150 or -5 is
     * passed on unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class Progress(
        @Json(name = "percent") val percent: Int,
        @Json(name = "color") val color: String,
        @Json(name = "background") val background: String,
        @Json(name = "text") val text: WidgetText
    )

    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "color1") val color1: String?,
        @Json(name = "color2") val color2: String?,
        @Json(name = "backgroundImage") val backgroundImage: String?
    )

    /**
     * This is copied into the view object as is. Nothing in this class reads `url` or `delay`.
     */
    @JsonClass(generateAdapter = true)
    data class Update(
        @Json(name = "url") val url: String,
        @Json(name = "delay") val delay: Int
    )

    // Colors that fail to parse fall back to white for tag and progress, and to null for the background.
    override fun supply(): BannerProgressItemVO = BannerProgressItemVO(
        tag = WidgetTag(
            backgroundColor = (try { Color.parseColor(tag.background) } catch (e: Exception) { null }) ?: Color.WHITE,
            text = tag.text
        ),
        progress = progress?.let {
            // A null `progress` yields a null progress in the view object, so there is no bar
            // rather than an empty one. When `progress` is present, all three of its fields are
            // always filled.
            WidgetProgress(
                percent = it.percent,
                color = (try { Color.parseColor(it.color) } catch (e: Exception) { null }) ?: Color.WHITE,
                backgroundColor = (try { Color.parseColor(it.background) } catch (e: Exception) { null }) ?: Color.WHITE,
                text = it.text
            )
        },
        title = title,
        subtitle = subtitle,
        iconRight = rightIconUrl,
        background = WidgetBackground(
            color1 = background.color1?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
            color2 = background.color2?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
            backgroundImage = background.backgroundImage
        ),
        action = action,
        update = update,
        event = event
    )

}
