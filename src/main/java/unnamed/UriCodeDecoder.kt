/*
 * Turns a content URI into pixels and then into a ScanData: loadBitmap tries it as an image,
 * renderPdfPage tries it as a PDF only when fromFile is set, and decodeBitmap runs ZXing on the
 * result. Each helper reports failure as null, which decodeCode folds into one empty result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.google.zxing.BarcodeFormat as ZxingFormat

/**
 * Decodes the payment code (QR, Aztec or Code 128) in a picked image, or on the first page of a
 * picked PDF file, off the main thread. Nothing decodable gives a ScanData without text or bytes.
 */
suspend fun decodeCode(context: Context, uri: Uri, fromFile: Boolean, dispatcher: CoroutineDispatcher): ScanData =
    withContext(dispatcher) {
        // BitmapFactory returns null for data it cannot read, so a PDF reaches the renderer only
        // through that null.
        val bitmap = loadBitmap(context, uri) ?: if (fromFile) renderPdfPage(context, uri) else null
        bitmap?.let { decodeBitmap(it) } ?: ScanData(null, null, BarcodeFormat.UNKNOWN)
    }

/**
 * The use block closes the stream once decoding is done.
 */
private fun loadBitmap(context: Context, uri: Uri): Bitmap? =
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

private fun renderPdfPage(context: Context, uri: Uri): Bitmap? =
    context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
        try {
            PdfRenderer(descriptor).use { renderer ->
                if (renderer.pageCount == 0) return@use null
                // The nested use blocks close the page before the renderer, since inner blocks
                // unwind first.
                renderer.openPage(0).use { page ->
                    // Twice the page size, on white, so small codes keep enough pixels to decode.
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        } catch (e: java.io.IOException) {
            // Not a PDF either.
            null
        }
    }

private fun decodeBitmap(bitmap: Bitmap): ScanData? {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    // HybridBinarizer turns the ARGB pixels into black and white by local thresholds, which copes
    // with uneven lighting.
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
    val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(ZxingFormat.QR_CODE, ZxingFormat.AZTEC, ZxingFormat.CODE_128),
        DecodeHintType.TRY_HARDER to true
    )
    val result = try {
        MultiFormatReader().decode(image, hints)
    } catch (e: NotFoundException) {
        // ZXing reports a missing code by throwing, and the null return lets decodeCode build the
        // empty result.
        return null
    }
    // Maps ZXing's enum to the app's own, and any other ZXing format becomes UNKNOWN.
    val format = when (result.barcodeFormat) {
        ZxingFormat.QR_CODE -> BarcodeFormat.QR_CODE
        ZxingFormat.AZTEC -> BarcodeFormat.AZTEC
        ZxingFormat.CODE_128 -> BarcodeFormat.CODE_128
        else -> BarcodeFormat.UNKNOWN
    }
    return ScanData(result.text, result.rawBytes, format)
}
