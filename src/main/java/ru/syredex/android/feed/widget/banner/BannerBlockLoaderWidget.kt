/*
 * JSON-backed factory that wraps its required url in a BannerBlockLoaderVo each time create is
 * called.
 */
package ru.syredex.android.feed.widget.banner

import unnamed.BannerBlockLoaderVo
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class BannerBlockLoaderWidget(
    val url: String
) : WidgetFactory {
    override fun create(): Any {
        return BannerBlockLoaderVo(url)
    }
}
