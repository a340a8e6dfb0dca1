/*
 * Callback taking an IOException: it sets the target DiskStore's ioErrorOccurred flag and returns
 * Unit, without reading the exception.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorFlagSetter implements Function1 {

    public final DiskStore target;

    public ErrorFlagSetter(DiskStore target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        IOException exception = (IOException) input;
        target.ioErrorOccurred = true;
        return Unit.INSTANCE;
    }
}
