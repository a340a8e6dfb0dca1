/*
 * Fines list screen configuration that Moshi reads from and writes to JSON through
 * FinesListScreenConfigJsonAdapter. Each property maps to the snake_case key named in its @Json
 * annotation. Every property is nullable, so any key that is absent from the JSON simply stays
 * null. As a DynamicWidgetHolder and DynamicWidgetProvider it hands out dynamicWidget through
 * getWidget.
 */
package ru.syredex.android.fines.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.common.dynamicwidget.DynamicWidget
import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.configurablefeatures.PaidAnotherConfig
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import unnamed.DynamicWidgetHolder
import unnamed.DynamicWidgetProvider

/**
 * Объект конфигурации экрана для отображения списка требований.
 *
 * @property simplePayButtonConfig Данные для отображения кнопки упрощенной оплаты
 */
@JsonClass(generateAdapter = true)
data class FinesListScreenConfig(
    @Json(name = "simple_pay_button_config")
    val simplePayButtonConfig: SimplePayButtonConfig?,
    @Json(name = "paid_another")
    val paidAnotherConfig: PaidAnotherConfig?,
    @Json(name = "context_offer")
    val contextOffer: ContextOffer?,
    @Json(name = "dynamic_widget")
    val dynamicWidget: DynamicWidget?,
    @Json(name = "is_show_unsubscribe_badge")
    val isShowUnsubscribeBadge: Boolean?,
    @Json(name = "pay_all_mode")
    val payAllMode: String?
) : DynamicWidgetHolder, DynamicWidgetProvider {

    /** The holder's widget is the config's dynamic widget. */
    override fun getWidget(): DynamicWidget? = dynamicWidget

    /**
     * Carries only an optional id read from the "id" key, and has its own Moshi adapter.
     */
    @JsonClass(generateAdapter = true)
    data class MotivationCheckList(
        @Json(name = "id")
        val id: Long?
    )
}
