package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.common.network.response.TaxFeedbackContentResponse

/**
 * The tax feedback form: its content, the progress of loading or sending, and the outcome.
 */
interface TaxFeedbackView : MvpView {
    /** isBlocking: a send is running and the form may not be closed. */
    @AddToEndSingle
    fun setLoadingState(isLoading: Boolean, isBlocking: Boolean)

    @AddToEndSingle
    fun setContent(content: TaxFeedbackContentResponse.Form)

    @AddToEndSingle
    fun showSendSuccess()

    /** A null message shows the generic error text. */
    @AddToEndSingle
    fun showSendError(message: String?)

    @OneExecution
    fun exit()
}
