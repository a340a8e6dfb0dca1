package unnamed

import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter

/**
 * Передаёт Y позицию нижнего view в поток
 */
internal suspend fun ExtraServicesPresenter.setBottomViewYPosition(yPosition: Int) {
    // emit may suspend, so the caller waits until the flow accepts the value.
    bottomViewYPositionFlow.emit(yPosition)
}
