/*
 * Stores one row of a linear system as a sparse map from variable id to float coefficient. The map
 * is a singly linked list threaded through three parallel arrays (ids, next slots, values) that
 * start with 8 slots and double when no slot is free. The inserts keep the list in ascending id
 * order. Lookups by variable or by position walk from head and stop after size steps. Each
 * insertion increments the variable's l counter and calls its b method with the owning row;
 * removal decrements l and calls c only when removeOnZero is set.
 */
package unnamed;

import java.util.Arrays;

public final class SparseVariableRow implements LinearRow.RowVariables {
    public final LinearRow owner;
    public final ConstraintContext variablePool;
    public int size = 0;
    public int capacity = 8;
    /**
     * Variable id per slot, compared against each variable's b field; removeVariable writes -1 to
     * mark a slot free.
     */
    public int[] variableIds = new int[capacity];
    /**
     * Slot of the next entry for each slot; -1 ends the list.
     */
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * The last slot handed out while the arrays still had room; once isFull is set, it points
     * instead at the most recently freed slot.
     */
    public int tail = -1;
    /**
     * Set once tail reaches the array end; after that, insertions reuse freed slots or grow the
     * arrays.
     */
    public boolean isFull = false;

    public SparseVariableRow(LinearRow row, ConstraintContext context) {
        owner = row;
        variablePool = context;
    }

    @Override
    public final float getVariableValue(rta variable) {
        // Linear walk from head; a variable that is not in the row reads as 0.
        int currentIndex = head;
        for (int i = 0; currentIndex != -1 && i < size; currentIndex = nextIndices[currentIndex], i++) {
            if (variableIds[currentIndex] == variable.b) return values[currentIndex];
        }
        return 0f;
    }

    @Override
    public final boolean containsVariable(rta variable) {
        if (head != -1) {
            int currentIndex = head;
            for (int i = 0; currentIndex != -1 && i < size; currentIndex = nextIndices[currentIndex], i++) {
                if (variableIds[currentIndex] == variable.b) return true;
            }

        }
        return false;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final void clear() {
        // Calls c with the owning row on each stored variable that the pool still holds, then
        // resets the list; the array contents are left as they are.
        int currentIndex = head;
        for (int i = 0; currentIndex != -1 && i < size; currentIndex = nextIndices[currentIndex], i++) {
            rta variable = ((rta[]) variablePool.variables)[variableIds[currentIndex]];
            if (variable != null) {
                variable.c(owner);
            }
        }
        head = -1;
        tail = -1;
        isFull = false;
        size = 0;
    }

    @Override
    public final rta getVariable(int index) {
        // index counts list positions from head, not array slots, so position 0 holds the smallest
        // id; an index past the end returns null.
        int currentIndex = head;
        for (int i = 0; currentIndex != -1 && i < size; currentIndex = nextIndices[currentIndex], i++) {
            if (i == index) return ((rta[]) variablePool.variables)[variableIds[currentIndex]];
        }
        return null;
    }

    @Override
    public final void putVariable(rta var, float value, boolean removeOnZero) {
        // Coefficients within 0.001 of zero are dropped, so adding 0.0005 changes nothing.
        if (value > -0.001f && value < 0.001f) return;

        int currentInsertionIndex = head;
        final LinearRow row = owner;
        // When the row is empty, the entry goes into slot 0, which becomes head.
        if (currentInsertionIndex == -1) {
            head = 0;
            values[0] = value;
            variableIds[0] = var.b;
            nextIndices[0] = -1;
            var.l++;
            var.b(row);
            size++;
            if (!isFull) {
                tail++;
                if (tail >= variableIds.length) {
                    isFull = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int prev = -1;
        int index = 0;
        // The walk leaves prev at the last slot with a smaller id, which is where a new entry gets
        // linked in.
        while (currentInsertionIndex != -1 && index < size) {
            if (variableIds[currentInsertionIndex] == var.b) {
                values[currentInsertionIndex] += value;
                // A sum inside the 0.001 band snaps to 0 and the entry is unlinked; for example,
                // 2.0 plus -1.9995 leaves 0.0005, which removes the variable.
                if (values[currentInsertionIndex] > -0.001f && values[currentInsertionIndex] < 0.001f) {
                    values[currentInsertionIndex] = 0f;
                }
                if (values[currentInsertionIndex] == 0f) {
                    if (currentInsertionIndex == head) {
                        head = nextIndices[currentInsertionIndex];
                    } else {
                        nextIndices[prev] = nextIndices[currentInsertionIndex];
                    }
                    // removeOnZero only decides whether c is called with the row; the l counter
                    // and size drop either way.
                    if (removeOnZero) var.c(row);
                    if (isFull) {
                        tail = currentInsertionIndex;
                    }
                    var.l--;
                    size--;
                }
                return;
            }
            if (variableIds[currentInsertionIndex] < var.b) {
                prev = currentInsertionIndex;
            }
            currentInsertionIndex = nextIndices[currentInsertionIndex];
            index++;
        }
        // slot for the new entry: after the last one, or the freed one once the arrays were filled
        int availableIndex = tail;
        if (isFull) {
            // When the arrays are full, tail is reused only if its slot was freed; otherwise the
            // index is pushed past the end to force a search or growth.
            if (variableIds[availableIndex] != -1) availableIndex = variableIds.length;
        } else availableIndex++;
        // With fewer entries than slots, a freed slot must exist, and the scan takes the first
        // slot whose id is -1.
        if (availableIndex >= variableIds.length && size < variableIds.length) {
            // there is an empty slot, let's look for it
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }
        // Growth example: with all 8 slots used the index is 8, capacity becomes 16 and tail 7,
        // the entry lands in slot 8, and tail then becomes 8.
        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            isFull = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndex] = var.b;
        values[availableIndex] = value;
        // Links the new slot after prev, or makes it head when no smaller id exists, which keeps
        // the ids ascending.
        if (prev != -1) {
            nextIndices[availableIndex] = nextIndices[prev];
            nextIndices[prev] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        var.l++;
        var.b(row);
        size++;
        if (!isFull) {
            tail++;
        }
        // Once tail passes the last slot, isFull is set and tail is pinned to the last index.
        if (tail >= variableIds.length) {
            isFull = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final void sort() {
        // Negates every coefficient in place, so 3 becomes -3; the order of entries is unchanged.
        int index = head;
        for (int i = 0; index != -1 && i < size; index = nextIndices[index], i++) {
            values[index] *= -1;
        }

    }

    @Override
    public final float getValueAt(int index) {
        // Positional, like getVariable; an index out of range reads as 0.
        int currentIndex = head;
        for (int i = 0; currentIndex != -1 && i < size; currentIndex = nextIndices[currentIndex], i++) {
            if (i == index) return values[currentIndex];
        }
        return 0;
    }

    @Override
    public final float removeVariable(rta variable, boolean removeOnZero) {
        // Unlinks the entry, marks its slot -1 so a later insert can reuse it, and returns the
        // coefficient it held; returns 0 when the variable is absent.
        int currentIndex = head;
        if (currentIndex != -1) {
            int prev = -1;
            int index = 0;
            while (currentIndex != -1 && index < size) {
                if (variableIds[currentIndex] == variable.b) {
                    if (currentIndex == head) {
                        head = nextIndices[currentIndex];
                    } else {
                        nextIndices[prev] = nextIndices[currentIndex];
                    }
                    if (removeOnZero) variable.c(owner);
                    variable.l--;
                    size--;
                    variableIds[currentIndex] = -1;
                    // Once the arrays have filled, tail points at this freed slot, so the next
                    // insertion takes it directly.
                    if (isFull) {
                        tail = currentIndex;
                    }
                    return values[currentIndex];
                }
                prev = currentIndex;
                currentIndex = nextIndices[currentIndex];
                index++;
            }
        }
        return 0;
    }

    @Override
    public final float addFromRow(LinearRow rowToAdd, boolean removeOnZero) {
        // Substitutes rowToAdd for its constantVariable. The coefficient c of that variable in
        // this row is removed, and each entry of rowToAdd is added scaled by c. For example, with
        // c = 2 and rowToAdd holding y:3 and z:-1, y gains 6 and z gains -2. The method returns c,
        // which is 0 when the variable is absent, and then nothing is added.
        float value = getVariableValue(rowToAdd.constantVariable);
        removeVariable(rowToAdd.constantVariable, removeOnZero);
        final LinearRow.RowVariables copy = rowToAdd.variablesTable;
        final int count = copy.getSize();
        for (int i = 0; i < count; i++) {
            final rta rowToAddVar = copy.getVariable(i);
            float rowToAddElementValue = copy.getVariableValue(rowToAddVar);
            putVariable(rowToAddVar, rowToAddElementValue * value, removeOnZero);
        }
        return value;
    }

    @Override
    public final void divideByAmount(float amount) {
        // Plain float division on each coefficient: an amount of 0 gives infinities or NaN rather
        // than an exception, and no entry is removed for becoming tiny.
        int index = head;
        for (int i = 0; index != -1 && i < size; index = nextIndices[index], i++) {
            values[index] /= amount;
        }
    }

    @Override
    public final void addVariable(rta var, float value) {
        // Sets rather than adds, so an existing entry's coefficient is overwritten. Only an exact
        // 0 removes the variable, with c called on the row; unlike putVariable, tiny nonzero
        // values are stored.
        if (value == 0) {
            removeVariable(var, true);
            return;
        }

        int currentInsertionIndex = head;
        final LinearRow row = owner;
        if (currentInsertionIndex == -1) {
            head = 0;
            values[0] = value;
            variableIds[0] = var.b;
            nextIndices[0] = -1;
            var.l++;
            var.b(row);
            size++;
            if (!isFull) {
                tail++;
                if (tail >= variableIds.length) {
                    isFull = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int prev = -1;
        int index = 0;
        while (currentInsertionIndex != -1 && index < size) {
            if (variableIds[currentInsertionIndex] == var.b) {
                values[currentInsertionIndex] = value;
                return;
            }
            if (variableIds[currentInsertionIndex] < var.b) {
                prev = currentInsertionIndex;
            }
            currentInsertionIndex = nextIndices[currentInsertionIndex];
            index++;
        }
        // slot for the new entry: after the last one, or the freed one once the arrays were filled
        int availableIndex = tail;
        if (isFull) {
            if (variableIds[availableIndex] != -1) availableIndex = variableIds.length;
        } else availableIndex++;
        if (availableIndex >= variableIds.length && size < variableIds.length) {
            // there is an empty slot, let's look for it
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    availableIndex = i;
                    break;
                }
            }
        }
        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            isFull = false;
            tail = availableIndex - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndex] = var.b;
        values[availableIndex] = value;
        if (prev != -1) {
            nextIndices[availableIndex] = nextIndices[prev];
            nextIndices[prev] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        var.l++;
        var.b(row);
        size++;
        if (!isFull) {
            tail++;
        }
        // Also marks the arrays full when the entry count reaches the slot count.
        if (size >= variableIds.length) {
            isFull = true;
        }
        if (tail >= variableIds.length) {
            isFull = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final String toString() {
        // Lists entries in id order as " -> value : variable"; an empty row gives an empty string.
        int currentIndex = head;
        String result = "";
        for (int i = 0; currentIndex != -1 && i < size; currentIndex = nextIndices[currentIndex], i++) {
            result += " -> ";
            result += values[currentIndex] + " : ";
            result += ((rta[]) variablePool.variables)[variableIds[currentIndex]];
        }
        return result;
    }
}
