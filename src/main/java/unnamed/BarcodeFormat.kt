/*
 * Lists the barcode kinds the code tells apart, with UNKNOWN for everything else.
 */
package unnamed

enum class BarcodeFormat {
    AZTEC, QR_CODE, CODE_128, UNKNOWN
}
