/*
 * Single-method contract that reports a yes/no result from check().
 */
package unnamed;

public interface BooleanProbe {
    boolean check();
}
