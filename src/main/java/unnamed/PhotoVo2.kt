package unnamed

/**
 * A wrapper around a [ReceiptLink] photo.
 *
 * @param photo the wrapped photo
 */
data class PhotoVO(
    val photo: ReceiptLink
)
