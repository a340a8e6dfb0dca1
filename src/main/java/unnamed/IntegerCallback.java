/*
 * Single-method callback that is handed a priority as a nullable boxed Integer.
 */
package unnamed;

public interface IntegerCallback {
    void setPriority(Integer priority);
}
