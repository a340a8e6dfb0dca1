/*
 * Builds the fines list filter labels from loaded document names and a fine sync state.
 */
package unnamed

import ru.syredex.android.fines.list.FinesListPresenter

class NamesTransform(
    private val presenter: FinesListPresenter,
) {

    suspend fun transform(names: NamesResult, state: FineSyncState): List<String> {
        presenter.run {
            val filterList = resources.getStringArray(R.array.base_filter).toList()
            val statuses = state.statuses
            // Named filters come only from a finished sync that has per-document statuses; any
            // other state falls through to the base filter array.
            if (state.status is FineSyncStatus.Done && statuses.isNotEmpty()) {
                // Keeps documents whose own sync finished and looks up transport and DL names by
                // id, dropping other kinds and missing names; e.g. two finished transports with
                // one known name give one label.
                val result = statuses.filterValues { status -> status is FineSyncStatus.Done }
                    .keys.mapNotNull { key ->
                        when (key.kind) {
                            DocumentKind.TRANSPORT -> names.transportNames[key.id]
                            DocumentKind.DL -> names.dlNames[key.id]
                            else -> null
                        }
                    }.map { str -> resources.formatString(R.string.filter_with_arg, str) }

                // When no name is left, a single all filter stands in for the empty list.
                return result.ifEmpty { listOf(resources.getString(R.string.filter_all)) }
            }

            return filterList
        }
    }
}
