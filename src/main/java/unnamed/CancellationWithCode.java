/*
 * Cancellation exception that carries an int code for catch sites to read back.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationWithCode extends CancellationException {
    public final int code;

    public CancellationWithCode(int code) {
        this.code = code;
    }
}
