/*
 * Single-method contract that produces a DataSource from a SourceRequest.
 */
package unnamed;

public interface ViewModelFactory {
    DataSource create(SourceRequest request);
}
