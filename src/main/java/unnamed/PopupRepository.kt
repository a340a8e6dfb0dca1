/*
 * Holds the database and defines Data, an optional screen popup plus document popups.
 */
package unnamed

import ru.syredex.android.common.database.Database

internal class PopupRepository(private val database: Database) {

  data class Data(
      val screenPopup: ScreenPopupEntity?,
      val docPopups: ArrayList<DocPopupEntity>
  )
}
