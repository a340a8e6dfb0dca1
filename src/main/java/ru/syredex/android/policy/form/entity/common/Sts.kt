package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Both fields are optional. Pts has the same shape and keys.
 */
@s36(generateAdapter = true)
data class Sts(
    @p36(name = "date") val date: String?,
    @p36(name = "number") val number: String?,
)
