package unnamed;

import android.view.SurfaceControl;

public final class rg8 {

    /**
     * Sets a debug name for the overlay surface.
     *
     * @param builder The SurfaceControl builder
     */
    public static void a(SurfaceControl.Builder builder) {
        builder.setName("Flutter Overlay Surface");
    }

}
