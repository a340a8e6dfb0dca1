/*
 * Declares a Moshi-mapped config with one nullable SimplePayButtonConfig under the JSON key
 * simple_pay_button_config.
 */
package ru.syredex.android.taxes.details

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds only the nested config; Moshi looks up that config's adapter as
 * TaxDetailsContract_TaxDetailsScreenConfigJsonAdapter.
 */
class TaxDetailsContract {

    /**
     * Доступные элементы внешнего вида экрана задолженности.
     *
     * @param simplePayButtonConfig настройка кнопки оплаты.
     */
    @JsonClass(generateAdapter = true)
    data class TaxDetailsScreenConfig(
            @Json(name = "simple_pay_button_config")
            val simplePayButtonConfig: SimplePayButtonConfig?
    ) : DynamicWidgetProvider
}
