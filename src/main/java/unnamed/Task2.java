/*
 * A callback with one method, execute, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Task2 {
    void execute();
}
