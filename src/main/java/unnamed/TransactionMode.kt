/*
 * Names five transaction commands: end, rollback and three begin modes.
 */
package unnamed

enum class TransactionMode {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED
}
