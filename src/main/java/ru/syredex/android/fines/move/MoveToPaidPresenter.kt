package ru.syredex.android.fines.move

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.fines.move.MoveToPaidUseCase.MoveType
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsStore
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.MoveToPaidView
import unnamed.Result
import unnamed.errorToBundle

class MoveToPaidPresenter(
	private val messageShower: EventTracker,
	private val useCase: MoveToPaidUseCase,
	private val resultBus: Analytics,
	private val dispatchers: DispatcherProvider
) : BaseCoroutinePresenter<MoveToPaidView>(dispatchers), ArgsHolder {

	private val argsStore = ArgsStore<MoveToPaidArgs>()

	/**
	 * Read lazily on first use, so setArgs must run before onFirstViewAttach; later setArgs calls
	 * do not change either value.
	 */
	private val moveType: MoveType by lazy { argsStore.getArgs().type }
	private val moveId: Long by lazy { argsStore.getArgs().id }

	override fun onFirstViewAttach() {
		messageShower.trackEventById(R.string.moved_to_paid_event)
		// Used as an expression, so a new MoveType will not compile until it gets a title.
		@StringRes val titleRes: Int = when (moveType) {
			MoveType.FINE -> R.string.move_to_paid_fine_toolbar_title_text
			MoveType.ORDER -> R.string.move_to_paid_order_toolbar_title_text
			MoveType.ROAD -> R.string.move_to_paid_road_toolbar_title_text
		}
		viewState.initToolbar(titleRes)
		when (moveType) {
			MoveType.FINE -> {}
			MoveType.ORDER -> viewState.setupTextForOrder()
			MoveType.ROAD -> viewState.setupTextForRoad()
		}
		viewState.setupListeners()
	}

	/**
	 * Переносит начисление в оплаченные.
	 */
	fun moveToPaid() {
		launch {
			viewState.showLoading()
			val params = MoveToPaidUseCase.Params(
				id = moveId,
				type = moveType
			)
			when (val result = useCase.move(params)) {
				is Result.Failure -> {
					// Loading is hidden in both outcomes before the error or result is handled.
					viewState.showContent()
					viewState.showError(result.value.errorToBundle())
				}
				is Result.Success -> {
					viewState.showContent()
					val moved = true
					// Only a successful move sends true under this key; on failure nothing is
					// sent.
					resultBus.setResult("move_to_paid_request_key" to moved)
					resultBus.close()
				}
			}
		}
	}

	override fun setArgs(args: Parcelable) {
		// Throws ClassCastException for any other Parcelable type.
		argsStore.value = args as MoveToPaidArgs
	}

	override fun getArgs(): Parcelable = argsStore.getArgs()
}
