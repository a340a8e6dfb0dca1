package unnamed

import androidx.annotation.StringRes
import kotlin.reflect.KSuspendFunction0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.taxes.list.TaxesListContract
import ru.syredex.android.taxes.list.TaxesListPresenter
import ru.syredex.android.taxes.list.refreshTaxesList
import ru.syredex.android.taxes.pager.TaxesPagerPresenter

/*
 * What the taxes list (TaxesListPresenter, TaxesListRefreshJob, unnamed.TaxesListFragment) reads and
 * builds its rows from.
 */

/** The documents the pager's pages stand for (the stored tax documents). */
typealias TaxesPagersStore = TaxStorage

/** The rows last built for the list. */
typealias IdListDeferred = List<Any?>

/** A row that reports its id when shown. */
interface AnalyticsTaggedVo {
    val analyticsId: String?
}

/** A row that belongs to one of the list's sections. */
interface SectionItemVo

/** The block of rows a section of the given type adds to the list. */
class TaxesSection(val type: Int, val items: List<Any>)

/** A group's title row (with a subtitle under the title when given). */
data class TaxesHeaderVo(val title: String, val subtitle: String?, val textSize: Int = 22)

/** The top of the united taxes block: its state line, coloured, with its icon. */
data class TaxesUnitedTopPart(val subtitle: String?, val status: String, val statusIconColor: Int, val statusIcon: Int)

/** Nothing to pay for the document. */
object EmptyTaxesVo

/** The end of a group of taxes. */
object GroupEndVo

data class InfoTextVo(@StringRes val text: Int)

data class NoticeItemVo(val text: String)

/** A context offer shown above the taxes. */
data class ContextOfferVo(
    val id: Long, val title: String?, val titleColor: Int?, val description: String?, val descriptionColor: Int?,
    val imageUrl: String?, val type: String?, val buttonText: String?, val buttonColor: Int?, val buttonTextColor: Int?,
    val link: String?,
)

/** Newest year first. */
class YearComparator : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = b.compareTo(a)
}

object CommonUtils {
    /** The items with separator between each two of them. */
    @JvmStatic
    fun interleave(separator: Any, items: List<Any>): List<Any> = withDividers(separator, items)

    @JvmStatic
    fun paymentMethodName(method: PaymentMethod): String = method.value

    @StringRes
    @JvmStatic
    fun paymentMethodTitleRes(method: PaymentMethod): Int = when (method) {
        PaymentMethod.CARD -> R.string.event_card_click
        PaymentMethod.SBP -> R.string.event_sbp_click
    }
}

/** The amount in kopecks as rubles (AppUtils' money format); style is the caller's kind of amount. */
fun formatAmount(amount: Long, style: Int): String = AppUtils.formatAmount(amount / 100.0, null)

/** The taxes stored for the document (all documents' taxes when none is given). */
suspend fun TaxStorage.getTaxes(document: PersonalDocument? = null): List<Tax> {
    val dao = database.getRoadDao()
    val type = document?.let { taxDocumentType(it) } ?: return dao.getAll().map { it.toTax() }
    return dao.getByNameAndType(type.value, document.number).map { it.toTax() }
}

/** The united taxes stored for the document (all of them when none is given). */
suspend fun TaxStorage.getUnitedTaxes(document: PersonalDocument? = null): List<TaxUnited> {
    val all = database.getOsagoDao().getAll().map { it.toTaxUnited() }
    return if (document == null) all else all.filter { it.document.number == document.number }
}

fun taxDocumentType(document: PersonalDocument): Tax.Document.Type? = when (document) {
    is Inn -> Tax.Document.Type.INN
    is Passport -> Tax.Document.Type.PASSPORT
    is Snils -> Tax.Document.Type.SNILS
    else -> null
}

/** The first load of the list, once the view is attached. */
class FirstAttachBlock(private val presenter: TaxesListPresenter, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadTaxes(false)
    }
}

/** Loads the list; forced, the taxes are synced with the backend first (the stored ones show meanwhile). */
class TaxesLoadBlock(private val presenter: TaxesListPresenter, private val force: Boolean, unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (force) presenter.taxesInteractor.refreshCache(true)
        scope.refreshTaxesList(presenter, force)
    }
}

/** The banners the promo presenter found for the list. */
class PromoDataBlock(private val presenter: TaxesListPresenter, private val list: ArrayList<Any>, unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.updateBanners(list)
}

/** Reports the popup shown (its show event). */
class PopupLaunchBlock(unused: Any?, private val popup: DocPopupEntity, private val presenter: TaxesListPresenter) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popup.eventOnShow?.let { presenter.eventTracker.trackEventByName(it) }
    }
}

/** The popup as the view shows it. */
class DocPopupBlock(unused: Any?, private val popup: DocPopupEntity, private val presenter: TaxesListPresenter) :
    suspend (CoroutineScope) -> ru.syredex.android.main.popup.v2.item.core.DocPopup {
    override suspend fun invoke(scope: CoroutineScope) = popup.toDocPopup(App.appComponent.jsonConverterProvider.get())
}

/** The list's screen config (its pay button), read from the remote config. */
class ScreenConfigInitializer(kind: Int, presenter: TaxesListPresenter) : () -> KSuspendFunction0<TaxesListContract.TaxListScreenConfig?> {
    override fun invoke(): KSuspendFunction0<TaxesListContract.TaxListScreenConfig?> {
        val component = App.appComponent
        return GrowthBookScreenConfigExtractor(
            ScreenId.SCREEN_ID_TAX_LIST, component.dispatchersProvider.get(), component.databaseProvider.get().getTaxesUnitedDao(),
            component.jsonConverterProvider.get(), TaxesListContract.TaxListScreenConfig::class.java, component.errorReporterProvider.get(), null
        )::getScreenConfig
    }
}

/** Promo banners belong to the all-taxes page, or to a page that enables them. */
class PromoFlagInitializer(kind: Int, private val presenter: TaxesListPresenter) : () -> Boolean {
    override fun invoke() = presenter.selectedDocument is TaxesPagerPresenter.AllDocuments || presenter.bannersEnabled
}

/** The offers stored for the taxes screens, shown when nothing is left to pay. */
suspend fun subscribeToContextOffer(presenter: TaxesListPresenter) =
    presenter.showContextOffers(presenter.offersInteractor.readOffers("pref_taxes_context_offers"))

/** The document's popup. */
suspend fun subscribeVisibleDocument(presenter: TaxesListPresenter) = presenter.loadDocPopup()

/**
 * A change of the stored taxes (a payment) or a sync's end (it writes the united taxes after the taxes) that the list
 * does not show yet loads the list again.
 */
suspend fun subscribeTaxesList(presenter: TaxesListPresenter) =
    merge(presenter.taxStorage.database.getRoadDao().observeCount(), presenter.taxesInteractor.refresh(TaxSyncModel.RefreshMode.NO_REFRESH)).collect {
        val doc = presenter.selectedDocument?.takeUnless { doc -> doc.number.isBlank() }
        val united = presenter.taxStorage.getUnitedTaxes(doc).sortedBy { it.id }
        if (presenter.taxStorage.getTaxes(doc) != presenter.allTaxes || united != presenter.unitedTaxes) presenter.presenterScope.refreshTaxesList(presenter, false)
    }

/** Reports the list shown (empty or not) with the document's kind. */
fun trackScreen(presenter: TaxesListPresenter, isEmpty: Boolean) {
    presenter.eventTracker.trackEvent(R.string.event_taxes_list_screen, mapOf("empty" to isEmpty))
}

/** The subtitle of the not-paid group: the name the user gave the document, if any. */
class ItemsFactoryInitializer(kind: Int, private val presenter: TaxesListPresenter) : () -> String? {
    override fun invoke(): String? = presenter.selectedDocument?.displayName
}

/** The resolver the promo blocks are read with, held until first asked for. */
class BannerTypeInitializer(private val resolver: FeatureToggles) : () -> FeatureToggles {
    override fun invoke() = resolver
}

class PromoBlockInitializer(private val resolver: FeatureToggles) : () -> FeatureToggles {
    override fun invoke() = resolver
}

/** Holds what the home-screen widget of the taxes is refreshed with. */
class TaxesWidgetHelper(val appUtils: AppUtils, val widgetSyncModel: WidgetSyncModel)

/** The date (as the backend writes it) in milliseconds; 0 when it can't be read. */
fun DateUtils.toMillis(date: String): Long = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd.MM.yyyy").firstNotNullOfOrNull {
    runCatching { java.text.SimpleDateFormat(it, java.util.Locale.US).parse(date)?.time }.getOrNull()
} ?: 0L
