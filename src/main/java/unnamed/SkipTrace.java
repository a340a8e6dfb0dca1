/*
 * Placeholder trace that stands for "no trace". The single SKIP_TRACE instance is built when the
 * class loads with the name "<skip trace>", a random UUID, the ptf.a value for that UUID, lvf.e as
 * its kind and iuf.c() attributes. createChild always throws IllegalStateException, so nothing can
 * branch from it. The default kind is always lvf.e.
 */
package unnamed;

import java.util.UUID;

public final class SkipTrace extends DescriptorBackedType {
    public static final SkipTrace SKIP_TRACE;

    @Override
    public final Session createChild(String name, SpanExtras defaultKind, xvf initialAttributes) {
        throw new IllegalStateException("Can't create child trace for no trace!");
    }

    @Override
    public final SpanExtras getDefaultKind() {
        return lvf.e;
    }

    static {
        // The UUID is random, so it differs each time the class is loaded.
        UUID fromString = UUID.randomUUID();
        SKIP_TRACE = new SkipTrace("<skip trace>", fromString, ptf.a(fromString), lvf.e, iuf.c());
    }

    public SkipTrace(String str, UUID uuid, String parentTraceName, SpanExtras spanExtras, xvf initialAttributes) {
        super(str, uuid, parentTraceName, spanExtras, initialAttributes);
    }
}
