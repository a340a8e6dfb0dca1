/*
 * Hosts a Flutter screen rendered as a texture and sets the activity window's soft input mode to
 * SOFT_INPUT_ADJUST_NOTHING while the fragment is resumed or shown again. onResume saves the
 * window's current mode before overriding it, and onPause puts that saved mode back and clears it,
 * so the two must run as a pair in that order.
 */
package unnamed

import android.view.WindowManager
import io.flutter.embedding.android.RenderMode
import ru.syredex.android.flutter.FlutterHostFragment
import ru.syredex.android.flutter.FlutterService

class FlutterSoftInputFragment : FlutterHostFragment() {

    private val transparentBackground = true
    /**
     * Null means no mode is saved, so onPause then leaves the window's mode as it is.
     */
    private var softInputMode: Int? = null

    override val screen: FlutterService.FlutterScreen
        get() = FlutterService.FlutterScreen.Insurance

    override val renderMode: RenderMode
        get() = RenderMode.texture

    override fun isBackEnabled(): Boolean {
        return transparentBackground
    }

    override fun shouldRefreshScreen(): Boolean {
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The override is applied again when the fragment is shown, but no mode is saved here,
            // so the value saved by onResume is still the one onPause restores.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onPause() {
        // The saved mode is restored before super.onPause runs.
        softInputMode?.let { requireActivity().window.setSoftInputMode(it) }
        softInputMode = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The previous mode is restored in onPause
        softInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
