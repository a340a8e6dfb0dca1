/*
 * Closeable span-like unit exposing an id, name, description, start and end extras, thread and
 * parent, and able to start named children.
 */
package unnamed;

import java.io.Closeable;
import java.util.UUID;

public interface Session extends Closeable {
    Session startChild(String name, SpanExtras extras, SpanOptions options);

    UUID getId();

    String getName();

    String getDescription();

    SpanExtras getStartExtras();

    SpanExtras getEndExtras();

    Thread getThread();

    Session getParent();
}
