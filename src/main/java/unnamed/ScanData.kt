package unnamed

/**
 * One code the scanner read: its text, or its raw bytes when the scanner gave no text.
 */
class ScanData(
    val text: String?,
    val bytes: ByteArray?,
    val codeType: BarcodeFormat,
)
