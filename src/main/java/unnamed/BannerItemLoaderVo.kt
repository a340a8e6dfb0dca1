package unnamed

/** The loader item of a banner to load from [url]; a failed load shows a [BannerItemError]. */
class BannerItemLoaderVo(url: String) : UrlLoaderItem(url, ::BannerItemLoaderVo) {
    override fun getSession(): Loader2 = BannerItemError(getUrl())
}
