package unnamed

import androidx.core.view.WindowInsetsCompat

/** A change of the window insets the main screen hands on to its content. */
sealed class WindowInsetsEvent {
    data class Changed(val insets: WindowInsetsCompat) : WindowInsetsEvent()
}
