/*
 * Callback interface with a single no-argument onResult method that returns nothing.
 */
package unnamed;

public interface ResultListener5 {
    void onResult();
}
