/*
 * Holds a person's three name parts for Moshi JSON; toString joins them as surname, name and
 * patronymic, separated by spaces.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
    @Json(name = "name")
    val name: String,

    @Json(name = "surname")
    val surname: String,

    @Json(name = "patronymic")
    val patronymic: String,
) {

    override fun toString() = "$surname $name $patronymic"
}
