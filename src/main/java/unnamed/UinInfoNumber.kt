package unnamed

import ru.syredex.android.uin.entity.UinInfoNumberData

/**
 * The document a debt was found by, under the name the UIN search and deep links use.
 */
typealias UinInfoNumber = UinInfoNumberData
