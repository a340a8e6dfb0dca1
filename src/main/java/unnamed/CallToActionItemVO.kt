/*
 * Holds one call-to-action entry's type, texts, icon url and action, all as strings.
 */
package unnamed

data class CallToActionItemVO(
    val type: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val action: String,
)
