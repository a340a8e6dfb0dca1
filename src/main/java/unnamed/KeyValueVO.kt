/*
 * Plain data pair holding a title and its description text.
 */
package unnamed

data class KeyValueVO(
	val title: String,
	val description: String,
)
