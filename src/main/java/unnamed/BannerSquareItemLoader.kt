package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class BannerSquareItemLoader(url: String) : UrlLoaderItem(url, ::BannerSquareItemLoader)
