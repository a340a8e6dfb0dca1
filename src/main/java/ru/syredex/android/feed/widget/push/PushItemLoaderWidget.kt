/*
 * Holds a url read from JSON and builds a PushItemLoader from it when create is called.
 */
package ru.syredex.android.feed.widget.push

import com.squareup.moshi.JsonClass
import unnamed.PushItemLoader
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class PushItemLoaderWidget(val url: String): WidgetFactory {
    override fun create(): Any {
        return PushItemLoader(url)
    }
}
