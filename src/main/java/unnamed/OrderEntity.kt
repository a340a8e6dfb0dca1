/*
 * Flat order record that converts into the shared Order entity. The two mutable link fields are
 * declared in the body, so equals, hashCode, copy and toString leave them out, and they must be
 * set after construction.
 */
package unnamed

import ru.syredex.android.common.entities.Order
import ru.syredex.android.common.entities.PayStatus
import ru.syredex.android.common.entities.Person

data class OrderEntity(
    val id: Long,
    val amount: Long,
    val amountToPay: Long,
    val accrualOriginalAmount: Long,
    val number: String,
    val sts: String?,
    val license: String?,
    val inn: String?,
    val date: Long,
    val uin: String,
    val description: String,
    val departmentName: String,
    val departmentPhone: String,
    val status: String,
    val imgUrl: String?,
    val fileUrl: String?,
    val entityName: String,
    val progress: List<PayStatus>,
    val closedByUser: Boolean,
    val person: Person,
    val deletedByUser: Boolean,
    val deletedDate: Long?,
    val stsId: Long?,
    val licenseId: Long?,
    val innId: Long?,
    val isNewOrder: Boolean,
    val creationDate: Long?,
    val createdTime: Long?,
    val isPaidAnotherWhere: Boolean
) {

    /**
     * Set after construction. toOrder copies it into the Order's cachedFineId, which stays null
     * when it was never set.
     */
    var linkedId: Long? = null

    /**
     * toOrder never reads it, so this value does not reach the Order.
     */
    var linkedDate: Long? = null

    fun toOrder(): Order {
        // The arguments are positional, and their order differs from this class's field order:
        // createdTime comes before isPaidAnotherWhere, and isNewOrder and creationDate come last.
        // Any change to Order's constructor must be matched here.
        return Order(
            id, amount, amountToPay, accrualOriginalAmount, number,
            sts, license, inn, date, uin, description, departmentName, departmentPhone,
            status, imgUrl, fileUrl, entityName, progress, person, deletedByUser,
            deletedDate, stsId, licenseId, innId, createdTime, isPaidAnotherWhere,
            isNewOrder, creationDate
        ).also {
            // closedByUser is carried over, and linkedId becomes cachedFineId.
            it.closedByUser = closedByUser
            it.cachedFineId = linkedId
        }
    }
}
