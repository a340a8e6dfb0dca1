/*
 * Runs the card screen in one of two modes, chosen by "argument_id" in arguments. With no id, it
 * sets up an empty form for adding a card. With an id, it loads the card from repository, shows it
 * and starts banner loading. Field values from the view arrive through onAcceptClick and
 * onDataChanged, and the accept helpers write the result back to currentDc, whose presence picks
 * edit or add. Promo results come in through setIds.
 */
package ru.syredex.android.profile.transport.dc

import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.profile.entities.Dc
import unnamed.AcceptDcUseCase
import unnamed.Analytics
import unnamed.DateFormatter
import unnamed.DcRepository
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.ProfileView
import unnamed.PromoItem
import unnamed.Result2
import unnamed.SaveDcUseCase
import unnamed.errorToBundle
import moxy.presenterScope

@InjectViewState
class ProfileDcPresenter(
    dispatcherProvider: DispatcherProvider,
    private val repository: DcRepository,
    val acceptDcUseCase: AcceptDcUseCase,
    val saveDcUseCase: SaveDcUseCase,
    val router: Analytics
) : BaseCoroutinePresenter<ProfileView>(dispatcherProvider), DeviceTagStore {

    /**
     * Set only after a load or a successful accept; while it is null, accepting adds a new card
     * and edits do not change the button.
     */
    var currentDc: Dc? = null
    private val promoIds = listOf(10124)
    lateinit var promoBannersProducer: PromoDataPresenter
    /**
     * getIds hands out the one promo id this screen uses, the same 10124 that setIds filters on.
     */
    override fun getIds(): List<Int> = promoIds

    companion object {

        /**
         * Used by both accept helpers and by the load path. It always hides loading before showing
         * the error, so a failure never leaves the dialog open.
         */
        fun handleError(presenter: ProfileDcPresenter, e: Exception) {
            e.printStackTrace()
            with(presenter) {
                viewState.hideLoading()
                viewState.showErrorDialog(e.errorToBundle())
            }
        }
    }

    lateinit var arguments: Bundle

    /**
     * The other DeviceTagStore members answer false to any input.
     */
    override fun contains(deeplink: String): Boolean = false

    override fun isEnabled(url: String): Boolean = false

    override fun remove(action: String): Boolean = false

    override fun isRegistered(event: String): Boolean = false

    override fun onFirstViewAttach() {
        // A missing "argument_id" reads as -1, which selects add mode and skips the load.
        val id = arguments.getLong("argument_id", -1)
        if (id == -1L) {
            viewState.setTitle(2131953398)
            viewState.setAcceptButtonText(2131953393)
        } else {
            presenterScope.launch {
                viewState.showLoading()
                when (val result = repository.getDcById(id)) {
                    is Result2.Success -> {
                        viewState.hideLoading()
                        // currentDc keeps the formatted date, so onDataChanged compares the field
                        // text with the same form that showDc put on screen.
                        val dc = result.data.copy(
                            issueDate = DateFormatter.formatDate(result.data.issueDate)
                        )
                        currentDc = dc
                        viewState.showDc(dc)
                        // При просмотре существующего ДК кнопка скрыта
                        viewState.setAcceptButtonVisible(false)
                        viewState.setTitle(2131953399)
                        viewState.setAcceptButtonText(2131953394)
                        promoBannersProducer.loadBanners()
                    }
                    is Result2.Failure -> handleError(this@ProfileDcPresenter, (result.error as Exception))
                }
            }
        }
    }

    override fun setIds(list: ArrayList<*>) {
        // Each element is cast to PromoItem. If no item has id 10124, an empty list is sent, and
        // the fragment then hides the banners.
        viewState.showPromos((list.find { (it as PromoItem).id == 10124 } as PromoItem?)?.items ?: emptyList())
    }

    /**
     * Edits the loaded card, or adds a card to the transport of "argument_transport_id" when none
     * was loaded.
     */
    fun onAcceptClick(data: DcData) {
        // The card is captured at click time, so the mode is fixed before the coroutine starts.
        val dc = currentDc
        presenterScope.launch {
            if (dc != null) {
                AcceptDcSubmitCoroutine(this@ProfileDcPresenter, dc, data)
            } else {
                // With no "argument_transport_id" in the Bundle, getLong yields 0.
                AcceptDcSaveCoroutine(this@ProfileDcPresenter, arguments.getLong("argument_transport_id"), data)
            }
        }
    }

    /**
     * The accept button comes back once the fields differ from the loaded card.
     */
    fun onDataChanged(data: DcData) {
        // In add mode there is no card to compare against, so button visibility is left as it is.
        val dc = currentDc ?: return
        // For example, a loaded card "123" on "01.02.2020" with the field changed to "124" makes
        // the button visible; typing "123" back hides it again.
        viewState.setAcceptButtonVisible(data.number != dc.number || data.issueDate != dc.issueDate)
    }

    data class DcData(
        val number: String,
        val issueDate: String
    )
}
