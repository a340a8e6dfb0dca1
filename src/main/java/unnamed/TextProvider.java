/*
 * Supplies a character sequence on demand through a single getter.
 */
package unnamed;

public interface TextProvider {
    CharSequence getText();
}
