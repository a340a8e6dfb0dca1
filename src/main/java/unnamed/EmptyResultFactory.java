/*
 * Factory whose create method returns a new ResultBox wrapping null.
 */
package unnamed;

public final class EmptyResultFactory {
    public static ResultBox create(int code) {
        return new ResultBox(null);
    }
}
