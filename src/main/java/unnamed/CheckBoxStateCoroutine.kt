/*
 * Pushes the checkbox's accepted state into the presenter's checkBoxStateFlow through a suspending
 * emit.
 */
package unnamed

import ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter

suspend fun AddSnilsV1Presenter.onCheckBoxStateChanged(isAccepted: Boolean) {
  checkBoxStateFlow.emit(isAccepted)
}
