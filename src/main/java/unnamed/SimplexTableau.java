/*
 * Goal row for the constraint solver. Each variable in it carries nine strength slots, compared
 * from slot 8 down to slot 0. addFromRow substitutes a defining row into the goal, addVariable and
 * removeVariable keep the array of member variables and their inGoal flags in step, and pickPivot
 * picks the entering variable. A single RowCursor is reused by several methods as a pointer to the
 * current variable.
 */
package unnamed;

import java.util.Arrays;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

public final class SimplexTableau extends LinearRow {
    /**
     * Number of live entries at the front of variables2.
     */
    public int count;
    /**
     * Shared scratch pointer. addFromRow, pickPivot and toString each set its variable before use.
     */
    public RowCursor cursor;
    public SolverVariable[] variables2;
    /**
     * Scratch array for sorting, kept longer than variables2.
     */
    public SolverVariable[] copyVariables;

    public final class RowCursor {
        public SolverVariable variable;

        @Override
        public final String toString() {
            SolverVariable value = this.variable;
            String str = "[ ";
            if (value != null) {
                for (int i = 0; i < 9; i++) {
                    str = StringBuilders.of(str).append(this.variable.strengths[i]).append(" ").toString();
                }
            }
            return StringUtils.concat(str, "] ").append(this.variable).toString();
        }
    }

    @Override
    public final void addFromRow(LinearSystem linearSystem, LinearRow linearRow, boolean value) {
        // Substitutes the row's definition into the goal. The row's constant variable is
        // eliminated, and each variable in the row's table receives that variable's strengths
        // scaled by its coefficient. A row without a constant variable changes nothing.
        SolverVariable variable = linearRow.constantVariable;
        if (variable == null) {
            return;
        }
        float[] values = variable.strengths;
        RowVariables variableHashTable = linearRow.variablesTable;
        int valueSize = variableHashTable.getSize();
        for (int value3 = 0; value3 < valueSize; value3++) {
            SolverVariable mVariable = variableHashTable.getVariable(value3);
            float value2 = variableHashTable.getValueAt(value3);
            this.cursor.variable = mVariable;
            // Variables already in the goal accumulate, and any slot within 1e-4 of zero snaps to
            // 0. For example, 0.5 plus 2 * -0.25 becomes 0. A variable whose nine slots all end at
            // zero is removed.
            if (mVariable.inGoal) {
                int value4 = 1;
                for (int i = 0; i < 9; i++) {
                    float[] fArr = mVariable.strengths;
                    fArr[i] = (values[i] * value2) + fArr[i];
                    if (Math.abs(fArr[i]) < 1.0E-4f) {
                        mVariable.strengths[i] = 0.0f;
                    } else {
                        value4 = 0;
                    }
                }
                if (value4 != 0) {
                    removeVariable(mVariable);
                }
            } else {
                // A new variable has its strengths overwritten with the scaled values, tiny
                // products snapped to 0, and is then inserted.
                for (int i2 = 0; i2 < 9; i2++) {
                    float f = values[i2];
                    if (f != 0.0f) {
                        float f2 = f * value2;
                        if (Math.abs(f2) < 1.0E-4f) {
                            f2 = 0.0f;
                        }
                        mVariable.strengths[i2] = f2;
                    } else {
                        mVariable.strengths[i2] = 0.0f;
                    }
                }
                addVariable(mVariable);
            }
            // The constant grows once per table entry. For example, a row constant of 4 with
            // coefficients 2 and 3 adds 8 and then 12.
            this.constantValue = (linearRow.constantValue * value2) + this.constantValue;
        }
        // The substituted variable leaves the goal last.
        removeVariable(variable);
    }

    public final void addVariable(SolverVariable solverVariable) {
        // When full, variables2 doubles and the scratch array is reallocated at twice that length;
        // for example, a full length of 8 becomes 16 and 32.
        int i = this.count + 1;
        SolverVariable[] solverVariableArr = this.variables2;
        int iLength = solverVariableArr.length;
        if (i > iLength) {
            SolverVariable[] solverVariableArrCopyOf = Arrays.copyOf(solverVariableArr, iLength * 2);
            this.variables2 = solverVariableArrCopyOf;
            this.copyVariables = Arrays.copyOf(solverVariableArrCopyOf, solverVariableArrCopyOf.length * 2);
        }
        SolverVariable[] solverVariableArr2 = this.variables2;
        int i2 = this.count;
        solverVariableArr2[i2] = solverVariable;
        int i3 = i2 + 1;
        this.count = i3;
        if (i3 > 1 && solverVariableArr2[i2].id > solverVariable.id) {
            int i4 = 0;
            int i5;
            SolverVariable[] copies;
            while (true) {
                i5 = this.count;
                copies = this.copyVariables;
                if (i4 >= i5) {
                    break;
                }
                copies[i4] = this.variables2[i4];
                i4++;
            }
            Arrays.sort(copies, 0, i5, new VariableIdComparator());
            for (int i6 = 0; i6 < this.count; i6++) {
                this.variables2[i6] = this.copyVariables[i6];
            }
        }
        // Marks membership so a later addFromRow accumulates into the variable, and registers this
        // row with it.
        solverVariable.inGoal = true;
        solverVariable.addToRow(this);
    }

    /**
     * zArr is indexed by variable id and marks variables to skip. The first candidate counts only
     * if its highest-index nonzero slot is negative. Later candidates replace it only when
     * lexicographically smaller from slot 8 down, so ties keep the earlier one. For example, slot
     * 8 = -0.5 beats slot 8 = 0 with slot 7 = -1. Returns null when no candidate qualifies.
     */
    @Override
    public final SolverVariable pickPivot(boolean[] zArr) {
        int pivot = -1;
        candidates:
        for (int i3 = 0; i3 < this.count; i3++) {
            SolverVariable[] variables = this.variables2;
            SolverVariable solverVariable = variables[i3];
            if (!zArr[solverVariable.id]) {
                RowCursor rowCursor = this.cursor;
                rowCursor.variable = solverVariable;
                int i4 = 8;
                if (pivot == -1) {
                    while (true) {
                        if (i4 < 0) {
                            continue candidates;
                        }
                        float f = rowCursor.variable.strengths[i4];
                        if (f > 0.0f) {
                            continue candidates;
                        }
                        if (f < 0.0f) {
                            break;
                        }
                        i4--;
                    }
                } else {
                    SolverVariable solverVariable2 = variables[pivot];
                    while (true) {
                        if (i4 >= 0) {
                            float f2 = solverVariable2.strengths[i4];
                            float f3 = rowCursor.variable.strengths[i4];
                            if (f3 == f2) {
                                i4--;
                                continue;
                            }
                            if (f3 < f2) {
                                break;
                            }
                        }
                        continue candidates;
                    }
                }
                pivot = i3;
            }
        }
        if (pivot == -1) {
            return null;
        }
        return this.variables2[pivot];
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    /**
     * Linear search that shifts later entries left, keeping their order. An absent variable is
     * ignored, and inGoal is cleared only when the variable is found.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        int i = 0;
        while (true) {
            int i2 = this.count;
            if (i >= i2) {
                return;
            }
            if (this.variables2[i] == solverVariable) {
                while (i < i2 - 1) {
                    SolverVariable[] solverVariableArr = this.variables2;
                    int i3 = i + 1;
                    solverVariableArr[i] = solverVariableArr[i3];
                    i = i3;
                }
                this.count--;
                solverVariable.inGoal = false;
                return;
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        RowCursor rowCursor = this.cursor;
        // Prints the constant, then each variable through the shared cursor, giving nine strengths
        // and the variable.
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.count; i++) {
            rowCursor.variable = this.variables2[i];
            str = str + rowCursor + " ";
        }
        return str;
    }

    public SimplexTableau(ConstraintContext constraintContext) {
        super(constraintContext);
    }
}
