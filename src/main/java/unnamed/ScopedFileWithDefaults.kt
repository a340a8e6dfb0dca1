/*
 * Adds no behavior; it passes all five constructor arguments unchanged to FileOperationException.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.DefaultConstructorMarker

class ScopedFileWithDefaults(
    request: File?,
    file: File?,
    string: String?,
    int: Int,
    marker: DefaultConstructorMarker?
) : FileOperationException(request, file, string, int, marker)
