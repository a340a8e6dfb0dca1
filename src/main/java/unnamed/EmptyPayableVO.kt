/*
 * Value object whose only field is a type tag, "type_empty" by default.
 */
package unnamed

data class EmptyPayableVO(val type: String = "type_empty")
