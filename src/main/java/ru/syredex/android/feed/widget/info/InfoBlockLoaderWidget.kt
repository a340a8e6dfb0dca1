/*
 * Holds a url read from JSON, and create turns it into an InfoBlockLoaderItem for that url.
 */
package ru.syredex.android.feed.widget.info

import unnamed.InfoBlockLoaderItem
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class InfoBlockLoaderWidget(
    val url: String,
) : WidgetFactory {

    override fun create(): Any {
        return InfoBlockLoaderItem(url)
    }
}
