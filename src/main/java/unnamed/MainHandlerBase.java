/*
 * Component that creates a Handler on the main looper on demand. ensureMainHandler first runs the
 * inherited initialisation if it is still needed, then creates mainHandler on the first call and
 * reuses it afterwards. The two callbacks and the HandlerDispatcher are built with this instance
 * when it is constructed, and doInitialize reports false.
 */
package unnamed;

import android.os.Looper;
import kotlinx.coroutines.android.HandlerDispatcher;

public final class MainHandlerBase extends InitializableComponent {
    public MainLooperHandler mainHandler;
    public boolean enabled = true;
    public final InnerHandlerCallback innerCallback = new InnerHandlerCallback(this);
    public final OuterHandlerCallback outerCallback = new OuterHandlerCallback(this);
    public final HandlerDispatcher dispatcher = new HandlerDispatcher(this);

    public MainHandlerBase(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final void ensureMainHandler() {

        // Initialisation runs before the handler check, so each call goes through it first,
        // whether or not a handler already exists.
        initializeIfNeeded();

        if (mainHandler == null) {
            mainHandler = new MainLooperHandler(Looper.getMainLooper());
        }
    }
}
