package ru.syredex.android.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import io.flutter.embedding.android.RenderMode

/**
 * A screen drawn by Flutter. It opens [screen] through FlutterService under [uniqueId], an id kept
 * across recreation so Flutter's replies find this screen again. Back presses go to Flutter first
 * while [isBackEnabled]; the activity gets them when Flutter does not handle them. The view is
 * the container the Flutter view is drawn in.
 */
abstract class FlutterHostFragment : Fragment() {

    abstract val screen: FlutterService.FlutterScreen

    open val renderMode: RenderMode = RenderMode.surface

    lateinit var uniqueId: String
        private set

    private var opened = false

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            flutterService().goBack({ handled ->
                if (!handled) {
                    // Flutter has nothing to close: the press goes on to the activity.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = isBackEnabled()
                }
            }, false)
        }
    }

    /** Whether back presses go to Flutter before the activity. */
    open fun isBackEnabled(): Boolean = true

    /** Whether the screen is opened again each time the fragment comes back to the front. */
    open fun shouldRefreshScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uniqueId = savedInstanceState?.getString(KEY_UNIQUE_ID) ?: UUID.randomUUID().toString()
        backCallback.isEnabled = isBackEnabled()
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onResume() {
        super.onResume()
        // Registered so Flutter's visibility checks find this screen under its id.
        flutterService().screens[uniqueId] = FlutterService.ScreenRef(screen.route, WeakReference(this))
        if (!opened || shouldRefreshScreen()) {
            opened = true
            viewLifecycleOwner.lifecycleScope.launch { flutterService().openScreen(screen, uniqueId) }
        }
    }

    override fun onDestroy() {
        flutterService().screens.remove(uniqueId)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_UNIQUE_ID, uniqueId)
    }

    private fun flutterService(): FlutterService = App.appComponent.flutterServiceProvider.get()

    private companion object {
        const val KEY_UNIQUE_ID = "flutter_unique_id"
    }
}
