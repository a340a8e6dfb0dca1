package unnamed

import android.webkit.MimeTypeMap

class JarFileFetcher(
    private val data: NamedItem,
    private val options: ExecutionContext,
) : Resolver2 {

    /**
     * A null path becomes empty, fails the separator check and yields null.
     */
    override suspend fun fetch(): Any? {
        // Split the path into the archive path and the entry path.
        val path = data.path ?: ""
        // The first '!' splits the path: "lib.jar!/img/a.png" gives archive "lib.jar" and entry
        // "/img/a.png".
        val separator = path.indexOf('!')
        if (separator == -1) {
            onDependencyPop(data, "Invalid jar:file URI: ")
            return null
        }

        // Open the JAR file as a file system and read the entry from within it.
        val archivePath = FilePath.parse(path.substring(0, separator))
        val resourcePath = FilePath.parse(path.substring(separator + 1, path.length))
        val fileSystem = options.fileSystem
        val imageSource = createFileSource(
            resourcePath,
            openZipFileSystem(archivePath, fileSystem, ZipEntryFilter())
        )

        // Resolve the MIME type from the entry's file extension.
        val mimeType = resourcePath.name.substringAfterLast('.', "")
            .takeIf { it.isNotBlank() }
            ?.lowercase()
            ?.let { KnownMimeTypes.byExtension[it] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

        // Return the result, marked as read from disk.
        return Request2(
            image = imageSource,
            mimeType = mimeType,
            cacheStrategy = CacheLevel.DISK
        )
    }

    class Factory : Resolver2.Factory<NamedItem> {
        override fun create(
            data: NamedItem,
            options: ExecutionContext,
            scopeOptions: ScopeOptions
        ): Resolver2? {
            // Only data whose scheme is exactly "jar:file" gets a fetcher. Any other scheme yields
            // null.
            if (data.scheme != "jar:file") return null
            return JarFileFetcher(data, options)
        }
    }
}
