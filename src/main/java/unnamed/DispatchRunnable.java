/*
 * Runnable whose kind picks the action on target: kind 0 treats target as androidx.fragment.app.l
 * and walks the list in its o field, and any other kind casts target to Toolbar and calls n() on
 * it.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // A target that does not match the type its kind expects fails with ClassCastException.
        switch (kind) {
            case 0:
                androidx.fragment.app.l manager = (androidx.fragment.app.l) target;
                ArrayList<androidx.fragment.app.l.p> listeners = manager.o;
                int size = listeners.size();
                // each listener is only null-checked
                for (int index = 0; index < size; index++) {
                    listeners.get(index).getClass();
                }
                return;
            default:
                ((Toolbar) target).n();
                return;
        }
    }
}
