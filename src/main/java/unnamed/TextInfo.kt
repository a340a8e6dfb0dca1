/*
 * Pairs a text with the list of links that belong to it.
 */
package unnamed

data class TextInfo(
	val text: String,
	val links: List<LinkInfo>
)
