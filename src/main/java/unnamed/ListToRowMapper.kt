/*
 * Turns one query result row, given as a positional list, into either an id or a Row. Mode 0 reads
 * only the first entry. Every other mode reads exactly nine columns, runs each through a converter
 * from ConverterRegistry or PairConverters, and passes the results to Row in column order.
 */
package unnamed

/**
 * Mode 0 returns the id of the first list entry (or -1); any other mode rebuilds a [Row]
 * from its saved components.
 */
class ListToRowMapper(val mode: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(queryResult: Any?): Any? {
        when (mode) {
            0 -> {
                // A non-list result throws ClassCastException; an empty list, or a null first
                // entry, yields -1.
                val list = queryResult as List<*>
                val entry = list.firstOrNull() as IdEntry?
                return entry?.id ?: -1L
            }
            else -> {
                val list = queryResult as List<*>
                // The non-zero mode needs at least nine elements; a shorter list throws
                // IndexOutOfBoundsException at the first missing index.
                val first = list.get(0)
                // Columns 0, 1, 2, 6 and 7 are required: a null there, or a converter returning
                // null, makes the !! that follows throw.
                val amount = (if (first != null) ConverterRegistry.bigDecimalConverter.transform.invoke(first) else null) as AmountValue?
                val amountValue = amount!!.value
                val second = list.get(1)
                val maxQuantity = (if (second != null) ConverterRegistry.bigIntegerConverter.transform.invoke(second) else null) as MaxQuantity?
                val maxQuantityValue = maxQuantity!!.value
                val third = list.get(2)
                val value = (if (third != null) ConverterRegistry.sessionConverter.transform.invoke(third) else null) as Value?
                val valueData = value!!.value
                // A saved FALSE stands for an absent optional component
                val fourth = list.get(3)
                // Columns 3, 4, 5 and 8 are optional; a stored null or FALSE becomes a null
                // argument, and any other value is converted.
                val apiRequest = (if (fourth == false || fourth == null) null
                else (ConverterRegistry.mapConverter.transform as Function1<Any, Any?>).invoke(fourth)) as ApiRequest?
                val fifth = list.get(4)
                val firstPairValue = (if (fifth == false || fifth == null) null
                else (PairConverters.firstPair.transform as Function1<Any, Any?>).invoke(fifth)) as FirstPairValue?
                val sixth = list.get(5)
                val responseItem = (if (sixth == false || sixth == null) null
                else (ConverterRegistry.colorConverter.transform as Function1<Any, Any?>).invoke(sixth)) as ResponseItem?
                val seventh = list.get(6)
                // This column is checked like an optional one, but the !! two lines down still
                // requires a non-null converted value, so a stored FALSE or null throws.
                val thirdPairValue = (if (seventh == false || seventh == null) null
                else (PairConverters.thirdPair.transform as Function1<Any, Any?>).invoke(seventh)) as ThirdPairValue?
                val thirdPairData = thirdPairValue!!.value
                val eighth = list.get(7)
                val urlValue = (if (eighth != null) ConverterRegistry.urlConverter.transform.invoke(eighth) else null) as UrlValue?
                val urlData = urlValue!!.value
                val ninth = list.get(8)
                val fourthPairValue = (if (ninth == false || ninth == null) null
                else (PairConverters.fourthPair.transform as Function1<Any, Any?>).invoke(ninth)) as FourthPairValue?
                return Row(
                    amountValue,
                    maxQuantityValue,
                    valueData,
                    apiRequest,
                    firstPairValue,
                    responseItem,
                    thirdPairData,
                    urlData,
                    fourthPairValue
                )
            }
        }
    }
}
