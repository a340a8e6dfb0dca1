/*
 * Passed as a plain callback, it asks the main activity's presenter to open the main screen from
 * presenterScope.
 */
package unnamed

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.main.MainActivity

class PresenterLaunchAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        val presenter = activity.presenter
        presenter.presenterScope.launch {
            presenter.readyToOpenMainScreen()
        }
    }
}
