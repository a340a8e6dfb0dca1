/*
 * Defines the shape of a screen's JSON configuration as three nested data classes that Moshi reads
 * and writes. The top-level config holds analytics parameters and an optional new-version block.
 * That block holds an image string, heading and button texts and an info dialog. Every property is
 * nullable, so any key may be missing from the JSON without failing the parse.
 */
package ru.syredex.android.registration.inner.car.sts

import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface AddStsContract {

    @JsonClass(generateAdapter = true)
    data class AddStsScreenConfig(
        @Json(name = "analytics_params")
        val analyticsParams: Map<String, String>?,
        @Json(name = "new_version_config")
        val newVersionConfig: NewVersionConfig?,
    ) : DynamicWidgetProvider {

        @JsonClass(generateAdapter = true)
        data class NewVersionConfig(
            @Json(name = "image")
            val image: String?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "subtitle")
            val subtitle: String?,
            @Json(name = "next_button_text")
            val nextButtonText: String?,
            @Json(name = "info_button_text")
            val infoButtonText: String?,
            @Json(name = "info_button_dialog")
            val infoDialog: InfoDialog?,
            @Json(name = "skip_button_text")
            val skipButtonText: String?,
        ) {

            @JsonClass(generateAdapter = true)
            data class InfoDialog(
                @Json(name = "title")
                val title: String?,
                @Json(name = "subtitle")
                val subtitle: String?,
                @Json(name = "button_text")
                val buttonText: String?,
            )
        }
    }
}
