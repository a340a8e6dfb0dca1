/*
 * A contract for objects that expose a ConstraintLayout solver dependency graph.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.DependencyGraph;

public interface DependencyGraphOwner {
    DependencyGraph getDependencyGraph();
}
