/*
 * Holds a tax screen, state, title and timestamp; nested parsers map stored strings back to enum
 * entries.
 */
package unnamed

class CategoryState(
    val category: Taxes.Screen = Taxes.Screen.TAX_LIST,
    val state: Taxes.State = Taxes.State.EMPTY,
    val title: String = "",
    val updatedAt: Long = 0L,
) {
    /**
     * An unmatched string yields TAX_LIST here and EMPTY in StateParser.
     */
    object CategoryParser {
        @JvmStatic
        fun parseCategory(value: String): Taxes.Screen =
            Taxes.Screen.entries.firstOrNull { it.value == value } ?: Taxes.Screen.TAX_LIST
    }

    object StateParser {
        @JvmStatic
        fun parseState(value: String): Taxes.State =
            Taxes.State.entries.firstOrNull { it.value == value } ?: Taxes.State.EMPTY
    }
}
