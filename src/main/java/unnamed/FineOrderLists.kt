/*
 * Sorts one set of fines and orders into the lists a screen reads, all filled once in the
 * constructor. Fines with status "notpaid" or "additionalAccrual" that are neither deleted by the
 * user nor order fines are filtered out first. The first three fine buckets are then drawn from
 * the not-paid list, and the other fine and order buckets scan copies of the full inputs sorted by
 * descending id. Each bucket applies its own test, so one fine or order may land in several
 * buckets or in none.
 */
package unnamed

import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.Order

class FineOrderLists {
    val fines: List<Fine>
    val orders: List<Order>
    val notPaidFines: List<Fine>
    val additionalAccrualFines: List<Fine>

    /**
     * Each bucket keeps the order of the list it was filled from: the first three follow
     * notPaidFines, and the rest follow the id-descending sorted copies.
     */
    val refundableFines: ArrayList<Fine> = ArrayList()
    val overdueFines: ArrayList<Fine> = ArrayList()
    val regularFines: ArrayList<Fine> = ArrayList()
    val archivedFines: ArrayList<Fine> = ArrayList()
    val payableFines: ArrayList<Fine> = ArrayList()
    val movedToOrderFines: ArrayList<Fine> = ArrayList()
    val inProgressFines : ArrayList<Fine> = ArrayList()

    val paidOrders: ArrayList<Order> = ArrayList()
    val finishedOrders: ArrayList<Order> = ArrayList()
    val activeOrders: ArrayList<Order> = ArrayList()
    val unpaidOrders: ArrayList<Order> = ArrayList()
    val inProgressOrders : ArrayList<Order> = ArrayList()

    constructor(
        fines: List<Fine> = emptyList(),
        orders: List<Order> = emptyList()
    ) {
        this.fines = fines
        this.orders = orders

        // NotPaidFineComparator puts a fine with id 9 before one with id 4, and the three buckets
        // filled from this list keep that order.
        notPaidFines = fines
            .filter { it.fineStatus == "notpaid" && !it.deletedByUser && !it.isOrderFine }
            .sortedWith(NotPaidFineComparator())

        additionalAccrualFines = fines
            .filter { it.fineStatus == "additionalAccrual" && !it.deletedByUser && !it.isOrderFine  }
            .sortedWith(AdditionalAccrualFineComparator())

        // sortedWith returns new lists, so the fines and orders fields keep the caller's order.
        val sortedFines = fines.sortedWith(FineComparator())
        val sortedOrders = orders.sortedWith(OrderComparator())

        notPaidFines.forEach { fine ->
            if (fine.isOverdue) fine.run(refundableFines::add)
        }

        notPaidFines.forEach { fine ->
            if (fine.isDiscountActive()) fine.run(overdueFines::add)
        }

        // A fine that is both overdue and discount-active goes into both lists above, while this
        // list takes only the not-paid fines that are in neither.
        notPaidFines.forEach { fine ->
            if (!fine.isDiscountActive() && !fine.isOverdue && fine.fineStatus != "additionalAccrual")
                fine.run(regularFines::add)
        }

        // From here on, fines come from the full sorted list, so each test alone decides on
        // status, deletion and isOrderFine.
        sortedFines.forEach { fine ->
            if (fine.deletedByUser && !fine.isOrderFine) fine.run(archivedFines::add)
        }

        // isClosed is checked on fines of every status, and unlike the archived and in-progress
        // tests it does not exclude order fines.
        sortedFines.forEach { fine ->
            if (fine.isClosed() && !fine.deletedByUser) fine.run(payableFines::add)
        }

        sortedFines.forEach { fine ->
            if (fine.fineStatus == "movedToOrder" && !fine.deletedByUser)
                fine.run(movedToOrderFines::add)
        }

        sortedFines.forEach { fine ->
            if (fine.fineStatus == "in_progress" && !fine.deletedByUser && !fine.isOrderFine)
                fine.run(inProgressFines::add)
        }

        // Every order deleted by the user goes here, whatever its status, and each later order
        // bucket skips such orders.
        sortedOrders.forEach { order ->
            if (order.deletedByUser) order.run(paidOrders::add)
        }

        sortedOrders.forEach { order ->
            if ((order.status == "paid" || order.status == "closed" || order.status == "expired") && !order.deletedByUser)
                order.run(finishedOrders::add)
        }

        // Orders that are not deleted are split by isAdditionalAccrual: an unpaid order without it
        // goes to activeOrders, and any order with it goes to unpaidOrders, whose test does not
        // check isUnpaid.
        sortedOrders.forEach { order ->
            if (order.isUnpaid() && !order.deletedByUser && !order.isAdditionalAccrual())
                order.run(activeOrders::add)
        }

        sortedOrders.forEach { order ->
            if (order.isAdditionalAccrual() && !order.deletedByUser)
                order.run(unpaidOrders::add)
        }

        sortedOrders.forEach { order ->
            if (order.status == "in_progress" && !order.deletedByUser)
                order.run(inProgressOrders::add)
        }
    }

    /**
     * All four comparators are identical: each compares the second id to the first, which gives
     * descending id order.
     */
    class NotPaidFineComparator : Comparator<Fine> {
        override fun compare(fine1: Fine, fine2: Fine): Int {
            return fine2.id.compareTo(fine1.id)
        }
    }

    class FineComparator : Comparator<Fine> {
        override fun compare(fine1: Fine, fine2: Fine): Int {
            return fine2.id.compareTo(fine1.id)
        }
    }

    class OrderComparator : Comparator<Order> {
        override fun compare(order1: Order, order2: Order): Int {
            return order2.id.compareTo(order1.id)
        }
    }

    class AdditionalAccrualFineComparator : Comparator<Fine> {
        override fun compare(fine1: Fine, fine2: Fine): Int {
            return fine2.id.compareTo(fine1.id)
        }
    }
}
