package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Args(
    val tollRoadTabItem: TollRoadTabItem,
    val tabsCount: Int,
    val additionalData: Bundle?
) : Parcelable, AddTaxDocsHolder {

    /**
     * May return null when no additional data was passed.
     */
    override fun extras(): Bundle? = additionalData
}
