/*
 * Splits a file's path into a root File and a list of Files, one for each name after the root,
 * using the platform separator. The root is a UNC server and share, a drive prefix ending in a
 * colon, a single leading separator, or empty for a relative path.
 */
package unnamed

import java.io.File

class PathSplitter() {

    constructor(marker: Int) : this()

    companion object {

        @JvmStatic
        fun splitPath(file: File): PathComponents {
            val dirSeparator = File.separatorChar
            val oddPath = file.path
            val maxLength = oddPath.length
            var startAt = oddPath.indexOf(dirSeparator, 0)
            // Length of the root part: UNC share, drive prefix or leading separator
            startAt = if (startAt == 0) {
                if (maxLength > 1 && oddPath[1] == dirSeparator) {
                    val i: Int = oddPath.indexOf(dirSeparator, startIndex = 2)
                    if (i >= 0) {
                        val j: Int = oddPath.indexOf(dirSeparator, startIndex = i + 1)
                        if (j >= 0) {
                            // With separator '\', "\\server\share\dir" gives i=8 and j=14, so the
                            // root is "\\server\share\" and the rest is "dir".
                            j + 1
                        } else {
                            maxLength
                        }
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else if (startAt > 0 && oddPath[startAt - 1] == ':') {
                // "C:\dir" has its separator at 2, so the root is "C:\".
                startAt + 1
            } else if (startAt == -1 && oddPath.endsWith(':')) {
                // A bare "C:" has no separator, so the whole path is the root and no names follow.
                maxLength
            } else {
                0
            }
            val path = oddPath.substring(0, startAt)
            val restPath = oddPath.substring(startIndex = startAt)
            if (restPath.isEmpty()) {
                return PathComponents(File(path), emptyList())
            } else {
                // A trailing separator, as in "a\b\", yields a last empty-named File.
                return PathComponents(
                    File(path),
                    restPath.split(dirSeparator).map { File(it) })
            }
        }
    }
}
