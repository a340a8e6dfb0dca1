/*
 * Checks whether a configuration is accepted and processes work under the given constraints.
 */
package unnamed;

public interface RequestProcessor {
    boolean accepts(ConfigSnapshot configuration);
    ProcessResult process(WorkConstraints constraints);
}
