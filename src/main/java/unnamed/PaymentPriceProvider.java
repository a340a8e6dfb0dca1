/*
 * Measurable item: measure takes long constraints and returns a DensityHolder; getKey returns its
 * key.
 */
package unnamed;

public interface PaymentPriceProvider {
    DensityHolder measure(long constraints);

    Object getKey();
}
