/*
 * A Runnable that picks one of two tasks by kind, casting target and argument to the types that
 * task needs.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 opens preferences on demand; any other value, including an unknown one, goes to
        // default.
        switch (kind) {
            case 0:
                {
                    PreferenceStore target = (PreferenceStore) this.target;
                    Context argument = (Context) this.argument;
                    // Opens the file only while preferences is unset and a Context was given; with
                    // a null Context it stays unset for a later call.
                    if (target.preferences == null && argument != null) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        target.preferences = argument.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            default:
                {
                    ImageSink target = (ImageSink) this.target;
                    androidx.camera.core.e argument = (androidx.camera.core.e) this.argument;
                    target.flush();
                    Objects.requireNonNull(null);
                    Objects.requireNonNull(argument);
                    return;
                }
        }
    }
}
