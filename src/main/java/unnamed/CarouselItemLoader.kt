package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class CarouselItemLoader(url: String) : UrlLoaderItem(url, ::CarouselItemLoader)
