package unnamed

/**
 * The header item of a details list: its title and the line under it (the fine's UIN, the toll
 * road's short description). Both null while the data is loading.
 */
data class HeaderLoadingData(
    val title: CharSequence?,
    val subtitle: String?,
)
