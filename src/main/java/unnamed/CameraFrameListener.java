/*
 * On each callback, reads the object held by owner.d and, if there is one, passes a new
 * AnalyzerRunnable for it to analyzer.v.execute; a null result does nothing.
 */
package unnamed;

public final class CameraFrameListener implements androidx.camera.core.b.a {
    public final androidx.camera.core.c.b owner;

    public CameraFrameListener(androidx.camera.core.c.b owner) {
        this.owner = owner;
    }

    @Override
    public final void a(androidx.camera.core.b image) {
        androidx.camera.core.c analyzer = owner.d.get();
        if (analyzer != null) {
            analyzer.v.execute(new AnalyzerRunnable(analyzer));
        }
    }
}
