/*
 * Represents one row of a linear constraint system as constantVariable = constantValue + the sum
 * of coefficient times variable over the terms in variablesTable, where a null constantVariable
 * means zero on the left. Rows are built with addGreaterEqual, addLowerEqual and addSingleError,
 * solved for one variable by pivot, and reduced by substituteVariable and addFromRow as other
 * variables become known. When a reduction leaves no terms, needsUpdate is set on the row and
 * rowsChanged on the LinearSystem.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

public class LinearRow implements LinearSystem.Row {
    /**
     * The variable this row defines; null means the left side is 0.
     */
    public SolverVariable constantVariable = null;
    public float constantValue = 0.0f;
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
    /**
     * Set when a reduction leaves the term table empty.
     */
    public boolean needsUpdate = false;
    public RowVariables variablesTable;

    public LinearRow(ConstraintContext cache) {
        this.variablesTable = new SparseVariableRow(this, cache);
    }

    /**
     * Leaves variablesTable null, so it must be assigned before any method that uses the table is
     * called.
     */
    public LinearRow() {}

    /**
     * Adds two separate error variables, each created from i, one at +1 and one at -1, so the row
     * can deviate in either direction.
     */
    public final void addSingleError(LinearSystem linearSystem, int i) {
        SolverVariable error = linearSystem.createErrorVariable(i);
        this.variablesTable.addVariable(error, 1.0f);
        this.variablesTable.addVariable(linearSystem.createErrorVariable(i), -1.0f);
    }

    public final void pivot(SolverVariable solverVariable) {
        SolverVariable solverVariable2 = this.constantVariable;
        if (solverVariable2 != null) {
            // Moves the old defining variable to the right side with coefficient -1, which keeps
            // the equation balanced, and clears its definition link.
            this.variablesTable.addVariable(solverVariable2, -1.0f);
            this.constantVariable.definitionId = -1;
            this.constantVariable = null;
        }
        // Negating the removed coefficient solves the row for the new variable: for x = 2 + 3y,
        // pivoting on y removes 3, divides by -3 and gives y = -2/3 + x/3.
        float removeVariable = this.variablesTable.removeVariable(solverVariable, true) * -1.0f;
        this.constantVariable = solverVariable;
        // The division is skipped when the factor is already 1.
        if (removeVariable != 1.0f) {
            this.constantValue /= removeVariable;
            this.variablesTable.divideByAmount(removeVariable);
        }
    }

    public final void substituteVariable(LinearSystem compiler, SolverVariable changedVariable, boolean deleteTerm) {
        // Only variables with a final value are folded in; for example, coefficient 2, computed
        // value 5 and constant 1 give a constant of 11.
        if (changedVariable.isFinalValue) {
            float valueAt = this.variablesTable.getVariableValue(changedVariable);
            this.constantValue = changedVariable.computedValue * valueAt + this.constantValue;
            this.variablesTable.removeVariable(changedVariable, deleteTerm);
            // The variable's link back to this row is dropped only when the term itself is
            // deleted.
            if (deleteTerm) {
                changedVariable.removeFromRow(this);
            }
            if (this.variablesTable.getCurrentSize() == 0) {
                this.needsUpdate = true;
                compiler.rowsChanged = true;
            }
        }
    }

    public void addFromRow(LinearSystem compiler, LinearRow linearRow, boolean deleteTerm) {
        float addFromRow = this.variablesTable.addFromRow(linearRow, deleteTerm);
        // The factor returned by the table scales the other row's constant before it is added to
        // this one.
        this.constantValue = (linearRow.constantValue * addFromRow) + this.constantValue;
        if (deleteTerm) {
            // When deleteTerm is true, the other row must have a defining variable.
            linearRow.constantVariable.removeFromRow(this);
        }
        // Unlike substituteVariable, this flags an emptied row only if the row still defines a
        // variable.
        if (this.constantVariable != null && this.variablesTable.getCurrentSize() == 0) {
            this.needsUpdate = true;
            compiler.rowsChanged = true;
        }
    }

    /**
     * Builds 0 = |i| - a + b + c for i >= 0 and flips every sign for a negative i, so the constant
     * is never negative; for example, i = -4 gives constant 4 with a at +1 and b and c at -1.
     */
    public final void addGreaterEqual(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int i) {
        boolean isNegative = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                isNegative = true;
            }
            // Left unchanged when i is 0, so the row must start with a zero constant.
            this.constantValue = i;
        }

        if (!isNegative) {
            this.variablesTable.addVariable(variableA, -1.0f);
            this.variablesTable.addVariable(variableB, 1.0f);
            this.variablesTable.addVariable(variableC, 1.0f);
        } else {
            this.variablesTable.addVariable(variableA, 1.0f);
            this.variablesTable.addVariable(variableB, -1.0f);
            this.variablesTable.addVariable(variableC, -1.0f);
        }
    }

    /**
     * Same as addGreaterEqual except that the third variable takes the opposite sign, giving -a +
     * b - c for a non-negative i.
     */
    public final void addLowerEqual(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constantValue = i;
        }

        if (!z) {
            this.variablesTable.addVariable(solverVariable, -1.0f);
            this.variablesTable.addVariable(solverVariable2, 1.0f);
            this.variablesTable.addVariable(solverVariable3, -1.0f);
        } else {
            this.variablesTable.addVariable(solverVariable, 1.0f);
            this.variablesTable.addVariable(solverVariable2, -1.0f);
            this.variablesTable.addVariable(solverVariable3, 1.0f);
        }
    }

    /**
     * True only for a row with no defining variable, a zero constant and no terms.
     */
    public boolean isEmpty() {
        return this.constantVariable == null && this.constantValue == 0.0f && this.variablesTable.getCurrentSize() == 0;
    }

    @Override
    public SolverVariable selectPivot(boolean[] avoid) {
        // Delegates with no excluded variable.
        return pickPivot(avoid, null);
    }

    /**
     * Picks the SLACK or ERROR variable with the most negative coefficient,
     * skipping avoided variables and the excluded one.
     */
    public final SolverVariable pickPivot(boolean[] avoid, SolverVariable exclude) {
        float minValue = 0.0f;
        SolverVariable selected = null;
        SolverVariable candidate;
        float coeff;
        int pos;
        RowVariables table = this.variablesTable;
        pos = 0;
        int size = table.getCurrentSize();
        while(pos < size) {

            coeff = table.getValueAt(pos);
            if (coeff < 0.0f) {
                candidate = table.getVariable(pos);
                // avoid is indexed by variable id; a null array avoids nothing.
                boolean avoidCheck = avoid == null || !avoid[candidate.id];
                if (avoidCheck && candidate != exclude) {
                    SolverVariable.Type type = candidate.type;
                    // Only strictly negative coefficients count, and the strict comparison keeps
                    // the first of equal minimums; when no term qualifies, null is returned.
                    if ((type == SolverVariable.Type.SLACK || type == SolverVariable.Type.ERROR) && coeff < minValue) {
                        minValue = coeff;
                        selected = candidate;
                    }
                }
            }
            pos++;
        }
        return selected;
    }

    @Override
    public String toString() {
        // Prints, for example, x = 2.0 - y + 3.0 z for defining variable x, constant 2 and terms
        // -1 y and 3 z; zero terms are skipped, and a row with nothing on the right ends in 0.0.
        String result = "";
        if (this.constantVariable == null) {
            result += "0";
        } else {
            result += this.constantVariable;
        }
        result += " = ";
        boolean addedelement = false;
        float f = this.constantValue;
        if (f != 0.0f) {
            result += this.constantValue;
            addedelement = true;
        }
        RowVariables table = this.variablesTable;
        int count = table.getCurrentSize();
        int i = 0;
        for (i = 0; i < count; i++) {
            SolverVariable v = table.getVariable(i);
            if (v != null) {
                float amount = table.getValueAt(i);
                if (amount != 0.0f) {
                    String name = v.toString();
                    // The first term gets a bare leading minus; later terms are joined with plus
                    // or minus and printed by their magnitude.
                    if (!addedelement) {
                        if (amount < 0.0f) {
                            result += "- ";
                            amount *= -1;
                        }
                    } else if (amount > 0.0f) {
                        result += " + ";
                    } else {
                        result += " - ";
                        amount *= -1;
                    }
                    if (amount == 1) {
                        result += name;
                    } else {
                        result += "" + amount + " " + name;
                    }
                    addedelement = true;
                }
            }
        }
        if (!addedelement) {
            result += "0.0";
        }
        return result;
    }

    /**
     * Storage for the row's terms, each a variable with a float coefficient, reached either by
     * variable or by position from 0 to getCurrentSize() - 1.
     */
    public interface RowVariables {

        float getVariableValue(SolverVariable variable);

        boolean containsVariable(SolverVariable variable);

        int getCurrentSize();

        void clear();

        SolverVariable getVariable(int i);

        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        void invert();

        float getValueAt(int i);

        float removeVariable(SolverVariable solverVariable, boolean z);

        float addFromRow(LinearRow row, boolean z);

        void divideByAmount(float f);

        void addVariable(SolverVariable solverVariable, float amount);
    }
}
