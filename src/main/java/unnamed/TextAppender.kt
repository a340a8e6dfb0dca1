package unnamed

internal object TextAppender {
    @JvmStatic
    fun StringBuilder.appendTo(obj: Any?, transform: ((Any?) -> CharSequence)?) {
        when {
            transform != null -> append(transform(obj))
            // A null obj goes through the CharSequence overload, which appends "null".
            obj == null || obj is CharSequence -> append(obj as CharSequence?)
            obj is Char -> append(obj)
            else -> append(obj.toString())
        }
    }
}
