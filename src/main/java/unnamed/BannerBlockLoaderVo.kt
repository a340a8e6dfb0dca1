package unnamed

/** The loader item of a feed widget to load from [url] (see [UrlLoaderItem]). */
class BannerBlockLoaderVo(url: String) : UrlLoaderItem(url, ::BannerBlockLoaderVo)
