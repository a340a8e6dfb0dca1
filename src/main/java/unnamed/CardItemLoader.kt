package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class CardItemLoader(url: String) : UrlLoaderItem(url, ::CardItemLoader)
