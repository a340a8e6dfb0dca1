/*
 * Joins the result handler and processor roles with AutoCloseable, for use in try-with-resources.
 */
package unnamed;

public interface ClosableResultProcessor extends ResultHandler, ResultProcessor, AutoCloseable {
}
