/*
 * Checks FeeCalculation.calculateTotalFee against rule lists, either parsed from JSON with Moshi
 * or built directly. The tests cover which min/max range the amounts fall in, how a percent fee
 * rounds, and how the special types charge each amount on its own.
 */
package ru.syredex.android.prepay

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syredex.android.prepay.entity.FeeCalculation
import ru.syredex.android.prepay.entity.FeeCalculation.Companion.calculateTotalFee

/** The service fee added to a payment, from the fee rules the backend sends. */
class FeeCalculationTest {
    private val rulesAdapter = Moshi.Builder().build()
        .adapter<List<FeeCalculation>>(Types.newParameterizedType(List::class.java, FeeCalculation::class.java))

    /**
     * The !! throws on a JSON null.
     */
    private fun rules(json: String) = rulesAdapter.fromJson(json)!!

    @Test
    fun percentRuleOfTheMatchingRangeIsRoundedHalfUp() {
        val fees = rules("""[{"minPrice":1,"maxPrice":999,"feeType":"RUB","feeAmount":50},{"minPrice":1000,"maxPrice":5000}]""")
        // The second rule has no feeType or feeAmount in the JSON, yet it equals a 9 percent rule.
        assertEquals(FeeCalculation(1000, 5000, 9, "percent"), fees[1])
        // 1250 × 9% = 112.5, which rounds half up to 113.
        assertEquals(113L, calculateTotalFee(listOf(1250), fees))
        // 300 + 400 = 700 falls in 1..999, so the flat 50 is charged once on the sum.
        assertEquals(50L, calculateTotalFee(listOf(300, 400), fees))
        // 6000 lies above every range, and 0 in the next line lies below the first, so neither is
        // charged.
        assertEquals(0L, calculateTotalFee(listOf(6000), fees))
        assertEquals(0L, calculateTotalFee(listOf(0), fees))
    }

    @Test
    fun specialRulesChargeEachAmountApart() {
        // one sum of 500 would give 45
        assertEquals(46L, calculateTotalFee(listOf(250, 250), listOf(FeeCalculation(1, 1000, 9, "spercent"))))
        // SRUB adds 30 for each amount: 2 × 30 = 60.
        assertEquals(60L, calculateTotalFee(listOf(100, 200), listOf(FeeCalculation(1, 1000, 30, "SRUB"))))
    }
}
