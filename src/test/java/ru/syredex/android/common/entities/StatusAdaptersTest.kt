/*
 * Builds one Moshi holding three status adapters and checks what each reads and writes. Payment
 * statuses come from numeric codes, and road statuses fall back to PAID. Policy statuses come from
 * integer codes, and a string is rejected. The test also checks that Road.currentAmount follows
 * the road's status, and that each policy status sorts into one of three groups.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.syredex.android.payment.entities.PaymentStatusResponse
import ru.syredex.android.payment.entities.PaymentStatusResponse.PaymentStatus

/** The status adapters the app registers with its Moshi, and the rules read off those statuses. */
class StatusAdaptersTest {
    /**
     * Each adapter is added by hand; the tests then request either the status type itself or
     * PaymentStatusResponse, which holds one.
     */
    private val moshi = Moshi.Builder()
        .add(PaymentStatusResponse.PaymentStatusAdapter())
        .add(Road.RoadStatus.Adapter())
        .add(Policy.StatusAdapter())
        .build()

    @Test
    fun paymentStatusGoesBySignAndNullIsError() {
        val adapter = moshi.adapter(PaymentStatusResponse::class.java)
        // Traced: -3 gives ERROR, 0 SUCCESS, 2 PRE_SUCCESS, and a JSON null also ERROR rather than
        // a null field.
        assertEquals(listOf(PaymentStatus.ERROR, PaymentStatus.SUCCESS, PaymentStatus.PRE_SUCCESS, PaymentStatus.ERROR),
            listOf("-3", "0", "2", "null").map { adapter.fromJson("""{"paymentStatus":$it}""")!!.paymentStatus })
    }

    @Test
    fun roadStatusFallsBackToPaidAndPaidRoadsReportTheFullAmount() {
        val adapter = moshi.adapter(Road.RoadStatus::class.java)
        // The unmapped string "refunded" and the bare number 1 both read as PAID instead of
        // failing.
        assertEquals(listOf(Road.RoadStatus.IN_PROGRESS, Road.RoadStatus.PAID, Road.RoadStatus.PAID),
            listOf("\"inProgress\"", "\"refunded\"", "1").map { adapter.fromJson(it) })
        assertEquals("\"notPaid\"", adapter.toJson(Road.RoadStatus.NOT_PAID))
        val road = Road(id = 1, amount = 500, amountToPay = 200, ordinanceNumber = "N", tollPassDateTime = null,
            status = Road.RoadStatus.NOT_PAID, fileUrl = null, stsId = null, paidAnotherWhere = false, timeToPaid = null)
        // For NOT_PAID the amount reported is amountToPay (200), and for CLOSED it is the full
        // amount (500).
        assertEquals(200L, road.currentAmount)
        assertEquals(500L, road.copy(status = Road.RoadStatus.CLOSED).currentAmount)
    }

    @Test
    fun policyStatusReadsItsCodeAndSortsIntoOneGroup() {
        val adapter = moshi.adapter(Policy.Status::class.java)
        assertEquals(Policy.Status.INVALID_NOT_EXIST, adapter.fromJson("5"))
        // An unknown code such as 99 reads as PENDING_NOT_CHECKING, while a string token throws.
        assertEquals(Policy.Status.PENDING_NOT_CHECKING, adapter.fromJson("99"))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("\"valid\"") }
        // indexOf(true) picks the first check that passes (0 invalid, 1 pending, 2 valid); the
        // expected map has no -1 key, so every status must pass at least one.
        val groups = Policy.Status.entries.groupBy {
            listOf(it.isInvalid(), it.isPending(), it.isValid()).indexOf(true)
        }.mapValues { (_, statuses) -> statuses.map { it.value } }
        assertEquals(mapOf(0 to listOf(2, 5, 6), 1 to listOf(0, 3), 2 to listOf(1, 4, 7, 8)), groups)
    }
}
