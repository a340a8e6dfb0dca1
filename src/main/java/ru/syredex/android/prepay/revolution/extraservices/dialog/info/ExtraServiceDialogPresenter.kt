/*
 * Presents one extra service from dialogState: on first attach it builds OptionVo rows, sends
 * texts, tags, status and options to the view, and keeps a loading flag in step with repository.
 * serviceInfo and the selected option decide the action button text through updateTitle. Answers
 * from the remove-confirmation dialog arrive through the registry held in logger, and a refusal
 * clears serviceInfo, rewrites the button and opens a quiz dialog.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.info

import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.appsflyer.internal.q
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment.usecase.ServiceInfo
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.BackendApi
import unnamed.DefaultArgsHolder
import unnamed.DispatcherProvider
import unnamed.ExtraServiceRemoveDialogResult
import unnamed.Analytics
import unnamed.OptionVo
import unnamed.PreferenceStore
import unnamed.ProductTagsView
import unnamed.QuizDialogArgs
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ServiceArgs
import unnamed.ReviewListenerRegistry
import unnamed.AnalyticsTracker
import unnamed.ClickButtonType
import unnamed.TextParser
import moxy.presenterScope

internal class ExtraServiceDialogPresenter(
    dispatcherProvider: DispatcherProvider,
    private val repository: PreferenceStore,
    private val serviceRouter: Analytics,
    private val analyticsTracker: BackendApi,
    private val quizStore: AnalyticsTracker,
    private val resourceManager: ResourceFormatter
) : BaseCoroutinePresenter<ProductTagsView>(dispatcherProvider),
    ReviewListenerRegistry,
    ArgsHolder<ServiceArgs> by DefaultArgsHolder() {

    /**
     * One result registry serves this presenter: registerListener, getResultKeys and onResult
     * forward to it, and dataSubscription registers on it.
     */
    private val logger = ResultRegistry(ExtraServiceDialogPresenter::class.java.name)

    // Handles the answer of the remove-service confirmation dialog
    private val dataSubscription = logger.registerListener(null) { _, bundle ->
        val result = requireNotNull(
            try {
                bundle.classLoader = ExtraServiceRemoveDialogResult::class.java.classLoader
                BundleCompat.getParcelable(bundle, "KEY_DATA", ExtraServiceRemoveDialogResult::class.java)
            } catch (e: BadParcelableException) {
                // A bad parcel becomes null, so requireNotNull throws IllegalArgumentException, as
                // it does when KEY_DATA is missing.
                null
            }
        )
        presenterScope.launch {
            val id = result.id

            // NOT_REFUSE_CLICK only passes the id to quizStore and leaves the button unchanged,
            // while REFUSE_CLICK treats the service as removed.
            when (result.clickButtonType) {
                ClickButtonType.NOT_REFUSE_CLICK -> quizStore.showMessage(id)
                ClickButtonType.REFUSE_CLICK -> {
                    // Clearing serviceInfo before updateTitle switches the button from
                    // removeButtonText to the add text, with a price if the selected option has
                    // one.
                    serviceInfo = null
                    updateTitle()

                    quizStore.openUrl(id)
                    viewState.showError(
                        QuizDialogArgs(
                            2,
                            "disable_extra_service_quiz",
                            q.a("id", id)
                        )
                    )
                }
            }
        }
    }

    private var serviceInfo: ServiceInfo? = null
    private var options: List<OptionVo> = listOf()
    /**
     * Empty when no option was preselected; then only an option whose id is empty would be marked
     * selected.
     */
    private var selectedId: String = ""

    override fun onFirstViewAttach() {
        serviceInfo = dialogState.addedInfo
        selectedId = dialogState.selectedOptionInfo?.option ?: ""

        presenterScope.launch {
            // Each option is marked selected when its id equals selectedId, and options must be
            // filled before updateTitle reads the selected price.
            options = dialogState.options.map { option ->
                val id = option.id
                val newPrice = option.price
                val oldPrice = option.oldPrice
                val title = option.title
                val badge = option.bubbleTitle
                val isSelected = (id == selectedId)
                OptionVo(id, title, isSelected, badge, newPrice, oldPrice)
            }
            viewState.showSearchResult(
                sticker = dialogState.title,
                description = dialogState.description,
                bottomText = withContext(uis) {
                    // detailsInfo is parsed inside withContext(uis), and a null detailsInfo gives
                    // a null bottomText.
                    dialogState.detailsInfo?.let(TextParser::parse)
                }
            )
            viewState.showTags(dialogState.marketingTags)
            viewState.addTag(dialogState.status)

            updateTitle()
            viewState.showItems(
                items = options
            )

            // This child coroutine sets loading to true whenever the latest id set from
            // repository.all() contains this dialog's id, and updates it on each emission.
            presenterScope.launch {
                repository.all().collect { ids ->
                    viewState.setLoading(ids.contains(dialogState.id))
                }
            }
        }
    }

    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit
    ): ReviewListenerRegistry.ScanResult {
        return logger.registerListener(null, listener)
    }

    override fun getResultKeys(): ArrayList<String> {
        return logger.getResultKeys()
    }

    override fun onResult(bundle: Bundle, key: String) {
        logger.onResult(bundle, key)
    }

    private fun updateTitle() {
        val isRemove = serviceInfo != null
        // Only the first selected option counts; no selection or a null newPrice gives a null
        // price.
        val price = options.firstOrNull(OptionVo::isSelected)?.newPrice?.let { price ->
            AppUtils.formatMoney(value = price, formatter = resourceManager, trim = true)
        }
        // A non-null serviceInfo always wins; otherwise a formatted price yields the
        // add-with-price string, falling back to addButtonText when formatWithArgs returns null.
        val title = when {
            isRemove -> dialogState.removeButtonText
            price != null -> resourceManager.formatWithArgs(R.string.payment_service_info_add_btn_with_price, dialogState.addButtonText, price)
                ?: dialogState.addButtonText
            else -> dialogState.addButtonText
        }
        viewState.setTitle(
            title = title,
            isRemove = isRemove
        )
    }
}
