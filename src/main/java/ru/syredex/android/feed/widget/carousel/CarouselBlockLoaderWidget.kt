/*
 * Keeps a url decoded from JSON and builds a fresh CarouselBlockLoader from it whenever create is
 * called.
 */
package ru.syredex.android.feed.widget.carousel

import unnamed.CarouselBlockLoader
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class CarouselBlockLoaderWidget(val url: String) : WidgetFactory {
    override fun create(): CarouselBlockLoader {
        return CarouselBlockLoader(url)
    }
}
