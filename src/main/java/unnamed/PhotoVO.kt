/*
 * Holds a photo as an optional local file, preview URL and download URL.
 */
package unnamed

import java.io.File

data class PhotoVO(
    val file: File? = null,
    val previewUrl: String? = null,
    val downloadUrl: String? = null,
)
