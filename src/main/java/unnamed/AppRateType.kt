/*
 * Value object holding a type id that defaults to the app-rate type.
 */
package unnamed

data class AppRateVO(val typeId: String = "type_app_rate")
