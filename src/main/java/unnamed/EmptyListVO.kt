/*
 * Describes an empty-list item, tagged by a type string defaulting to type_empty.
 */
package unnamed

data class EmptyListVO(val type: String = "type_empty")
