package unnamed

import android.content.Intent
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The Moxy view state of DeepLinkView (what moxy-compiler generates as DeepLinkView$$State): each
 * call runs once on the attached view, or on the next one to attach.
 */
class DeepLinkViewState : CommandViewState<DeepLinkView>(), DeepLinkView {
    private val once = OneExecutionStateStrategy::class.java

    override fun startMainScreen(intents: List<Intent>, isInsurances: Boolean) =
        command("startMainScreen", once) { it.startMainScreen(intents, isInsurances) }

    override fun finishScreen() = command("finishScreen", once) { it.finishScreen() }

    override fun updateHostState(needFinish: Boolean) = command("updateHostState", once) { it.updateHostState(needFinish) }

    override fun showSupportDialog(text: String) = command("showSupportDialog", once) { it.showSupportDialog(text) }

    override fun showError(errorMessage: String) = command("showError", once) { it.showError(errorMessage) }
}
