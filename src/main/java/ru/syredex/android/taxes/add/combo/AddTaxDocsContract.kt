/*
 * Describes the remote configuration for the add-tax-documents screen, which Moshi parses from
 * JSON by mapping the snake-case and singleDocLicense keys onto Kotlin properties. Every field is
 * nullable, so a key that is absent yields null.
 */
package ru.syredex.android.taxes.add.combo

import ru.syredex.android.feed.widget.marketscreen.UrlContainer
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.WidgetItem

interface AddTaxDocsContract {
    @JsonClass(generateAdapter = true)
    data class AddTaxDocsScreenConfig(
        @Json(name = "analytics_params") val analyticsParams: Map<String, String>?,
        @Json(name = "native_variant") val nativeVariant: String?,
        @Json(name = "widgets") val widgets: List<WidgetItem>?,
        @Json(name = "dialogs") val dialogs: List<InfoDialog>?,
        @Json(name = "singleDocLicense") val addSingleDocLicense: UrlContainer?,
    ) : DynamicWidgetProvider
}
