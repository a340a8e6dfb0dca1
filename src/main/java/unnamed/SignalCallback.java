/*
 * One function class with two behaviours chosen by kind: kind 0 logs a debug line on completion,
 * and any other kind wraps an Integer in an IntValue.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignalCallback implements Function1 {
    public final int kind;

    public SignalCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) arg;
                // Level 3 is Log.DEBUG; the throwable itself is ignored.
                if (CameraLog.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            }
            default: {
                int value = (Integer) arg;
                return new IntValue(value);
            }
        }
    }
}
