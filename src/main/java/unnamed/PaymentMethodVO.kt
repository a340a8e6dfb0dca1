package unnamed

import ru.syredex.android.payment.error.usecase.PaymentMethod

/**
 * Класс модели Для вывода в интерфейс
 *
 * @param isSelected Подсвечено выбранным или нет
 */
data class PaymentMethodVO(val isSelected: Boolean, val method: PaymentMethod)
