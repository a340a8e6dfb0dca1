/*
 * Holds a url read from JSON and builds a PushBlockLoader from it when create is called.
 */
package ru.syredex.android.feed.widget.push

import com.squareup.moshi.JsonClass
import unnamed.PushBlockLoader
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class PushBlockLoaderWidget(val url: String): WidgetFactory {
    override fun create(): Any {
        return PushBlockLoader(url)
    }
}
