/*
 * StreamSession.Factory whose create builds a new RenderingManager from its three arguments;
 * InitializationException is not caught here.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class RenderingFactory implements StreamSession.Factory {
    @Override // unnamed.StreamSession.Factory
    public final RenderingManager create(Context context, Object obj, Set set) throws InitializationException {
        return new RenderingManager(context, obj, set);
    }
}
