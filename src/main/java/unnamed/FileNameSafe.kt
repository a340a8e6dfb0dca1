package unnamed

/** This name with the characters a file name can't hold (path separators, reserved ones) replaced by "_". */
fun String.makeFileNameSafe(): String = replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]"), "_")
