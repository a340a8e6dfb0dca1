/*
 * Callback that, when invoked, passes the stored context through DisplayServiceProvider and asks
 * the owner to set up CameraX with the stored file source and the resulting context.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class DispatchOnResult implements Function1 {
    public final CameraXBinder owner;
    public final RoadFragmentState fileSource;
    public final Context context;

    public DispatchOnResult(CameraXBinder owner, RoadFragmentState fileSource, Context context) {
        this.owner = owner;
        this.fileSource = fileSource;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        // Void has no instances, so the argument passed in and returned is null unless the cast
        // fails.
        Void result = (Void) o;
        Context displayContext = DisplayServiceProvider.provide(this.context);
        this.owner.setCameraX(this.fileSource, displayContext);
        return result;
    }
}
