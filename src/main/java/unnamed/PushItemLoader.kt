package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class PushItemLoader(url: String) : UrlLoaderItem(url, ::PushItemLoader)
