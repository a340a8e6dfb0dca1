/*
 * Parcelable argument bundle that describes one extra service: its identity and texts, status and
 * marketing tags, added and selected option info, button and confirmation labels, options,
 * details, renewal flag and extra text configs. Nullable fields are the optional parts of the
 * description.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.entities.extraservice.ExtraTextConfigs
import ru.syredex.android.common.entities.extraservice.Option
import ru.syredex.android.feed.widget.marketscreen.TagWidget
import ru.syredex.android.payment.usecase.ServiceInfo

@Parcelize
data class ServiceArgs(
    val id: String,
    val title: String,
    val description: String,
    val status: TagWidget,
    val marketingTags: List<TagWidget>?,
    val addedInfo: ServiceInfo?,
    val selectedOptionInfo: ServiceInfo?,
    val addButtonText: String,
    val removeButtonText: String,
    val titleForRemoveConfirmation: String,
    val options: List<Option>,
    val detailsInfo: String?,
    val isRenew: Boolean,
    val extraTextConfigs: ExtraTextConfigs?
) : Parcelable {

    /**
     * Prints every one of the fourteen properties in declaration order, with the prefix "Args("
     * instead of the class name.
     */
    override fun toString(): String =
        "Args(id=$id, title=$title, description=$description, status=$status, " +
            "marketingTags=$marketingTags, addedInfo=$addedInfo, selectedOptionInfo=$selectedOptionInfo, " +
            "addButtonText=$addButtonText, removeButtonText=$removeButtonText, " +
            "titleForRemoveConfirmation=$titleForRemoveConfirmation, options=$options, " +
            "detailsInfo=$detailsInfo, isRenew=$isRenew, extraTextConfigs=$extraTextConfigs)"
}
