package unnamed

import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter

/**
 * Suspends until birthdayFlow accepts the value, so call it from a coroutine.
 */
suspend fun birthdayInputChanged(presenter: AddPassportV1Presenter, birthday: String) {
    presenter.birthdayFlow.emit(birthday)
}
