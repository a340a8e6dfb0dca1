/*
 * Detects barcodes on a bitmap with ML Kit and turns each one into a ScannedCode holding its raw
 * text, raw bytes and format. invoke first builds the image and a client limited to the formats
 * listed in QrCodeAnalyzer. It then waits for detection on the io dispatcher from scanner, wraps
 * either the codes or the thrown exception in Result2, and closes the client before returning.
 */
package ru.syredex.android.uin.qr

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import unnamed.BarcodeFormat
import unnamed.ContextualUriSource
import unnamed.Result2
import unnamed.ScannedCode

/**
 * Распознаёт QR‑коды на [bitmap] через ML Kit и конвертирует их во
 * внутренние [ScannedCode].
 */
internal class ScanBitmapCoroutine(
    private val bitmap: Bitmap,
    private val scanner: ContextualUriSource,
) {

    /** Возвращает QR‑коды или сведения об ошибке. */
    suspend operator fun invoke(): Result2<List<ScannedCode>> {
        // Rotation 0 means the bitmap is read as already upright.
        val image = InputImage.fromBitmap(bitmap, 0)
        val formats = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                QrCodeAnalyzer.PRIMARY_FORMAT,
                *QrCodeAnalyzer.BARCODE_FORMATS.toIntArray()
            )
            .enableAllPotentialBarcodes()
            .build()
        val client = BarcodeScanning.getClient(formats)
        return withContext(scanner.dispatchers.io()) {
            val result: Result2<List<ScannedCode>> = try {
                val codes = client.process(image).await()
                    .map { qrCode ->
                        val raw = qrCode.rawValue
                        val bytes = qrCode.rawBytes
                        // Only Aztec, Code 128 and QR keep their format; any other detected
                        // format, such as EAN-13, still produces a ScannedCode, marked UNKNOWN.
                        val format = when (qrCode.format) {
                            Barcode.FORMAT_AZTEC -> BarcodeFormat.AZTEC
                            Barcode.FORMAT_CODE_128 -> BarcodeFormat.CODE_128
                            Barcode.FORMAT_QR_CODE -> BarcodeFormat.QR_CODE
                            else -> BarcodeFormat.UNKNOWN
                        }
                        ScannedCode(raw, bytes, format)
                    }
                Result2.Success(codes)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
            // Detection errors are caught into result above, so the client is closed whether
            // detection succeeded or failed.
            client.close()
            result
        }
    }
}
