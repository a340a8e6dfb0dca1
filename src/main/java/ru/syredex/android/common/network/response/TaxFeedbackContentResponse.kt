/*
 * Content for a tax feedback form: an optional Form with image, title, subtitle, hint and button,
 * plus an optional feedbackType string. Every property defaults to null, so an empty JSON object
 * yields a response with all values null.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxFeedbackContentResponse(
    val form: Form? = null,
    @Json(name = "feedbackType") val feedbackType: String? = null
) {

    @JsonClass(generateAdapter = true)
    data class Form(
        @Json(name = "image") val image: String? = null,
        @Json(name = "title") val title: WidgetText? = null,
        @Json(name = "subtitle") val subtitle: WidgetText? = null,
        @Json(name = "hint") val hint: String? = null,
        @Json(name = "button") val button: WidgetButton? = null
    )
}
