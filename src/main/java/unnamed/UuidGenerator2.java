/*
 * Shared UuidGenerator that returns a new random version 4 UUID from UUID.randomUUID on every
 * call.
 */
package unnamed;

import java.util.UUID;

public final class UuidGenerator2 implements UuidGenerator {

    public static final UuidGenerator2 INSTANCE = new UuidGenerator2();

    @Override
    public final UUID next() {
        UUID randomUUID = UUID.randomUUID();
        return randomUUID;
    }

}
