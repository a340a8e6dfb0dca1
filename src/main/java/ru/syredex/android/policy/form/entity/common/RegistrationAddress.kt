package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

@s36(generateAdapter = true)
data class RegistrationAddress(
    @p36(name = "address") val address: String?,
    @p36(name = "buildingNumber") val buildingNumber: String?,
    @p36(name = "city") val city: String?,
    @p36(name = "cityCode") val cityCode: String?,
    @p36(name = "cityUuid") val cityUuid: String?,
    @p36(name = "fiasId") val fiasId: String?,
    @p36(name = "flatNumber") val flatNumber: String?,
    @p36(name = "houseNumber") val houseNumber: String?,
    @p36(name = "street") val street: String?,
    @p36(name = "streetCode") val streetCode: String?,
) {
    /**
     * Only address is printed, so addresses with equal address text print alike. A null address
     * prints as an empty string.
     */
    override fun toString(): String = address.orEmpty()
}
