/*
 * Drives the new-fines preload screen. On first attach it starts a fine sync, and only a Success
 * result leads to loading fines and orders, which are mapped to items and shown. Any sync or load
 * error, or a response in which no counted source succeeded, switches the view to its error state.
 * The toggle with id 298 decides whether the guvd part counts toward success and whether it is
 * merged in. Status string ids are logged to analytics at the start, at the finish and on error.
 */
package ru.syredex.android.registration.inner.preload

import unnamed.EventTracker as AnalyticsManager
import androidx.annotation.StringRes
import unnamed.FeatureToggles as FeatureManager
import finesandorders.FinesAndOrders
import finesmodel.FinesModel
import finespreload.FinesPreloadView
import finesync.FineSyncModel
import finesync.FineSyncModel.SyncResult
import ru.syredex.android.R
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order
import ru.syredex.android.common.mvp.BasePresenter
import rxflowable.ResultSubscriber
import rxsingle.FinesSubscriber
import rxutils.prepare
import strings.StringProvider

/**
 * Презентер для загрузки новых штрафов
 */
class FinesPreloadPresenter(
    private val analyticsManager: AnalyticsManager,
    private val featureManager: FeatureManager,
    private val fineSyncModel: FineSyncModel,
    private val finesModel: FinesModel,
    private val stringProvider: StringProvider,
) : BasePresenter<FinesPreloadView>() {

    /**
     * Включена ли фича 298, дающая дополнительные штрафы и постановления
     */
    private var featureEnabled = false

    override fun onFirstViewAttach() {
        // Read once here and used by onItems to judge success. showItems queries the toggle again,
        // so the two readings can differ if the toggle changes between attach and the result.
        featureEnabled = featureManager.isEnabled(298)

        syncFines()

        showMessage(
            message = R.string.common_search_new_fines,
        )
    }

    /**
     * Запустить синхронизацию
     */
    private fun syncFines() {
        subscribeFlowable(
            fineSyncModel.sync().prepare(),
            object : ResultSubscriber<SyncResult> {
                // Nothing happens on finish, so a sync that completes without emitting a result
                // leaves the screen with neither items nor an error.
                override fun onFinish() {}

                override fun onResult(
                    value: SyncResult,
                ) {
                    onSyncResult(
                        syncResult = value,
                    )
                }

                override fun onError(
                    throwable: Throwable,
                ) {
                    showError()
                }
            },
        )
    }

    /**
     * После успешной синхронизации загрузить штрафы
     * @param syncResult результат синхронизации
     */
    private fun onSyncResult(
        syncResult: SyncResult,
    ) {
        // Any result other than Success is dropped silently: nothing is loaded and no error state
        // is shown.
        if (syncResult is SyncResult.Success) {
            loadFines()
        }
    }

    /**
     * Загрузить данные
     */
    private fun loadFines() {
        subscribeSingle(
            finesModel.getFinesAndOrders(),
            object : FinesSubscriber<FinesAndOrders> {
                override fun onSuccess(
                    value: FinesAndOrders,
                ) {
                    onItems(
                        items = value,
                    )
                }

                override fun onError(
                    throwable: Throwable,
                ) {
                    showError()
                }
            },
        )
    }

    /**
     * Показать пользователю данные о штрафах, если они получены, иначе ошибку
     * @param items данные о штрафах
     */
    private fun onItems(
        items: FinesAndOrders,
    ) {
        // Success needs the gibdd part, or the guvd part when the toggle was on at attach. For
        // example, if gibdd failed, guvd succeeded and the toggle was off, the error state is
        // shown.
        if (items.isGibddSuccess || (featureEnabled && items.isGuvdSuccess)) {
            showItems(
                items = items,
            )
        } else {
            showError()
        }
    }

    /**
     * Показать данные о штрафах
     */
    private fun showItems(
        items: FinesAndOrders,
    ) {
        // Read again instead of using featureEnabled; when the toggle is off, the guvd lists are
        // dropped even if they were loaded.
        val isGuvdEnabled = featureManager.isEnabled(298)

        val guvdFines = if (isGuvdEnabled) {
            items.guvdFines
                .map(
                    transform = Fine::toItem,
                )
        } else {
            emptyList()
        }

        val guvdOrders = if (isGuvdEnabled) {
            items.guvdOrders
                .map(
                    transform = Order::toItem,
                )
        } else {
            emptyList()
        }

        // In both lists, the gibdd items come first and the guvd items follow them.
        val fines = items.gibddFines
            .map(
                transform = Fine::toItem,
            ) + guvdFines

        val orders = items.gibddOrders
            .map(
                transform = Order::toItem,
            ) + guvdOrders

        showMessage(
            message = R.string.common_status_finished,
        )

        // The orders go under the undiscounted title, separately from the list of fines.
        viewState.showFines(
            newFines = fines,
            undiscountedTitle = stringProvider.getString(
                resId = R.string.common_undiscounted_fines,
            ),
            undiscountedOrders = orders,
        )
    }

    /**
     * Показать ошибку
     */
    private fun showError() {
        showMessage(
            message = R.string.common_status_error,
        )

        viewState.showErrorState()
    }

    /**
     * Отправить событие со строкой в аналитику
     */
    private fun showMessage(
        @StringRes message: Int,
    ) {
        // Logs the string resource id itself, not the resolved text.
        analyticsManager.logEvent(message)
    }
}
