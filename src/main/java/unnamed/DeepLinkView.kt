package unnamed

import android.content.Intent
import moxy.MvpView

/**
 * View of DeepLinkPresenter. DeepLinkActivity opens the linked screens over the main one;
 * MainActivity, which handles links itself, only finishes its start screen. Each host overrides
 * what it shows; the rest does nothing there.
 */
interface DeepLinkView : MvpView {
    fun startMainScreen(intents: List<Intent>, isInsurances: Boolean) {}

    fun finishScreen() {}

    fun updateHostState(needFinish: Boolean) {}

    fun showSupportDialog(text: String) {}

    fun showError(errorMessage: String) {}
}
