/*
 * Suspend lookup that returns extra data, an optional INN, for an INN.
 */
package ru.syredex.android.uin

interface UinParsingSource {
    suspend fun fetchParsingData(inn: String): ExtraParsingData?

    data class ExtraParsingData(
        val inn: String?
    )
}
