/*
 * A function object whose behavior is chosen by kind, with payload and argument meaning different
 * things in each branch. Kind 0 treats payload as a number string and the argument as a database
 * connection. It looks up one row of the snils table and returns a SnilsEntity, or null if no row
 * matches. Any other kind treats payload as a Host and the argument as a TaskKey. It stores the
 * key's text in the host's text state, then invalidates the host's semantics, measurement and
 * draw, and returns true.
 */
package unnamed

class SnilsOrNameUpdater(val kind: Int, val payload: Any) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val number = payload as String
        val connection = p1 as DatabaseConnection
        // The finally block closes the statement even when binding or reading throws.
        val statement = connection.compileStatement("SELECT * FROM snils WHERE number = ?")
        var result: SnilsEntity? = null
        try {
          statement.bindString(1, number)
          // Column indexes are looked up once by name, before the first step.
          val idIndex = statement.requireColumnIndex("_id")
          val documentIdIndex = statement.requireColumnIndex("profile_document_id")
          val numberIndex = statement.requireColumnIndex("number")
          val surnameIndex = statement.requireColumnIndex("surname")
          val nameIndex = statement.requireColumnIndex("name")
          val patronymicIndex = statement.requireColumnIndex("patronymic")
          val displayNameIndex = statement.requireColumnIndex("display_name")
          // Only the first matching row is read; any later rows are ignored.
          if (statement.step()) {
            val id = statement.getLong(idIndex)
            val profDocId = statement.getLong(documentIdIndex)
            val num = statement.getString(numberIndex)
            // The four name columns are nullable and checked with isNull; id, document id and
            // number are read directly.
            val surname = when {
              statement.isNull(surnameIndex) -> null
              else -> statement.getString(surnameIndex)
            }
            val name = when {
              statement.isNull(nameIndex) -> null
              else -> statement.getString(nameIndex)
            }
            val patronymic = when {
              statement.isNull(patronymicIndex) -> null
              else -> statement.getString(patronymicIndex)
            }
            val displayName = when {
              statement.isNull(displayNameIndex) -> {
                null
              }
              else -> statement.getString(displayNameIndex)
            }
            result = SnilsEntity(
              id = id,
              profileDocumentId = profDocId,
              number = num,
              surname = surname,
              name = name,
              patronymic = patronymic,
              displayName = displayName
            )
          }
        } finally {
          statement.close()
        }
        result
      }
      else -> {
        var e = payload as Host
        val line = p1 as TaskKey
        val txt = line.text
        if (e.textState != null) {
          // This parses as (txt == current text) != true, so it is true when the texts differ or
          // the current text is null.
          if (txt == e.textState?.text != true) {
            e.textState!!.text = txt
            val builder = e.textState!!.config
            // If no config exists yet, the text is still stored but no layout settings are
            // refreshed.
            builder?.update(
              txt, e.textStyle, e.fontResolver, e.overflowMode, e.wrapEnabled, e.maxLineCount, e.minLineCount
            )
          }
        } else {
          // On first use, a state is created from the original and new text, with a config that
          // uses the host's current density.
          val ncw = Host.TextState(e.originalText, txt)
          val builder = TaskConfig(txt, e.textStyle, e.fontResolver, e.overflowMode, e.wrapEnabled, e.maxLineCount, e.minLineCount).apply {
            applyDensity(e.layoutCache().density)
          }
          ncw.config = builder
          e.textState = ncw
        }
        // These invalidations run even when the text was unchanged.
        NodeTree.layoutNodeOf(e).invalidateSemantics()
        NodeTree.layoutNodeOf(e).invalidateMeasurement()
        DrawInvalidation.invalidate(e)
        true
      }
    }
  }
}
