package ru.syredex.android.order.entity

import ru.syredex.android.uin.entity.UinInfoNumberData

/**
 * The document a debt was found by, under the name the order search and the payment screens use.
 */
typealias PaymentNumberInfo = UinInfoNumberData
