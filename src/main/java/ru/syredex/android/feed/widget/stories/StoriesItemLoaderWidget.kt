/*
 * Holds a url from JSON and passes it to a new StoriesItemLoader on every create call.
 */
package ru.syredex.android.feed.widget.stories

import unnamed.StoriesItemLoader
import unnamed.WidgetFactory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoriesItemLoaderWidget(
    val url: String,
) : WidgetFactory {
    override fun create() = StoriesItemLoader(url)
}
