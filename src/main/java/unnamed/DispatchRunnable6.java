/*
 * One Runnable serves two jobs, chosen by kind: 0 runs a function on a configurable fragment's
 * parent fragment manager, and any other kind hands a surface request a new Surface built on the
 * GL renderer's texture. Target and argument are cast to the types the chosen branch expects, so a
 * mismatched pair fails with ClassCastException when run.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable6 implements Runnable {
    /**
     * 0 selects the fragment action; every other value selects the surface request.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable6(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    androidx.fragment.app.f fragment = (BaseConfigurableFragment) target;
                    Function1 action = (Function1) argument;
                    DelegatedProperty<Object>[] delegatedProperties = BaseConfigurableFragment.delegatedProperties;
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    parentFragmentManager.getClass();
                    // Runs the action only while the fragment is added and its manager is usable
                    if (fragment.isAdded() && !parentFragmentManager.P() && !parentFragmentManager.K) {
                        action.invoke(parentFragmentManager);
                    }
                    return;
                }
            default:
                {
                    SurfaceTextureHolder holder = (SurfaceTextureHolder) target;
                    SurfaceRequestHandle request = (SurfaceRequestHandle) argument;
                    // The count goes up even when a check below throws.
                    holder.surfaceRequestCount++;
                    GlRenderer renderer = holder.renderer;
                    // These checks require an initialized renderer and a call on the renderer's GL
                    // thread, since the texture is built on the renderer's texture id.
                    GlChecks.checkState(renderer.initialized, true);
                    GlChecks.checkThread(renderer.glThread);
                    int textureId = renderer.textureId;
                    SurfaceTexture texture = new SurfaceTexture(textureId);
                    Size resolution = request.resolution;
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    SerialExecutor executor = holder.glExecutor;
                    // The transformation listener and the release callback both run on the
                    // holder's GL executor, and the callback is given the texture and surface
                    // built here.
                    request.setTransformationListener(executor, new TransformationListener(holder, request));
                    request.provideSurface(surface, executor, new SurfaceReleaseCallback(holder, request, texture, surface));
                    // Frame-available calls reach the holder on its GL handler.
                    texture.setOnFrameAvailableListener(holder, holder.glHandler);
                    return;
                }
        }
    }
}
