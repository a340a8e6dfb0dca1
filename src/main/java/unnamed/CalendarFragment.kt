/*
 * Screen fragment that inflates a fixed layout and obtains a CalendarPresenter through Moxy, keyed
 * by the presenter's class name.
 */
package unnamed

import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.calendar.screen.calendar.CalendarPresenter

internal class CalendarFragment : BaseFragment(2131558518), MvpView {

    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        CalendarPresenter::class.java.name + ".presenter",
        PresenterProvider(0),
    )
}
