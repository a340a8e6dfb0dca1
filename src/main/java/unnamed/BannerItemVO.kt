/*
 * Banner description holding optional colors, texts, button actions, a background image and an
 * event string exposed through HasEvent, plus two mutable display flags.
 */
package unnamed

data class BannerItemVO(
    val background1: Int?,
    val background2: Int?,
    val title: String,
    val subtitle: String?,

    val textColor: Int?,
    val closeColor: Int?,

    val mainButtonText: String?,
    val mainButtonTextColor: Int?,
    val mainButtonColor: Int?,

    val secondaryButtonText: String?,
    val secondaryButtonTextColor: Int?,
    val secondaryButtonColor: Int?,

    val eridText: String?,
    val eridTextColor: Int?,

    val backgroundImage: String?,
    val isBackgroundMultiply: Boolean?,

    val mainButtonAction: String?,
    val secondaryButtonAction: String?,
    val action: String,
    override val event: String?,
) : HasEvent {
    /**
     * These flags sit outside the constructor, so equals, hashCode and copy ignore them, and a
     * copy starts with both false.
     */
    var isShown: Boolean = false
    var isClicked: Boolean = false
}
