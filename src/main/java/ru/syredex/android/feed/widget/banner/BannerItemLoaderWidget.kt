/*
 * JSON-backed factory that wraps its required url in a BannerItemLoaderVo each time create is
 * called.
 */
package ru.syredex.android.feed.widget.banner

import unnamed.BannerItemLoaderVo
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class BannerItemLoaderWidget(
    val url: String
) : WidgetFactory {
    override fun create(): Any {
        return BannerItemLoaderVo(url)
    }
}
