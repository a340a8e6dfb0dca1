/*
 * Plain data record whose equals, hashCode and copy come from the data class over all seventeen
 * fields. Its nullable fields may be absent, and progress lists its PayStatus steps.
 */
package unnamed

import ru.syredex.android.common.entities.PayStatus

data class RoadEntity(
    val id: Long,
    val amount: Long,
    val amountToPay: Long,
    val ordinanceNumber: String,
    val tollPassDate: Long?,
    val tollPassDescription: String?,
    val location: String?,
    val status: String,
    val statementDate: Long?,
    val fileUrl: String?,
    val progress: List<PayStatus>,
    val paidAnotherWhere: Boolean,
    val stsId: Long?,
    val createdTime: Long?,
    val timeToPaid: Int?,
    val closedByUser: Boolean?,
    val closedByUserDateTime: Long?,
)
