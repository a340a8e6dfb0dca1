package ru.syredex.android.feed.widget.banner.square

import unnamed.BannerSquareItemLoader
import unnamed.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class BannerSquareItemLoaderWidget(val url: String) : WidgetFactory {

    /**
     * Each call builds a new loader for the same url.
     */
    override fun createLoader(): Any {
        return BannerSquareItemLoader(url)
    }
}
