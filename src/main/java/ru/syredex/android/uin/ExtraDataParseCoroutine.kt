/*
 * Splits a barcode on "|" and, for each criterion, stores in the caller's map the digits of the
 * first segment that contains it, ignoring case. It then passes any PayerINN value to
 * parser.uinStore.requestValue and returns that value in ExtraParsingData.
 */
package ru.syredex.android.uin

import java.util.Objects

suspend fun parseExtraData(
    barcode: String,
    parsedExtraData: HashMap<String, String>,
    uinParserCriteria: ArrayList<String>,
    parser: UinRepository
): UinParsingSource.ExtraParsingData {
    barcode.split("|").forEach { barcodeValue ->
        uinParserCriteria.forEach { criterion ->
            if (!parsedExtraData.containsKey(criterion)) {
                if (barcodeValue.contains(criterion, ignoreCase = true)) {
                    // Keeps every digit of the whole segment, so "PayerINN=77-01" gives "7701".
                    // Keys already in the map are never overwritten.
                    val valueBuilder = StringBuilder()
                    barcodeValue.forEach {
                        if (it.isDigit()) valueBuilder.append(it)
                    }
                    parsedExtraData[criterion] = valueBuilder.toString()
                }
            }
        }
    }

    val inn = parsedExtraData["PayerINN"]
    inn?.let { parser.uinStore.requestValue(it) }
    return UinParsingSource.ExtraParsingData(
        inn = inn
    ).also { Objects.toString(it) }
}
