/*
 * Carries an optional CustomPopup from the customPopup key, which defaults to null when the key is
 * absent.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.main.popup.item.CustomPopup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomPopupResponse(@Json(name = "customPopup") val customPopup: CustomPopup? = null)
