/*
 * Pairs an order row with an optional fine row, and toOrder converts both, leaving fine null when
 * no fine row exists.
 */
package unnamed

import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.entities.Order

data class FullOrderEntity(
    @JvmField
    val orderEntity: OrderEntity,
    @JvmField
    val fineEntity: FineEntity?
) {
    fun toOrder(): Order {
        return orderEntity.toOrder().apply {
            fine = fineEntity?.toFine()
        }
    }
}
