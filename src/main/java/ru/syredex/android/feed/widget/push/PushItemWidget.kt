/*
 * Holds one push item as read from JSON, with its colors kept as strings, and turns it into a
 * PushItemVO through supply. Seven color strings are parsed into color ints. Title, subtitle, both
 * amounts, discount, action and event pass through unchanged.
 */
package ru.syredex.android.feed.widget.push

import android.graphics.Color
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.PushItemVO
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class PushItemWidget(
  @Json(name = "background1") val background1: String?,
  @Json(name = "background2") val background2: String?,
  @Json(name = "title") val title: String,
  @Json(name = "subtitle") val subtitle: String?,
  @Json(name = "amount") val amount: Long?,
  @Json(name = "crossedAmount") val crossedAmount: Long?,
  @Json(name = "crossedAmountColor") val crossedAmountColor: String?,
  @Json(name = "textColor") val textColor: String?,
  @Json(name = "closeColor") val closeColor: String?,
  @Json(name = "discount") val discount: String?,
  @Json(name = "discountBackground") val discountBackground: String?,
  @Json(name = "discountColor") val discountColor: String?,
  @Json(name = "action") val action: String,
  @Json(name = "event") val event: String?
) : GridWidgetItem, ValueSupplier2<PushItemVO> {
  /**
   * Every color follows the same rule: null stays null, a string that Color.parseColor accepts
   * becomes its int, and one it rejects becomes null instead of failing the whole item.
   */
  override fun supply(): PushItemVO {
    return PushItemVO(
      background1 = background1?.let {
        try {
          // For example, "#FF0000" yields 0xFFFF0000, while "#12" throws IllegalArgumentException,
          // so background1 becomes null.
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      background2 = background2?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      title = title,
      subtitle = subtitle,
      amount = amount,
      textColor = textColor?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      crossedAmount = crossedAmount,
      crossedAmountColor = crossedAmountColor?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      closeColor = closeColor?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      discount = discount,
      discountBackground = discountBackground?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      discountColor = discountColor?.let {
        try {
          Color.parseColor(it)
        } catch (e: Exception) {
          null
        }
      },
      action = action,
      event = event
    )
  }
}
