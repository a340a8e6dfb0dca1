package unnamed;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Sink for named events with parameter maps, for payments and for timings.
 */
public interface EventLogger {
    void init();

    void logEvent2(String str, Map<String, ? extends Object> map, String str2);

    void logPayment(BigDecimal bigDecimal, int i, String str, String str2);

    void logTiming(long j, String str, int i);
}
