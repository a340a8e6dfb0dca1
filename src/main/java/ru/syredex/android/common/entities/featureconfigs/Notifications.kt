/*
 * Declares the nested notification settings models; each level is a data class whose properties
 * are all nullable, and @JsonClass asks Moshi to generate an adapter for each.
 */
package ru.syredex.android.common.entities.featureconfigs

import ru.syredex.android.common.entities.ContextOffer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notifications(@Json(name = "permissions") val permissions: Permissions?) {
  @JsonClass(generateAdapter = true)
  data class Permissions(
      @Json(name = "description_content") val descriptionContent: DescriptionContent?
  ) {
    /**
     * The visible key maps to isVisible and skip_button_caption maps to skipButton.
     */
    @JsonClass(generateAdapter = true)
    data class DescriptionContent(
        @Json(name = "visible") val isVisible: Boolean?,
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "button_text") val buttonText: String?,
        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "skip_button_caption") val skipButton: ContextOffer.Text?
    )
  }
}
