/*
 * Moshi-deserialized factory holding a URL; each create() call builds a new HorizontalBannerLoader
 * for that URL.
 */
package ru.syredex.android.feed.widget.banner.horizontal

import unnamed.HorizontalBannerLoader
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class HorizontalBannerBlockLoaderWidget(val url: String) : WidgetFactory {
    override fun create(): HorizontalBannerLoader = HorizontalBannerLoader(url)
}
