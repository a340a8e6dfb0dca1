/*
 * Enum with exactly two constants, PERCENT and INDEX.
 */
package unnamed;

public enum ValueMode {
   PERCENT,
   INDEX
}
