/*
 * Single-method contract that creates a NamedItem from an interim value and an execution context.
 */
package unnamed;

public interface RequestFactory<B, R> {

    NamedItem create(Object interim, ExecutionContext context);
}
