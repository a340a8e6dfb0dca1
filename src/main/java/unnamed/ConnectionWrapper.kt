package unnamed

class ConnectionWrapper(
    val delegate: SqlDatabase
) : DatabaseConnection {

    override fun close() = delegate.close()

    override fun inTransaction(): Boolean = delegate.inTransaction()

    override fun compileStatement(sql: String): SqliteStatement {
        if (!delegate.isOpen) {
            // 21 is SQLite's SQLITE_MISUSE result code
            SqliteErrors.raise(21, "connection is closed")
        }

        // The statement kind is chosen from this trimmed uppercase copy, but each statement still
        // receives the original sql.
        val sqlNoWhitespace = sql.trim().uppercase()

        // Index of the first character that is neither whitespace nor part of a comment
        val limit = sqlNoWhitespace.length - 2
        // Stays -1 when no keyword start is found, which gives a plain statement; text of two
        // characters or fewer, such as "GO", skips the scan.
        var prefixIndex = -1
        if (limit >= 0) {
            var index = 0
            scan@ while (index < limit) {
                val char = sqlNoWhitespace[index]
                if (char > ' ') {
                    if (char != '-') {
                        if (char == '/') {
                            var star = index + 1
                            if (sqlNoWhitespace[star] == '*') {
                                // skip a block comment
                                do {
                                    star++
                                    star = sqlNoWhitespace.indexOf('*', star)
                                    if (star < 0) {
                                        // A block comment with no later star ends the scan with no
                                        // prefix.
                                        break@scan
                                    }
                                    val next = star + 1
                                } while (next < limit && sqlNoWhitespace[next] != '/')
                                // Resumes two characters past the closing star and skips the
                                // index++ below.
                                index = star + 2
                                continue
                            }
                        }
                        prefixIndex = index
                        break
                    }
                    if (sqlNoWhitespace[index + 1] != '-') {
                        prefixIndex = index
                        break
                    }
                    // skip a line comment
                    index = sqlNoWhitespace.indexOf('\n', index + 2)
                    // With no newline the rest of the text is comment, so no prefix is found.
                    if (index < 0) {
                        break
                    }
                }
                // After a line comment this steps past the newline.
                index++
            }
        }

        val transactionPrefix = if (prefixIndex >= 0 && prefixIndex <= sqlNoWhitespace.length) {
            // For example COMMIT gives COM and END gives END.
            sqlNoWhitespace.substring(prefixIndex, minOf(prefixIndex + 3, sqlNoWhitespace.length))
        } else {
            null
        }

        if (transactionPrefix == null) {
            return StatementKinds.Plain(delegate, sql)
        }

        // BEGIN checks for EXCLUSIVE before IMMEDIATE anywhere in the text; ROLLBACK TO sp1 gives
        // null and falls through to a plain statement.
        val transactionMode = when (transactionPrefix) {
            "BEG" -> when {
                "EXCLUSIVE" in sqlNoWhitespace -> TransactionMode.BEGIN_EXCLUSIVE
                "IMMEDIATE" in sqlNoWhitespace -> TransactionMode.BEGIN_IMMEDIATE
                else -> TransactionMode.BEGIN_DEFERRED
            }
            "COM", "END" -> TransactionMode.END
            "ROL" -> if (" TO " in sqlNoWhitespace) null else TransactionMode.ROLLBACK
            else -> null
        }
        if (transactionMode != null) {
            return StatementKinds.Transaction(delegate, sql, transactionMode)
        }

        // A pragma that assigns journal_mode
        if (transactionPrefix == "PRA" &&
            sqlNoWhitespace.lowercase().substringAfter("journal_mode", "").contains("=")
        ) {
            return StatementKinds.Pragma(delegate, sql, StatementKinds.Query(delegate, sql))
        }

        return when {
            transactionPrefix in listOf("PRA", "SEL", "WIT") -> StatementKinds.Query(delegate, sql)

            else -> StatementKinds.Plain(delegate, sql)
        }
    }
}
