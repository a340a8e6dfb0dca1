/*
 * Builds a display model for a paid order from an Order. It formats the order date, picks a
 * description and the title of the last paid status, sets the receipt and photo flags, and keeps
 * the given badge only for paid orders.
 */
package unnamed

import ru.syredex.android.common.entities.Order
import ru.syredex.android.configurablefeatures.Badge
import java.util.Calendar
import java.util.Date

data class PaidOrderVO(
    val id: Long,
    val date: String?,
    val dateMillis: Long,
    val orderStatus: String?,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val payStatus: String?,
    val hasReceipt: Boolean,
    val hasPhoto: Boolean,
    val paidBadge: Badge?
) {

	object Factory {

		fun create(resourceFormatter: ResourceFormatter, order: Order, model: String, paidBadge: Badge?): PaidOrderVO {
			val orderDateMillis = order.date
			val calendar = Calendar.getInstance()
			// Hour and minute are read in the device's default time zone and seconds are ignored,
			// so 00:00:30 still counts as midnight and drops the time part.
			calendar.time = Date(orderDateMillis)
			// Время не показывается, если заказ приходится ровно на полночь
			val orderDateString = if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0) {
				DateFormatter.format(orderDateMillis, "dd MMMM yyyy")
			} else {
				DateFormatter.format(orderDateMillis, "dd MMMM yyyy, HH:mm")
			}

			val payStatus = order.findLastPaidStatus()?.title
			// Falls back to the generic description when there is no fine or its short description
			// is null.
			val shortDescription = order.fine?.shortDescription(resourceFormatter.getString(2131952670))
				?: resourceFormatter.getString(R.string.order_description)

			// A null fine gives hasPhoto false, because its null photo list counts as empty.
			return PaidOrderVO(
				id = order.id,
				date = orderDateString,
				dateMillis = order.date,
				orderStatus = order.status,
				amount = order.totalAmount(),
				shortDescription = shortDescription,
				model = model,
				payStatus = payStatus,
				hasReceipt = !order.receiptUrl.isNullOrEmpty(),
				hasPhoto = !order.fine?.photos.isNullOrEmpty(),
				paidBadge = if (order.isPaid) paidBadge else null
			)
		}
	}
}
