package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class StoriesBlockLoader(url: String) : UrlLoaderItem(url, ::StoriesBlockLoader)
