/*
 * Holds the tax list screen's config model, which Moshi reads from JSON with a nullable simple pay
 * button config.
 */
package ru.syredex.android.taxes.list

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object TaxesListContract {
    @JsonClass(generateAdapter = true)
    data class TaxListScreenConfig(
        @Json(name = "simple_pay_button_config")
        val simplePayButtonConfig: SimplePayButtonConfig?
    )
}
