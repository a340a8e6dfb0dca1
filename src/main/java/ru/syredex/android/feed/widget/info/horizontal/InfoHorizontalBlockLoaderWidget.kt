/*
 * Deserialized widget that keeps a url and, through create, yields a LoaderBlockVO for it.
 */
package ru.syredex.android.feed.widget.info.horizontal

import com.squareup.moshi.JsonClass
import unnamed.LoaderBlockVO
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class InfoHorizontalBlockLoaderWidget(val url: String) : WidgetFactory {
    override fun create() = LoaderBlockVO(url)
}
