/*
 * Pairs a title with the display parameters for the extra-services layout.
 */
package unnamed

import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesLayout

internal data class AllExtraServicesVO(
    val title: String,
    val displayParams: ExtraServicesLayout.DisplayParams,
)
