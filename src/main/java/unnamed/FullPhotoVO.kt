package unnamed

/**
 * Holds one ReceiptLink photo, with data-class equality and copy.
 */
data class FullPhotoVO(
    val photo: ReceiptLink
)
