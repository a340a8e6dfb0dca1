/*
 * Logging contract with an init step and calls to record named events with parameters, payments
 * and timings.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Map;

public interface EventLogger {
    void init();

    void logEvent2(String name, Map<String, ? extends Object> params, String label);

    void logPayment(BigDecimal amount, int quantity, String category, String label);

    void logTiming(long timeMs, String category, int quantity);
}
