/*
 * Orders solver variables by ascending id.
 */
package unnamed;

import java.util.Comparator;
import androidx.constraintlayout.solver.SolverVariable;

public final class VariableIdComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        SolverVariable solverVariable = (SolverVariable) obj;
        SolverVariable solverVariable2 = (SolverVariable) obj2;
        // Negative when the first id is smaller; for example, ids 3 and 7 give -4.
        return solverVariable.id - solverVariable2.id;
    }
}
