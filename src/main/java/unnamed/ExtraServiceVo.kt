/*
 * Holds the immutable display data for one extra service: its text, optional icon and description,
 * options, status tag, layout parameters, and flags for whether it is added or renewed.
 */
package unnamed

import ru.syredex.android.feed.widget.marketscreen.TagWidget
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesLayout

internal data class ExtraServiceVO(
    val id: String,
    val title: String,
    val isAdded: Boolean,
    val textButton: String,
    val iconUrl: String?,
    val shortDescription: String?,
    val options: List<OptionVO>,
    val status: TagWidget,
    val displayParams: ExtraServicesLayout.DisplayParams,
    val isRenew: Boolean
)
