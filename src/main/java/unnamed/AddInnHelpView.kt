package unnamed

import moxy.MvpView

/**
 * The INN help screen: its one action, opening the passport search, is answered by the screen itself
 * (a fragment result to the INN screen); the presenter sends it no commands.
 */
interface AddInnHelpView : MvpView {
    fun onOpenPassportClick()
}
