/*
 * Holds one payee's details as read from JSON, each key mapped to the same-named property, with
 * only id non-nullable. Parcelize makes it Parcelable, so it can be passed between Android
 * components in a Bundle or Intent.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PayeeInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "payee") val payee: String?,
    @Json(name = "inn") val inn: String?,
    @Json(name = "kpp") val kpp: String?,
    @Json(name = "account") val account: String?,
    @Json(name = "bank") val bank: String?,
    @Json(name = "bik") val bik: String?,
    @Json(name = "okato") val okato: String?,
    @Json(name = "oktmo") val oktmo: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "taxId") val taxId: Long?,
    @Json(name = "fineId") val fineId: Long?,
    @Json(name = "kbk") val kbk: String?
) : Parcelable
