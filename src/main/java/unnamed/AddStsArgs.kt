/*
 * Parcelable arguments holding an OperationType, the grz string, an optional transportId and four
 * boolean flags that default to false.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AddStsArgs(
    val type: OperationType,
    val grz: String,
    val isOnlyStsScreen: Boolean = false,
    val transportId: Long? = null,
    val isNeedToOpenOrganizationScreen: Boolean = false,
    val isAddOsago: Boolean = false,
    val isIgnoreAddCarByGrzFeature: Boolean = false
) : Parcelable
