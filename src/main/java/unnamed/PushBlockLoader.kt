package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class PushBlockLoader(url: String) : UrlLoaderItem(url, ::PushBlockLoader)
