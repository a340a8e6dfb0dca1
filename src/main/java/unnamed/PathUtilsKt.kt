package unnamed

import okio.Buffer
import okio.ByteString
import okio.Path

@JvmField
val slash = ByteString.encodeUtf8("/")

@JvmField
val backslash = ByteString.encodeUtf8("\\")

@JvmField
val slashes = ByteString.encodeUtf8("/\\")

@JvmField
val dot = ByteString.encodeUtf8(".")

@JvmField
val dotDot = ByteString.encodeUtf8("..")

/** Returns the length of the root of this path, or -1 if it has no root. */
fun Path.rootLength(): Int {
    // An empty path has no root.
    if (bytes.size == 0) return -1

    // Root Unix-like system: "/"
    if (bytes[0] == '/'.code.toByte()) {
        return 1
    }

    // Root Windows-like system: \
    if (bytes[0] == '\\'.code.toByte()) {
        // Root Windows-like UNC system: \\server\volume\path.txt
        if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
            // A UNC root runs up to the next backslash after the leading pair, or to the end of
            // the path; for the path \\srv\share this gives 5.
            val index = bytes.indexOf(backslash, 2)
            return if (index == -1) bytes.size else index
        }
        return 1
    }

    // Drive letter, like C:\
    if (bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte()) {
        // C:\x has a root of length 3. C: without a backslash has no root here.
        val driveLetter = bytes[0].toInt().toChar()
        if (driveLetter in 'a'..'z' || driveLetter in 'A'..'Z') {
            return 3
        }
    }

    // No root.
    return -1
}

fun Path.resolve(
    child: Path,
    normalize: Boolean
): Path {
    // If the other path is absolute or has a volume, return the other path.
    if (child.rootLength() != -1 || null != child.j()) {
        return child
    }

    // The separator comes from this path, then from the child, then from the platform default.
    val firstSlashIndex = findSeparator(this)
        ?: findSeparator(child)
        ?: separatorFromString(Path.DIRECTORY_SEPARATOR)

    val result = Buffer()
    result.write(bytes)
    // The separator is added only after a non-empty base, so resolving onto an empty path yields
    // just the child.
    if (result.size > 0L) {
        result.write(firstSlashIndex)
    }
    result.write(child.bytes)
    return result.normalize(normalize)
}

/**
 * When both kinds occur, the forward slash wins.
 */
fun findSeparator(path: Path): ByteString? {
    return when {
        -1 != path.bytes.indexOf(slash) -> slash
        -1 != path.bytes.indexOf(backslash) -> backslash
        else -> null
    }
}


/**
 * Okio Buffer reads and writes move bytes, so this buffer is consumed as it is parsed.
 */
fun Buffer.normalize(omitInitialDotDot: Boolean): Path {
    val result = Buffer()
    var driveLetter: ByteString? = null

    var leadingSeparators = 0

    while (T0(slash) || T0(backslash)) {
        val separator = readByte()
        if (driveLetter == null) {
            // The first leading separator decides which separator joins the output.
            driveLetter = separatorFromByte(separator)
        }
        leadingSeparators++
    }

    // Two or more leading backslashes start a UNC path.
    val windowsUncPath = leadingSeparators >= 2 && driveLetter == backslash

    if (windowsUncPath) {
        result.write(driveLetter!!)
        result.write(driveLetter)
    } else if (leadingSeparators > 0) {
        result.write(driveLetter!!)
    } else {
        // With no leading separator, the first separator found in the path decides, or the
        // platform default if there is none.
        val segmentEnd = y0(slashes)
        if (driveLetter == null) {
            driveLetter = if (segmentEnd == -1L) {
                separatorFromString(Path.DIRECTORY_SEPARATOR)
            } else {
                separatorFromByte(this[segmentEnd])
            }
        }

        // Keep a leading drive letter with its colon as the root.
        if (driveLetter == backslash && size >= 2L && this[1L] == ':'.code.toByte()) {
            val c = this[0L].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                // If this is only a drive letter with colon e.g. "C:", include the 3rd slash
                if (segmentEnd == 2L) {
                    result.write(this, 3L)
                } else {
                    result.write(this, 2L)
                }
            }
        }
    }

    val hasVolume = result.size > 0L

    // This is the full list of segments. It contains all non-separator sequences.
    val segments = mutableListOf<ByteString>()

    while (true) {
        if (exhausted()) {
            break
        }
        val segmentEnd = y0(slashes)
        val segment: ByteString = when {
            segmentEnd == -1L -> {
                // There is no slash. This is the last segment.
                readByteString(size)
            }
            else -> {
                // There's a slash. This is the next segment.
                readByteString(segmentEnd).apply { readByte() } // We don't include the separator byte in the segment.
            }
        }
        when {
            segment == dotDot -> {
                when {
                    hasVolume && segments.isEmpty() -> {
                    } // A '..' at the root stays at the root.
                    // A '..' cancels the previous segment only when omitting and the previous
                    // segment is not '..'; a/b/../c gives a/c, while a relative ../x stays
                    // unchanged.
                    omitInitialDotDot && (hasVolume || segments.isNotEmpty() && segments.last() != dotDot) -> {
                        // Remove the previous segment, but keep the server name of a UNC path.
                        if (!(windowsUncPath && segments.size == 1)) {
                            segments.removeLastOrNull()
                        }
                    }
                    else -> {
                        segments += segment
                    }
                }
            }
            else -> {
                // Add this segment if it's something other than no-op dot.
                if (segment != dot && segment != ByteString.EMPTY) {
                    segments += segment
                }
            }
        }
    }

    for (i in segments.indices) {
        if (i > 0) result.write(driveLetter!!)
        result.write(segments[i])
    }

    // A path that normalizes to nothing, such as a/.., becomes '.'.
    if (result.size == 0L) {
        result.write(dot)
    }

    return Path(result.readByteString(result.size))
}

fun separatorFromByte(byte: Byte): ByteString {
    return when (byte) {
        '/'.code.toByte() -> slash
        '\\'.code.toByte() -> backslash
        else -> throw IllegalArgumentException("not a directory separator: $byte")
    }
}

fun separatorFromString(string: String): ByteString {
    return when {
        string == "/" -> slash
        string == "\\" -> backslash
        else -> throw IllegalArgumentException("not a directory separator: $string")
    }
}
