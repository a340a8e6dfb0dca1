/*
 * Handles a click according to mode. With mode 0 it reads the action and click event from the
 * PayPolicyDialog arguments, tracks the event when both exist, then closes the view and opens the
 * action as a URL. Any other mode just dismisses a SimpleBottomSheetDialog.
 */
package unnamed

import android.view.View

class PolicyClickListener(
    private val dialog: BaseBottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode decides which cast runs, so the mode must match the dialog type passed in or the
        // cast throws.
        when (mode) {
            0 -> {
                val presenter = (dialog as PayPolicyDialog).presenter
                val action = presenter.arguments.getString("argument_action")
                val clickEvent = presenter.arguments.getString("argument_click_event")

                if (clickEvent != null && action != null) {
                    presenter.interactor.trackNamedEvent(clickEvent, mapOf("url" to action))
                }

                if (action != null) {
                    presenter.viewState.close()
                    presenter.resourceProvider
                        .router()
                        .openUrl(action)
                }
            }
            else -> (dialog as SimpleBottomSheetDialog).dismiss()
        }
    }
}
