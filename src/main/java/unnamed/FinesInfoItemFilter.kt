/*
 * Predicate that matches only UrlProvider items whose url equals "finesInfoItem".
 */
package unnamed

class FinesInfoItemFilter : (Any) -> (Boolean) {
    override fun invoke(item: Any): Boolean {
        return item is UrlProvider && item.url == "finesInfoItem"
    }
}
