/*
 * Holds extra service items plus flags for measuring and for the all-services dialog.
 */
package unnamed

data class ExtraServicesInfo(
    val items: List<Any>,
    val isNeededMeasure: Boolean,
    val isAllExtraServiceDialogAvailable: Boolean,
)
