package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The remove confirmation of an extra service (ExtraServiceRemoveDialogFragment); its args are
 * ExtraServiceDialogArgs.
 */
interface ExtraServiceRemoveDialogContract {
    interface View : MvpView {
        fun showContent(title: String, content: String, cancelButton: String, confirmButton: String)

        /** Sends the answer (none for null) and closes the dialog. */
        fun onConfirmRemoval(result: ExtraServiceRemoveDialogResult?)
    }
}

/** Moxy view state of the remove confirmation: the texts are kept, the answer runs once. */
class RemoveDialogViewState : CommandViewState<ExtraServiceRemoveDialogContract.View>(), ExtraServiceRemoveDialogContract.View {
    override fun showContent(title: String, content: String, cancelButton: String, confirmButton: String) =
        command("showContent", AddToEndSingleStrategy::class.java) { it.showContent(title, content, cancelButton, confirmButton) }

    override fun onConfirmRemoval(result: ExtraServiceRemoveDialogResult?) =
        command("onConfirmRemoval", OneExecutionStateStrategy::class.java) { it.onConfirmRemoval(result) }
}
