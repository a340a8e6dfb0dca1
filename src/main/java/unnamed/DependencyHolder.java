/*
 * Immutable pair of a constraint Dependency and a SelectSbpHandler, both fixed at construction.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.Dependency;

public final class DependencyHolder implements NamedObject {

    public final Dependency first;
    public final SelectSbpHandler second;

    public DependencyHolder(Dependency first, SelectSbpHandler second) {
        this.first = first;
        this.second = second;
    }
}
