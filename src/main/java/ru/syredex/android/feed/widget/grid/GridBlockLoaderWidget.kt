/*
 * Holds one URL from JSON; create wraps that URL in a new grid block loader item.
 */
package ru.syredex.android.feed.widget.grid

import unnamed.GridBlockLoaderVo as FeedGridBlockLoaderItem
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
internal class GridBlockLoaderWidget(
    val url: String
) : WidgetFactory {

    override fun create() = FeedGridBlockLoaderItem(url)
}
