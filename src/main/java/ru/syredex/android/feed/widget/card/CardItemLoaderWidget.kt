/*
 * Holds a url read from JSON, and create builds a CardItemLoader for that url.
 */
package ru.syredex.android.feed.widget.card

import unnamed.CardItemLoader
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class CardItemLoaderWidget(
    val url: String,
) : WidgetFactory {
    override fun create() = CardItemLoader(url)
}
