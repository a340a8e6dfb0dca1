/*
 * Holds one URL from JSON; create wraps that URL in a new grid item loader.
 */
package ru.syredex.android.feed.widget.grid

import unnamed.GridItemLoader as FeedGridItemLoader
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
internal class GridItemLoaderWidget(
    val url: String
) : WidgetFactory {

    override fun create() = FeedGridItemLoader(url)
}
