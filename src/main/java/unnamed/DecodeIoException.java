/*
 * Checked IOException subtype that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class DecodeIoException extends IOException {
    public DecodeIoException(String message) {
        super(message);
    }
}
