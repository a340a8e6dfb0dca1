/*
 * Turns a local file URI into a disk-sourced request. Factory.create accepts URIs with no scheme
 * or the file scheme and a path, except file URIs whose first segment is android_asset. resolve
 * then parses the file path, builds a source over the context's file system and guesses a MIME
 * type from the extension.
 */
package unnamed

import android.webkit.MimeTypeMap

/**
 * Класс, подгружающий данные из файла асинхронно
 */
internal class FileFetcher(
    private val uri: ImageUri,
    private val options: ExecutionContext,
) : Resolver2 {

    override suspend fun resolve(): Request? {
        val filePath = uri.filePath()
        // A missing file path throws IllegalStateException via error instead of returning null.
        if (filePath == null) {
            error("filePath == null")
        }

        val metadata = UriConstants.parse(filePath)
        val source = SourceBuilder(metadata, options.fileSystem)
        // A name with no dot gives an empty extension and so a null MIME type; "photo.JPG" becomes
        // "jpg", which is looked up in the local cache before the platform map.
        val mimeType = metadata.name.substringAfterLast('.', missingDelimiterValue = "")
            .takeIf { !it.isBlank() }
            ?.lowercase()
            ?.let { extension ->
                MimeTypeCache.mimeTypes[extension]
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }

        return Request(source, mimeType, DataSource.DISK)
    }

    class Factory : Resolver2.Factory<ImageUri> {

        override fun create(data: ImageUri, options: ExecutionContext, scopeOptions: ScopeOptions) : Resolver2? {
            return if ((data.scheme == null || data.scheme == "file") && data.path != null &&
                !(data.scheme == "file" && data.pathSegments().firstOrNull() == "android_asset")) {
                FileFetcher(data, options)
            } else {
                null
            }
        }
    }
}
