/*
 * Drives the screen that closes a fine, order or toll-road charge as paid. Args set through args
 * are kept in argsStore, and type and id are read from them lazily, so args must be set before
 * first attach or moveToPaid. On first attach the presenter tracks an event and sets the toolbar
 * and type-specific texts. moveToPaid then runs the use case in a coroutine and either shows the
 * error or publishes a true result and closes.
 */
package ru.syredex.android.fines.move

import androidx.annotation.StringRes
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.fines.move.MoveToPaidUseCase.MoveType
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.MoveToPaidView
import unnamed.Result2
import unnamed.errorToBundle
import unnamed.viewModelScope

class MoveToPaidPresenter(
	private val messageShower: EventTracker,
	private val useCase: MoveToPaidUseCase,
	val resultBus: Analytics,
	private val dispatchers: DispatcherProvider
) : BaseCoroutinePresenter<MoveToPaidView>(dispatchers), ArgsHolder<MoveArgs> {

	private val argsStore = ArgsHolder2<MoveArgs>()

	/**
	 * Lazy, so the first read fixes type and id; replacing args afterwards does not change them.
	 */
	private val moveType: MoveType by lazy { argsStore.args.type }
	private val moveId: Long by lazy { argsStore.args.id }

	override fun onFirstViewAttach() {
		messageShower.trackEventById(R.string.moved_to_paid_event)
		@StringRes val titleRes: Int = when (moveType) {
			MoveType.FINE -> R.string.move_to_paid_fine_toolbar_title_text
			MoveType.ORDER -> R.string.move_to_paid_order_toolbar_title_text
			MoveType.ROAD -> R.string.move_to_paid_road_toolbar_title_text
		}
		viewState.setToolbarTitle(titleRes)
		when (moveType) {
			// FINE needs no extra text binding beyond the toolbar title.
			MoveType.FINE -> {}
			MoveType.ORDER -> viewState.bindStrings()
			MoveType.ROAD -> viewState.setPaymentTexts()
		}
		viewState.setupListeners()
	}

	/**
	 * Переносит начисление в оплаченные.
	 */
	fun moveToPaid() {
		messageShower.trackEventById(2131952156)
		viewModelScope.launch {
			viewState.showLoading()
			val params = MoveToPaidUseCase.Params(
				id = moveId,
				type = moveType
			)
			// Both branches hide loading before reporting, so the spinner never outlives the
			// request.
			when (val result = useCase.move(params)) {
				is Result2.Failure -> {
					viewState.hideLoading()
					viewState.showError(result.error.errorToBundle())
				}
				is Result2.Success -> {
					viewState.hideLoading()
					val moved = true
					// The flag is always true, and failure publishes nothing, so a listener on
					// this key only hears about successful moves.
					resultBus.setResult("move_to_paid_request_key" to moved)
					resultBus.close()
				}
			}
		}
	}

	override var args: MoveArgs
		get() = argsStore.args
		set(value) {
			argsStore.args = value
		}
}
