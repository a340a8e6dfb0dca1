package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import moxy.MvpAppCompatFragment

/**
 * A Moxy fragment whose view is inflated from the given layout. setupToolbar gets the view once it
 * is created; a screen may take the back press in handleBackPressed (false lets it go on).
 */
abstract class BaseLayoutFragment(@LayoutRes layoutId: Int) : MvpAppCompatFragment(layoutId) {

    open fun handleBackPressed(): Boolean = false

    open fun setupToolbar(view: View) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPressed()) {
                    // Off while the press goes on, so the dispatcher does not come back here.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
    }
}
