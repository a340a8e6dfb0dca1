/*
 * Deserializable widget description that holds a url; create() builds a new BannerSquareItemLoader
 * for that url on each call.
 */
package ru.syredex.android.feed.widget.banner.square

import unnamed.BannerSquareItemLoader
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class BannerSquareItemLoaderWidget(val url: String) : WidgetFactory {

    override fun create(): Any {
        return BannerSquareItemLoader(url)
    }
}
