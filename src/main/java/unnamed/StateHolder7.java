/*
 * Immutable pair of a state key and a task pair, with a mask-driven copy helper.
 */
package unnamed;

public final class StateHolder7 {
    public final StateKey key;
    public final TaskPair value;

    public StateHolder7(StateKey key, TaskPair value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Each set bit in mask keeps that field from instance instead of the argument: bit 1 keeps the
     * key and bit 2 keeps the value. Example: mask 2 takes the new key but keeps instance.value,
     * and mask 3 copies both fields.
     */
    public static StateHolder7 copy$default(StateHolder7 instance, mc7 key, TaskPair value, int mask) {
        StateKey newKey = key;
        if ((mask & 1) != 0) {
            newKey = instance.key;
        }
        if ((mask & 2) != 0) {
            value = instance.value;
        }
        return new StateHolder7(newKey, value);
    }

    public static final StateHolder7 DEFAULT = new StateHolder7(null, null);
}
