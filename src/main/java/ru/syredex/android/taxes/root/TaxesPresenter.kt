/*
 * Drives the taxes screen. On first attach it reads the held arguments to decide whether the
 * screen was opened from a notification. It then watches the cars repository and asks the view to
 * refresh its taxes state only when the combined data switches between empty and non-empty. The
 * arguments live in state, which saveState returns and restoreState replaces.
 */
package ru.syredex.android.taxes.root

import android.os.Parcelable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Args
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.CarsRepository
import unnamed.DispatcherProvider
import unnamed.TaxesInteractor
import unnamed.TaxesView

class TaxesPresenter(
    private val interactor: TaxesInteractor,
    private val repository: CarsRepository,
    dispatchers: DispatcherProvider,
) : BaseCoroutinePresenter<TaxesView>(dispatchers), ArgsHolder {

    val state = ArgsHolder2<Args>()

    private var fromNotification = false

    override fun onFirstViewAttach() {
        val additionalData = state.get().additionalData

        // The notification id may sit in a nested bundle or in the arguments themselves
        val additionalDataValue = additionalData
            ?.getBundle("extra_additional_data")
            ?: additionalData

        // A missing key reads as -1, so only a real notification id sets the flag.
        fromNotification = additionalDataValue != null
                && additionalDataValue.getInt("EXTRA_NOTIFICATION_ID", -1) != -1

        presenterScope.launch {
            repository.buildCombinedFlow()
                .map { it.isEmpty() }
                .distinctUntilChanged()
                .collect { viewState.updateTaxesState() }
        }
    }

    override fun restoreState(parcelable: Parcelable) {
        // The cast throws if the restored parcelable is not Args.
        state.value = parcelable as Args
    }

    override fun saveState(): Parcelable = state.get()
}
