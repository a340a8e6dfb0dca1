/*
 * Maps BigDecimal to and from its decimal string through a shared INSTANCE; text that is not a
 * number makes the BigDecimal constructor throw.
 */
package ru.syredex.android.common.serializers

import java.math.BigDecimal
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BigDecimalAdapter {
    companion object {
        @JvmField
        val INSTANCE = BigDecimalAdapter()
    }

    @FromJson
    fun fromJson(numberString: String): BigDecimal {
        return BigDecimal(numberString)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
