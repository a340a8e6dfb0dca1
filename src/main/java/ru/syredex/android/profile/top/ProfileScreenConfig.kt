package ru.syredex.android.profile.top

import ru.syredex.android.configurablefeatures.Badge
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json as JsonName

/**
 * Both fields are nullable, so each JSON key may be missing or null.
 */
data class ProfileScreenConfig(
    @JsonName(name = "is_show_unsubscribe_badge")
    val isShowUnsubscribeBadge: Boolean?,
    @JsonName(name = "unsubscribe_badge")
    val unsubscribeBadge: Badge?,
) : DynamicWidgetProvider
