package ru.syredex.android.taxes.details

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * The JSON key is snake_case while the property is camelCase. Renaming either requires updating
 * its adapter.
 */
class TaxDetailsContract {

    /**
     * Доступные элементы внешнего вида экрана задолженности.
     *
     * @param simplePayButtonConfig настройка кнопки оплаты.
     */
    @s36(generateAdapter = true)
    data class TaxDetailsScreenConfig(
            @p36(name = "simple_pay_button_config")
            val simplePayButtonConfig: SimplePayButtonConfig?
    ) : DynamicWidgetProvider
}
