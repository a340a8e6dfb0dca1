package ru.syredex.android.fines.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.configurablefeatures.PhotoListConfig
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import unnamed.DynamicWidgetProvider

/**
 * Configuration of the fine details screen.
 */
@JsonClass(generateAdapter = true)
data class FineDetailsScreenConfig(
  @Json(name = "simple_pay_button_config")
  val simplePayButtonConfig: SimplePayButtonConfig?,
  @Json(name = "photo_list")
  val photoListConfig: PhotoListConfig?,
  @Json(name = "is_show_payment_button_when_loading")
  val isShowPaymentButtonWhenLoading: Boolean?,
  @Json(name = "hide_photos")
  val isHidePhotos: Boolean?,
) : DynamicWidgetProvider
