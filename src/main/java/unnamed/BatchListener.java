/*
 * Receives markers delivered together as one array.
 */
package unnamed;

public interface BatchListener {

    void onBatch(Marker3[] markers);
}
