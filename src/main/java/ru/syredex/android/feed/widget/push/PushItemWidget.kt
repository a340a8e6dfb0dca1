package ru.syredex.android.feed.widget.push

import android.graphics.Color
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName
import unnamed.PushItemVO
import unnamed.ValueSupplier2 as ValueSupplier

/**
 * Only title and action are required. Every other field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PushItemWidget(
  @JsonName(name = "background1") val background1: String?,
  @JsonName(name = "background2") val background2: String?,
  @JsonName(name = "title") val title: String,
  @JsonName(name = "subtitle") val subtitle: String?,
  @JsonName(name = "amount") val amount: Long?,
  @JsonName(name = "crossedAmount") val crossedAmount: Long?,
  @JsonName(name = "crossedAmountColor") val crossedAmountColor: String?,
  @JsonName(name = "textColor") val textColor: String?,
  @JsonName(name = "closeColor") val closeColor: String?,
  @JsonName(name = "discount") val discount: String?,
  @JsonName(name = "discountBackground") val discountBackground: String?,
  @JsonName(name = "discountColor") val discountColor: String?,
  @JsonName(name = "action") val action: String,
  @JsonName(name = "event") val event: String?
) : GridWidgetItem, ValueSupplier<PushItemVO> {
  /**
   * Colour strings go through Color.parseColor, for example "#FF0000" or "#80FF0000". An
   * unparseable value becomes null for that one field and does not fail the whole item.
   */
  override fun supply(): PushItemVO {
    return PushItemVO(
      background1 = background1?.let {
        try {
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
