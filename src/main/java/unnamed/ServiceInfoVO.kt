/*
 * Holds display data for one service: title, prices and optional extra info.
 */
package unnamed

data class ServiceInfoVO(
    val serviceID: String?,
    val title: String,
    val price: String,
    val oldPrice: String?,
    val extraInfo: ServiceExtraInfo?,
    val isShowInfoIcon: Boolean
)
