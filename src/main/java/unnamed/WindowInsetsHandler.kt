package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat

/** Dispatches window insets changes to the activity's content view (found when they arrive). */
class WindowInsetsHandler(
    private val activity: Activity,
    private val contentView: () -> View?,
) {
    fun handleWindowInsets(event: WindowInsetsEvent.Changed) {
        val view = contentView() ?: return
        ViewCompat.dispatchApplyWindowInsets(view, event.insets)
    }
}
