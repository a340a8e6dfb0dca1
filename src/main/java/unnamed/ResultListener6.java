/*
 * Callback with a single method that receives SbpPaymentArgs.
 */
package unnamed;

public interface ResultListener6 {
    void onResult(SbpPaymentArgs args);
}
