/*
 * Runnable whose kind selects one of two tasks on its target. Kind 0 optionally logs at verbose
 * level under the "FragmentManager" tag, then passes the target to a call on each entry of its
 * list. Any other kind runs a PendingAction unless it has been cancelled.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                androidx.fragment.app.c.g effect = (androidx.fragment.app.c.g) obj;
                if (androidx.fragment.app.l.L(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                ArrayList infos = effect.c_3;
                // The size is read once, so entries added to the list during the loop are not
                // visited.
                int size = infos.size();
                int index = 0;
                while (index < size) {
                    Object info = infos.get(index);
                    index++;
                    ((androidx.fragment.app.c.h) info).a_4.c(effect);
                }
                return;
            default:
                PendingAction action = (PendingAction) obj;
                // cancelled is read when run executes, so cancelling after the runnable is posted
                // but before it runs skips execute.
                if (!action.cancelled) {
                    action.execute();
                    return;
                }
                return;
        }
    }
}
