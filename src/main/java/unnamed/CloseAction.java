/*
 * Closes an output surface and detaches it from its processor. If a GL surface was registered for
 * that output, it is also removed from the renderer.
 */
package unnamed;

import android.view.Surface;

public final class CloseAction implements ValueConsumer {

    @Override
    public final void accept(Object obj) {
        try {
            OutputSurface.Event event = (OutputSurface.Event) obj;
            // The output is closed first, and only then removed from the processor's map.
            this.closeable.close();
            OutputSurfaceProcessor processor = this.cache;
            OutputSurface output = this.closeable;
            // Removing the map entry means a second accept for the same output finds null and
            // skips the renderer.
            Surface surface = (Surface) processor.outputSurfaces.remove(output);
            if (surface != null) {
                GlRenderer renderer = processor.renderer;
                // The renderer must be initialized and the call must be on its GL thread; both are
                // checked before removeOutputSurface runs.
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                renderer.removeOutputSurface(surface, true);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public final OutputSurface closeable;
    public final OutputSurfaceProcessor cache;

    public CloseAction(OutputSurfaceProcessor processor, OutputSurface surfaceOutput) {
        this.cache = processor;
        this.closeable = surfaceOutput;
    }
}
