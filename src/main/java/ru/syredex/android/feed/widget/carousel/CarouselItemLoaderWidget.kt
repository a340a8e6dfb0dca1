/*
 * Holds a url decoded from JSON and turns it into a new CarouselItemLoader on each create call.
 */
package ru.syredex.android.feed.widget.carousel

import unnamed.CarouselItemLoader
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class CarouselItemLoaderWidget(val url: String) : WidgetFactory {
    override fun create(): CarouselItemLoader {
        return CarouselItemLoader(url)
    }
}
