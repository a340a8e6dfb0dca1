/*
 * Declares the backup transfer screen's message and QR image commands. The view state tags each
 * command, so a reattached view gets only the latest message and the latest image.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/** The transfer-from-backup screen (TransferUserFromBackupFragment): its message and picture. */
interface TransferUserFromBackupView : MvpView {
    fun showMessage(message: String)
    fun showQrImage(image: String)
}

class TransferUserFromBackupViewState : CommandViewState<TransferUserFromBackupView>(), TransferUserFromBackupView {
    override fun showMessage(message: String) = command("message", AddToEndSingleTagStrategy::class.java) { it.showMessage(message) }
    override fun showQrImage(image: String) = command("image", AddToEndSingleTagStrategy::class.java) { it.showQrImage(image) }
}
