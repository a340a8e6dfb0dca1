/*
 * Holds one of two things in two Object fields. One is gradient color stops, as parallel int
 * colors and float positions. The other is a RunTokenStore whose lookups run under a private lock
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ColorStopStore {
    public final Object colors;
    public final Object positions;

    /**
     * Arrays are sized by stops. positions must have at least as many entries, and a null element
     * throws when it is unboxed.
     */
    public ColorStopStore(ArrayList stops, ArrayList positions) {
        int i = stops.size();
        this.colors = new int[i];
        this.positions = new float[i];
        for (int j = 0; j < i; j++) {
            ((int[]) this.colors)[j] = ((Integer) stops.get(j)).intValue();
            ((float[]) this.positions)[j] = ((Float) positions.get(j)).floatValue();
        }
    }

    /**
     * Places the three colors evenly at 0, 0.5 and 1.
     */
    public ColorStopStore(int startColor, int middleColor, int endColor) {
        this.colors = new int[] { startColor, middleColor, endColor };
        this.positions = new float[] { 0.0F, 0.5F, 1.0F };
    }

    public ColorStopStore(int startColor, int endColor) {
        this.colors = new int[] { startColor, endColor };
        this.positions = new float[] { 0.0F, 1.0F };
    }

    // Here colors holds the token store and positions serves as its lock.
    public ColorStopStore(RunTokenStore store) {
        this.colors = store;
        this.positions = new Object();
    }

    /**
     * Needs the RunTokenStore constructor; it checks the store's tokens map directly under the
     * lock.
     */
    public boolean contains(WorkGenerationalId id) {
        synchronized (this.positions) {
            return ((LinkedHashMap) ((RunTokenStore) this.colors).tokens).containsKey(id);
        }
    }

    /**
     * Delegates to tokenFor while holding the same lock as contains and remove.
     */
    public RunToken get(WorkGenerationalId id) {
        synchronized (this.positions) {
            return ((RunTokenStore) this.colors).tokenFor(id);
        }
    }

    public RunToken remove(WorkGenerationalId id) {
        synchronized (this.positions) {
            return ((RunTokenStore) this.colors).remove(id);
        }
    }
}
