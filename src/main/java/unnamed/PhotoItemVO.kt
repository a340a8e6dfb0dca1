package unnamed

/**
 * One photo of a fine's photo row (FullPhotoVO is the single full-width one); a click opens it.
 */
data class PhotoItemVO(
    val photo: ReceiptLink
)
