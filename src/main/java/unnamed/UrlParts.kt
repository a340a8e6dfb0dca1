/*
 * Builds, splits and parses URI-like strings into NamedItem values holding the uri, separator,
 * scheme, authority and path. parseUri rewrites the platform separator to '/', scans once for
 * scheme, authority, path, query and fragment, then percent-decodes each piece with percentDecode
 * through one shared buffer. splitPath and joinPath work on a NamedItem's stored path and drop
 * empty segments.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object UrlParts {
    /**
     * Gives 'file:' plus the path, with no '//' and a null authority; a null path gives just
     * 'file:'.
     */
    fun fileUriOf(path: String?): NamedItem {
        val separator = UriConstants.separator
        val uri = buildString {
            append("file").append(':')
            if (path != null) append(path)
        }
        return NamedItem(uri, separator, "file", null, path)
    }

    fun joinPath(uri: NamedItem): String? {
        val paths = splitPath(uri)
        val slash = uri.separator
        // Null when the path has no non-empty segments; otherwise segments are joined by the
        // item's separator, keeping one leading separator. Example with '/': '/a//b/' gives
        // '/a/b'.
        if (paths.isEmpty()) return null
        val result = StringBuilder()
        // Cannot be null here, because splitPath only returns segments when a path exists.
        val queryIdx = uri.path!!
        if (queryIdx.startsWith(slash)) {
            result.append(slash)
        }
        return paths.joinToString(separator = slash, prefix = result)
    }

    fun splitPath(uri: NamedItem): List<String> {
        val path = uri.path ?: return emptyList()
        val parts = mutableListOf<String>()
        var start = 0
        // Starting at -1 makes the first segment begin at 0; the loop ends once end reaches the
        // length. Example: 'a//b/' yields [a, b].
        var end = -1
        while (end < path.length) {
            start = end + 1
            end = path.indexOf('/', start)
            if (end == -1) end = path.length
            val segment = path.substring(start, end)
            if (segment.isNotEmpty()) parts += segment
        }
        return parts
    }

    fun percentDecode(input: String, buffer: ByteArray): String {
        var inputIdx = 0
        var outputIdx = 0
        val len = input.length
        // A non-ASCII character takes up to three UTF-8 bytes per UTF-16 unit.
        val out = if (input.any { it.code >= 0x80 }) ByteArray(len * 3) else buffer
        // Only positions below len-2 leave room for two hex digits, so a '%' among the last two
        // characters is copied literally.
        val safeLimit = max(0, len - 2)
        while (true) {
            if (inputIdx >= safeLimit) {
                // Nothing was decoded so far: the input is returned unchanged
                if (out === buffer && outputIdx == inputIdx) return input
                if (inputIdx >= len) return out.decodeToString(0, outputIdx)
            } else if (input[inputIdx] == '%') {
                try {
                    // Example: '%41b' turns '41' into byte 0x41, copies 'b' and returns 'Ab';
                    // '%zz' fails parsing and is copied unchanged.
                    val encodedByte = input.substring(inputIdx + 1, inputIdx + 3).toInt(16)
                    out[outputIdx++] = encodedByte.toByte()
                    inputIdx += 3  // skip the %xx
                    continue
                } catch (e: NumberFormatException) {
                    // fallback to copying as-is
                }
            }
            // A surrogate pair is encoded together so UTF-8 gets one four-byte sequence instead of
            // replacement bytes for each half.
            val step = if (input[inputIdx].isHighSurrogate() && inputIdx + 1 < len) 2 else 1
            val bytes = input.substring(inputIdx, inputIdx + step).encodeToByteArray()
            bytes.copyInto(out, outputIdx)
            outputIdx += bytes.size
            inputIdx += step
        }
    }

    fun parseUri(uri: String): NamedItem {
        val slash = UriConstants.separator
        // Platform separators are replaced by '/' before parsing
        val u: String = if (slash != "/") uri.replace(slash, "/") else uri

        var leading = 1
        var fragmentStart = -1
        var pathStart = -1
        var queryStart = -1
        var authStart = -1
        var schemeEnd = -1

        // Linear scan for the scheme, the optional "//" authority, the path, '?' and '#'
        var i = 0
        while (i < u.length) {
            when (u[i]) {
                '#' -> if (fragmentStart == -1) {
                    fragmentStart = i + 1
                }

                '/' -> if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // Without an authority the path starts at index 0, so 'a/b' keeps its full
                    // text as the path.
                    pathStart = if (authStart == -1) 0 else i
                    leading = 0
                }

                ':' -> if (leading != 0 && queryStart == -1 && fragmentStart == -1) {
                    if (i + 2 < u.length && u[i + 1] == '/' && u[i + 2] == '/') {
                        authStart = i + 3
                        leading = 0
                        schemeEnd = i
                        i += 2 // skip //
                    } else if (u == uri) {
                        pathStart = i + 1
                        schemeEnd = i
                        i = pathStart
                        authStart = i
                    }
                }

                '?' -> if (queryStart == -1 && fragmentStart == -1) {
                    queryStart = i + 1
                }
            }
            i++
        }

        // queryEnd stops at '#' and pathEnd at '?', so the path never runs into the query or
        // fragment.
        val queryEnd = min(if (fragmentStart == -1) Int.MAX_VALUE else fragmentStart - 1, u.length)
        val pathEnd = min(if (queryStart == -1) Int.MAX_VALUE else queryStart - 1, queryEnd)

        val schemeVal: String?
        val authorityVal: String?
        if (authStart != -1) {
            schemeVal = u.substring(0, schemeEnd)
            authorityVal = u.substring(authStart, min(if (pathStart != -1) pathStart else Int.MAX_VALUE, pathEnd))
        } else {
            authorityVal = null
            schemeVal = null
        }
        val pathVal: String? = if (pathStart != -1) u.substring(pathStart, pathEnd) else null
        val queryVal: String? = if (queryStart != -1) u.substring(queryStart, queryEnd) else null
        val fragmentVal: String? = if (fragmentStart != -1) u.substring(fragmentStart, u.length) else null

        val maxLen = maxOf(
            schemeVal?.length ?: 0,
            authorityVal?.length ?: 0,
            pathVal?.length ?: 0,
            queryVal?.length ?: 0,
            fragmentVal?.length ?: 0
        )
        // Without any %xx decode, percentDecode returns before writing past len-2 bytes, and with
        // one its ASCII output is at most len-2 bytes, so the longest component fits.
        val buf = ByteArray(max(0, maxLen - 2))
        val scheme = schemeVal?.let { percentDecode(it, buf) }
        val authority = authorityVal?.let { percentDecode(it, buf) }
        val path = pathVal?.let { percentDecode(it, buf) }
        // Query and fragment are decoded but not kept
        queryVal?.let { percentDecode(it, buf) }
        fragmentVal?.let { percentDecode(it, buf) }

        return NamedItem(
            uri = u,
            separator = slash,
            scheme = scheme,
            authority = authority,
            path = path
        )
    }
}
