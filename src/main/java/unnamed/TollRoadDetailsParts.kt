package unnamed

import android.os.Bundle
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.roads.details.TollRoadDetailsPresenter
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase

/*
 * The rows and helpers the toll road details screen (TollRoadDetailsPresenter) builds its list
 * from, written from its calls.
 */

/** The presenter's forms of the opening-extras helpers (NotificationHelpers) and of money. */
object CommonExtensions {
    fun formatMoney(amount: Long, formatter: Any?, trim: Boolean): String = AppUtils.formatMoney(amount, formatter, trim)

    fun handleNotificationExtras(extras: Bundle?, model: NotificationModel, notifier: PushNotifier, extra: Any?) =
        extras.handleNotificationIntent(model, notifier, extra)

    fun applySourceFromBundle(extras: Bundle?, tracker: EventTracker) = trackSource(extras, tracker)
}

/** A gap of the header's status block, of the dimension dimenRes. */
data class InfoSpaceVO(val dimenRes: Int)

/** The loading row under the header. */
object LoadingVO

/** A section title with its icon; incorrectDataType lets the user report the section's data. */
data class TitleVO(
    val iconRes: Int,
    val textRes: Int,
    val incorrectDataType: IncorrectDataDialog.ItemType? = null,
)

/** The pay button row (style: its variant). */
data class PaymentButtonVO(val style: Int)

/** A road as loaded, or why it could not be. */
sealed class LoadResult<out T> {
    data class Success<out T>(val data: T) : LoadResult<T>()
    data class Failure(val exception: Throwable) : LoadResult<Nothing>()
}

/** After a move to paid (its result), the road is loaded again from the backend. */
class MoveToPaidResultHandler(private val presenter: TollRoadDetailsPresenter) : (ResultContext, Bundle) -> Unit {
    override fun invoke(source: ResultContext, result: Bundle) =
        presenter.loadData(presenter.state.id, GetTollRoadByIdUseCase.Source.NETWORK)
}

/** Hands a result on to listener. */
class ResultListenerAdapter(private val listener: (ResultContext, Bundle) -> Unit) : (ResultContext, Bundle) -> Unit {
    override fun invoke(source: ResultContext, result: Bundle) = listener(source, result)
}

/** The presenter's lazy values (their reads stand nowhere): each gives the presenter. */
class PresenterLazyInitializer(val arity: Int, private val presenter: Any) : () -> Any {
    override fun invoke(): Any = presenter
}

/** The presenter's PresenterValueInitializer (a name the taxes part also declares). */
class TollRoadValueInitializer(val arity: Int, private val presenter: Any) : () -> Any {
    override fun invoke(): Any = presenter
}

/** The toll road details screen's presenter, from the object graph. */
fun AppComponent2.tollRoadDetailsPresenter(): TollRoadDetailsPresenter {
    val api = apiProvider.get()
    val dispatchers = dispatchersProvider.get()
    return TollRoadDetailsPresenter(
        app, notifierProvider.get(), createNotificationHelper(),
        GetPaymentInfoWithSbpBanksUseCase(app, GetPaymentInfoUseCase(api), SbpBanksLoader(api, dispatchers, jsonConverterProvider.get(), preferencesProvider.get())),
        TollRoadsAnalytics(eventTrackerProvider.get(), resourceFormatterProvider.get()), eventTrackerProvider.get(),
        FineInfoRowBuilder(app), navigatorProvider.get(), resourceProviderProvider.get(), preferencesProvider.get(),
        GetTollRoadByIdUseCase(api), dispatchers,
    )
}
