package unnamed

internal object TextAppender {
    @JvmStatic
    fun StringBuilder.appendTo(element: Any?, transform: ((Any?) -> CharSequence)?) {
        when {
            transform != null -> append(transform(element))
            // A null element goes through the CharSequence overload, which appends "null".
            element == null || element is CharSequence -> append(element as CharSequence?)
            element is Char -> append(element)
            else -> append(element.toString())
        }
    }
}
