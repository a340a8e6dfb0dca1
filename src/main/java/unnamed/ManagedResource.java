/*
 * Joins the ResultProcessor contract with AutoCloseable so users can close it.
 */
package unnamed;

public interface ManagedResource extends ResultProcessor, AutoCloseable {

}
