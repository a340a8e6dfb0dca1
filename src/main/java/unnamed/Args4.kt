/*
 * Parcelable screen arguments that carry a toll-road tab item, the tab count and optional extra
 * data, which extras() returns unchanged.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Args4(
    val tollRoadTabItem: TollRoadTabItem,
    val tabsCount: Int,
    override val additionalData: Bundle?
) : Parcelable, AddTaxDocsHolder {

    fun extras(): Bundle? = additionalData
}
