package unnamed;

import java.util.UUID;

public interface UuidGenerator {

    /**
     * @return the next {@link UUID}
     */
    UUID next();
}
