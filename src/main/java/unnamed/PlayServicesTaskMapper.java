/*
 * Ignores its inputs: map returns the same fixed integer for any task, and createFragment returns
 * a new DefaultFragment on each call.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class PlayServicesTaskMapper implements TaskResultMapper, Cancelable {

    @Override
    public Object map(Task task) {
        return 403;
    }

    @Override
    public Object createFragment(Object obj) {
        return new DefaultFragment();
    }
}
