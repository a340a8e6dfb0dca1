/*
 * Holds the id and type of the item being deleted, which are read from the activity extras before
 * the first attach. On first attach, an ORDER switches the view to order texts, and the screen
 * view is logged. The accept checkbox state directly enables the delete button. A delete click
 * logs an event, runs the fine or order use case with the id, and on finish opens the details for
 * the same id and type.
 */
package ru.syredex.android.fines.delete

import android.os.Bundle
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.fines.FineType
import ru.syredex.android.fines.delete.domain.DeleteFineUseCase
import ru.syredex.android.fines.delete.domain.DeleteOrderUseCase

class FineDeletePresenter(private val deleteFineUseCase: DeleteFineUseCase, private val deleteOrderUseCase: DeleteOrderUseCase,
                          private val analyticsManager: AnalyticsManager) : BasePresenter<FineDeleteView>() {

    /**
     * These defaults remain when the bundle is null, and a bundle without "id" also yields 0 from
     * getLong.
     */
    private var fineId = 0L
    private var fineType = FineType.FINE

    override fun onFirstViewAttach() {
        when (fineType) {
            FineType.ORDER -> viewState.setOrderState()
            FineType.FINE -> Unit
        }
        logScreen()
    }

    fun onAcceptChanged(isChecked: Boolean) {
        viewState.setDeleteEnabled(isChecked)
    }

    fun onBackClicked() {
        viewState.goBack()
    }

    fun onDeleteClicked() {
        logDeleteClick()
        when (fineType) {
            FineType.ORDER -> deleteOrder()
            FineType.FINE -> deleteFine()
        }
    }

    private fun deleteFine() {
        deleteFineUseCase.observeAndTrack(fineId) { onFinish = { viewState.openFineDetails(fineId, fineType) } }
    }

    private fun deleteOrder() {
        deleteOrderUseCase.observeAndTrack(fineId) { onFinish = { viewState.openFineDetails(fineId, fineType) } }
    }

    // Falls back to FINE when no type was passed
    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            fineId = bundle.getLong("id")
            fineType = bundle.getParcelable("type") ?: FineType.FINE
        }
    }

    private fun logDeleteClick() {
        analyticsManager.logEvent(R.string.event_delete_by_user_click)
    }

    private fun logScreen() {
        analyticsManager.logEvent(R.string.event_fine_delete_screen)
    }
}
