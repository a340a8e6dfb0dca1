package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class StoriesItemLoader(url: String) : UrlLoaderItem(url, ::StoriesItemLoader)
