package unnamed

/**
 * The banners of one promo placement (id = the placement code, e.g. 10124), as PromoDataPresenter
 * loads them and hands them to its DeviceTagStore (setIds).
 */
class PromoItem(val items: List<Any>, val id: Int)
