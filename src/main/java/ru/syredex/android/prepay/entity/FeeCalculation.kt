/*
 * Describes one fee band: amounts from minPrice to maxPrice inclusive are charged feeAmount,
 * either as a fixed sum (types RUB and SRUB) or as a percentage (any other type). Instances are
 * read from JSON through the generated adapter and passed between components as Parcelables.
 * calculateTotalFee charges the summed amounts once, or, when any band has type SRUB or spercent,
 * charges each amount on its own and adds the results.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * These defaults apply when a JSON key is absent: a 0..0 band charging 9 percent.
 */
@JsonClass(generateAdapter = true)
data class FeeCalculation(
    @Json(name = "minPrice")
    val minPrice: Long = 0,
    @Json(name = "maxPrice")
    val maxPrice: Long = 0,
    @Json(name = "feeAmount")
    val feeAmount: Long = 9,
    @Json(name = "feeType")
    val feeType: String = "percent",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeCalculation> =
            object : Parcelable.Creator<FeeCalculation> {
                // Reads fields in the order writeToParcel writes them; a null feeType makes the !!
                // throw.
                override fun createFromParcel(parcel: Parcel): FeeCalculation =
                    FeeCalculation(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<FeeCalculation?> = arrayOfNulls(size)
            }

        /**
         * Amounts below 1 cost nothing; otherwise the first band containing the amount decides,
         * and no matching band gives 0. Example: 1550 in a 9 percent band is 1550 / 100 = 15.5,
         * times 9 = 139.5, rounded half up to 140.
         */
        private fun calculateFee(amount: Long, fees: List<FeeCalculation>): Long =
            when {
                amount < 1 -> {
                    0
                }

                else -> {
                    fees.firstOrNull { amount in it.minPrice..it.maxPrice }?.let { item ->
                        when (item.feeType) {
                            "RUB",
                            "SRUB" -> item.feeAmount

                            else -> {
                                BigDecimal(amount).divide(BigDecimal(100))
                                    .multiply(BigDecimal(item.feeAmount))
                                    .setScale(0, RoundingMode.HALF_UP)
                                    .toLong()
                            }
                        }
                    } ?: 0
                }
            }

        /**
         * True when at least one band uses SRUB or spercent.
         */
        private fun hasSpecialFeeType(fees: List<FeeCalculation>): Boolean {
            val types: List<String> = fees.map { it.feeType }
            return when {
                types.isEmpty() -> false
                else -> types.any { it == "SRUB" || it == "spercent" }
            }
        }

        // Special fee types are charged on each amount separately, others on the total.
        fun calculateTotalFee(amounts: List<Long>, fees: List<FeeCalculation>): Long =
            when {
                // Example with a 9 percent spercent band: amounts 50 and 50 give 4.5 each, rounded
                // to 5, so 10 in total, while a plain percent band on their sum 100 gives 9.
                hasSpecialFeeType(fees) -> amounts.sumOf { amount -> calculateFee(amount, fees) }
                else -> calculateFee(amounts.sum(), fees)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(minPrice)
        dest.writeLong(maxPrice)
        dest.writeLong(feeAmount)
        dest.writeString(feeType)
    }
}
