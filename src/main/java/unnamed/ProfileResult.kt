package unnamed

/**
 * What a UIN search found and stored: the fine, order or tax ids, whether the debt is unpaid (and
 * so goes to payment), whether a tax is a bailiffs' (IP FSSP) one, and the new document of the
 * profile it was found by, if any.
 */
data class ProfileResult(
    val paymentType: PaymentType,
    var uinInfoNumber: UinInfoNumber? = null,
    var isUnpaid: Boolean = false,
    var fineId: Long? = null,
    var orderId: Long? = null,
    var taxId: Long? = null,
    var isIpFssp: Boolean = false,
)
