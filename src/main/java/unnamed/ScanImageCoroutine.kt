/*
 * Reads an image from a URI and scans it for a QR code, returning a failure result when the image
 * cannot be read. With useBitmap it decodes a bitmap and calls the native scanner; otherwise it
 * builds ImageData and uses an ImageScanner from VisionComponents. Reading happens in the caller's
 * context, while each scan runs on the IO dispatcher.
 */
package unnamed

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.IOException
import kotlinx.coroutines.withContext

class ScanImageCoroutine(
    private val dispatchers: ContextualUriSource,
    private val uri: Uri,
    private val useBitmap: Boolean
) {
    @Suppress("BlockingMethodInNonBlockingContext", "DEPRECATION")
    suspend fun scan() = dispatchers.run {
        if (useBitmap) {
            val bitmap = try {
                // Below API 28 the deprecated MediaStore call is used, and from P onward
                // ImageDecoder.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                } else {
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
            } catch (e: Exception) {
                return@run Result.Failure(e)
            }
            withContext(coroutineDispatchers.io()) {
                QrCodeScannerNative.scan(bitmap, dispatchers)
            }
        } else {
            val image = try {
                ImageData.create(context, uri)
            } catch (e: IOException) {
                e.printStackTrace()
                return@run Result.Failure(e)
            }
            val scannerFactory = VisionComponents.getInstance().get(ImageScannerFactory::class.java)
            val scanner = scannerFactory.create(ImageScanner.DEFAULT_OPTIONS)
            withContext(coroutineDispatchers.io()) {
                QrCodeScannerGoogle.scan(image, scanner)
            }
        }
    }
}
