/*
 * Holds profile screen settings that Moshi reads from the JSON keys is_show_unsubscribe_badge and
 * unsubscribe_badge; either may be null.
 */
package ru.syredex.android.profile.top

import ru.syredex.android.configurablefeatures.Badge
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json

data class ProfileScreenConfig(
    @Json(name = "is_show_unsubscribe_badge")
    val isShowUnsubscribeBadge: Boolean?,
    @Json(name = "unsubscribe_badge")
    val unsubscribeBadge: Badge?,
) : DynamicWidgetProvider
