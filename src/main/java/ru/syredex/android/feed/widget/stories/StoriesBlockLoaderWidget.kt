/*
 * Holds a url from JSON and hands it to a new StoriesBlockLoader each time create is called.
 */
package ru.syredex.android.feed.widget.stories

import unnamed.StoriesBlockLoader
import unnamed.WidgetFactory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoriesBlockLoaderWidget(
    val url: String,
) : WidgetFactory {
    override fun create() = StoriesBlockLoader(url)
}
