/*
 * Matches only ItemImagesDTO objects whose url equals the given one; any other object gives false.
 */
package unnamed

internal class UrlPredicate(private val url: String) : (Any) -> Boolean {
    override fun invoke(other: Any): Boolean {
        return (other as? ItemImagesDTO)?.url == url
    }
}
