package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import unnamed.p36
import unnamed.s36

/**
 * Both fields are required; the adapter rejects a null or missing value for either.
 */
@s36(generateAdapter = true)
internal data class InfoContent(
    @p36(name = "title") val title: String,
    @p36(name = "description") val description: String,
)
