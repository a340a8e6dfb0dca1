/*
 * Factory for lgc.c that builds a new Camera2Controller for every Context passed to create.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory2 implements lgc.c {
    @Override
    public final Camera2Controller create(Context context) {
        return new Camera2Controller(context);
    }
}
