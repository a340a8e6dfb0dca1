package unnamed;

/**
 * Callback receiving the preferred and the current payment method.
 */
public interface ChangeListener {
    void onChanged(PaymentMethodType preferredType, PaymentMethodType currentType);
}
