/*
 * Runs a quiz screen where the user picks fuels from the full filter, then saves that choice as
 * the active filter or skips it. On first attach it logs a show event and links the view to two
 * streams: selectedItems drives the item list and the apply button, and loadingSubject drives the
 * progress display. It then loads the filter from filtersManager and turns each fuel into an
 * unselected FilterItem, followed by a spacer. Clicks toggle items, and applyFilters turns the
 * selected ids back into fuels before it saves them. originalAllFilter is assigned only when that
 * load succeeds, so applyFilters depends on it having finished.
 */
package ru.syredex.android.carbox.benzuber.map.quiz

import unnamed.EventTracker as AnalyticsManager
import unnamed.getErrorMessage
import android.os.Bundle
import androidx.annotation.StringRes
import decoration.SpaceItem
import filters.FiltersManager
import items.FilterItem
import quizview.QuizView
import ru.syredex.android.R
import ru.syredex.android.carbox.benzuber.entity.filters.Filter
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.document.DocumentPresenter.Type
import storage.GasStationsDiskStorage
import strings.StringProvider
import types.FilterItemType
import utils.applySchedulers
import utils.debounceProgress

class QuizPresenter(
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val filtersManager: FiltersManager,
    gasStationsDiskStorage: GasStationsDiskStorage
) : BasePresenter<QuizView>() {
    /**
     * Kept as a deferred call, so storage is written only when the user applies or skips, not when
     * the presenter is built.
     */
    private val refreshStorage = { gasStationsDiskStorage.setQuizCompleted(true) }

    private val selectedItems = oc.a_2.l0(emptyList<Any>())
    private val loadingSubject = oc.a_2.l0(true)

    /**
     * lateinit: reading it before the load succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var originalAllFilter: Filter

    /**
     * The spacer is not a FilterItem, so toggling, the apply-button check and result building all
     * pass over it.
     */
    private val dimens: List<SpaceItem> = listOf(SpaceItem(R.dimen.size_xxxxl))

    override fun onFirstViewAttach() {
        trackEvent(R.string.event_benzuber_quiz_filters_show)

        addDisposable(selectedItems.Z { list -> viewState.showItems(list) })
        // Example: [X unselected, Y selected, spacer] enables the button, while a list with no
        // selected FilterItem disables it.
        addDisposable(selectedItems.Z { list -> viewState.setApplyButtonEnabled(list.filterIsInstance<FilterItem>().any { it.selected }) })

        addDisposable(
            loadingSubject.debounceProgress()
                .applySchedulers()
                .Z { loading ->
                    if (loading) viewState.showProgress() else viewState.hideProgress()
                }
        )

        addDisposable(
            filtersManager.getFilter()
                .z { loadingSubject.m(true) }
                .applySchedulers()
                .u { loadingSubject.m(false) }
                .a0(
                    { value ->
                        originalAllFilter = value
                        // id and title both come from fuel.name, so fuels with equal names share
                        // an id and toggle together. Example: fuels [X, Y] become [item X, item Y,
                        // spacer].
                        selectedItems.m(originalAllFilter.fuels.map { fuel ->
                            FilterItem(
                                id = fuel.name,
                                title = fuel.name,
                                type = FilterItemType.FUEL,
                                selected = false
                            )
                        } + dimens)
                    },
                    { value -> viewState.showError(value.getErrorMessage()) }
                )
        )
    }

    fun onItemClick(item: Any, args: Bundle) {
        when (item) {
            is FilterItem -> {
                // With no list held yet, the click is ignored.
                val items = selectedItems.m0() ?: return
                selectedItems.m(items.toggleItem(item))
            }
        }
    }

    // Flips the selection of every item matching the clicked one by type and id.
    private fun List<Any>.toggleItem(filter: FilterItem): List<Any> {
        return map {
            when (it) {
                is FilterItem -> {
                    // Example: clicking FUEL item X in [X off, Y off, spacer] gives [X on, Y off,
                    // spacer].
                    if (it.type == filter.type && it.id == filter.id) {
                        it.copy(selected = !it.selected)
                    } else {
                        it
                    }
                }

                else -> it
            }
        }
    }

    /**
     * The filter is built first, so the logged params match what is saved; after that the quiz is
     * marked completed and the screen finishes.
     */
    fun applyFilters() {
        val params = buildResultFilter()
        trackEvent(R.string.event_benzuber_filters_apply_click, params.analyticsParams())
        filtersManager.setFilter(params)
        refreshStorage()
        viewState.finishQuiz()
    }

    /**
     * Manufacturers are always cleared. Selected ids are matched by name against the original
     * fuels, which keeps their order and objects: with selected [Y] and original [X, Y], fuels
     * become [Y]. With no list, fuels are empty.
     */
    private fun buildResultFilter() =
        Filter(
            manufacturers = emptyList(),
            fuels = (selectedItems.m0() ?: emptyList())
                .filterIsInstance<FilterItem>()
                .filter { it.type == FilterItemType.FUEL && it.selected }
                .map { it.id }
                .let { list ->
                    originalAllFilter.fuels.filter { it.name in list }
                }
        )

    fun onSkipClick() {
        // Unlike applyFilters, this saves no filter; it only logs, marks completion and finishes.
        analyticsManager.logEvent(R.string.event_benzuber_quiz_filters_skip_click)
        refreshStorage()
        viewState.finishQuiz()
    }

    /**
     * Closing this way does not mark the quiz completed.
     */
    fun close() = viewState.closeScreen()

    fun onBackPressed() = viewState.closeScreen()

    fun showUserAgreement() =
        viewState.openDocument(stringProvider.getString(R.string.help_user_agreement), Type.OFFER)

    fun showLicenseAgreement() =
        viewState.openDocument(
            stringProvider.getString(R.string.benzuber_quiz_offer_license_agreement_title),
            Type.PERSONAL_DATA_AGREEMENT
        )

    fun showPersonalDataPolicy() =
        viewState.openDocument(stringProvider.getString(R.string.help_personal_data), Type.PERSONAL_DATA_POLICY)

    /**
     * The fuel-names key is added only when a fuel is chosen, so with none selected the event
     * carries an empty map.
     */
    private fun Filter.analyticsParams() = buildMap {
        fuels
            .map { it.name }
            .takeIf { it.isNotEmpty() }
            ?.let { fuels ->
                put(stringProvider.getString(R.string.event_benzuber_filters_fuels_param), fuels)
            }
    }

    private fun trackEvent(@StringRes event: Int, params: Map<String, Any> = emptyMap()) {
        analyticsManager.logEvent(event, params)
    }
}
