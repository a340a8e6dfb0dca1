/*
 * Runnable that formats one error or warning message and persists it to SharedPreferences, keeping
 * one sampled entry plus a running count. Before formatting, it fills the owner's process
 * character and version value once, so later tasks reuse them. The entry is "2", a level letter,
 * the process character, the version, ":" and the message, capped at 1024 characters. When
 * config.b is false nothing is stored, and a notice is logged instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class ErrorLogTask implements Runnable {
    /**
     * Used as an index into "01VDIWEA?": for example 5 picks 'W' and 6 picks 'E'. A value outside
     * 0 to 8 makes charAt throw.
     */
    public final int level;
    public final String tag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final uge owner;

    public ErrorLogTask(uge owner, int level, String tag, Object arg1, Object arg2, Object arg3) {
        this.level = level;
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.owner = owner;
    }

    @Override
    public final void run() {
        uge owner = this.owner;
        jje config = owner.a.e;
        ane.j(config);
        if (config.b) {
            // '\0' means the process character is not set yet, so it is computed only on the first
            // task for this owner.
            if (owner.c == '\0') {
                dsd processState = owner.a.d;
                // processState.e is filled lazily with double-checked locking on processState, so
                // concurrent tasks compute it once. It is true when the app's declared process
                // name equals the current process name.
                if (processState.e == null) {
                    synchronized (processState) {
                        if (processState.e == null) {
                            ane app = processState.a;
                            ApplicationInfo applicationInfo = app.a_4.getApplicationInfo();
                            String currentProcessName = os8.a();
                            if (applicationInfo != null) {
                                String processName = applicationInfo.processName;
                                processState.e = processName != null && processName.equals(currentProcessName);
                            }
                            // With no ApplicationInfo the value is still null at this point, so it
                            // defaults to true and a message is logged through the app's logger.
                            if (processState.e == null) {
                                processState.e = Boolean.TRUE;
                                uge logger = app.f;
                                ane.l(logger);
                                logger.f.a("My process not in the list of running processes");
                            }
                        }
                    }
                }
                // The value is non-null here because the block above always sets it, so unboxing
                // cannot throw.
                if (processState.e) {
                    owner.c = 'C';
                } else {
                    owner.c = 'c';
                }
            }
            // A negative d means unset. After m() runs it is fixed at 161000, which becomes the
            // version field of every entry.
            if (owner.d < 0L) {
                owner.a.d.m();
                owner.d = 161000L;
            }
            int level = this.level;
            char processType = owner.c;
            long version = owner.d;
            String tag = this.tag;
            Object arg1 = this.arg1;
            Object arg2 = this.arg2;
            Object arg3 = this.arg3;
            // Example: level 6, process 'C', version 161000 and message "x" give the entry
            // "2EC161000:x".
            char levelChar = "01VDIWEA?".charAt(level);
            String message = uge.r(true, tag, arg1, arg2, arg3);
            // Only a capacity hint for the builder: one each for the level, "2" or ":", and the
            // process character, plus the digits of the version.
            int prefixLength = String.valueOf(levelChar).length() + 1 + String.valueOf(processType).length()
                    + String.valueOf(version).length() + 1;
            String entry = new StringBuilder(prefixLength + message.length()).append("2").append(levelChar)
                    .append(processType).append(version).append(":").append(message).toString();
            // Entries longer than 1024 characters are cut, so the end of a long message is lost.
            if (entry.length() > 1024) {
                entry = entry.substring(0, 1024);
            }
            bje store = config.e;
            if (store != null) {
                String valueKey = store.c;
                jje storeConfig = store.e;
                storeConfig.g();
                if (store.e.k().getLong(store.a, 0L) == 0L) {
                    store.a();
                }
                SharedPreferences preferences = storeConfig.k();
                String countKey = store.b;
                long count = preferences.getLong(countKey, 0L);
                // For an empty store the first entry is written without sampling, and the count is
                // set to 1.
                if (count <= 0L) {
                    SharedPreferences.Editor editor = storeConfig.k().edit();
                    editor.putString(valueKey, entry);
                    editor.putLong(countKey, 1L);
                    editor.apply();
                    return;
                }
                // Keeps one of all logged entries, each with the same chance.
                egf utils = storeConfig.a.i;
                ane.j(utils);
                // Clearing the sign bit gives a value in 0..Long.MAX_VALUE that falls below
                // MAX/newCount with a chance of about 1/newCount. For example, count 3 gives
                // newCount 4, so a new entry replaces the stored one about one time in four. The
                // count goes up even when the entry is dropped.
                long sample = utils.f0().nextLong() & 0x7fffffffffffffffL;
                long newCount = count + 1L;
                long threshold = Long.MAX_VALUE / newCount;
                SharedPreferences.Editor editor = storeConfig.k().edit();
                if (sample < threshold) {
                    editor.putString(valueKey, entry);
                }
                editor.putLong(countKey, newCount);
                editor.apply();
            }
            return;
        }
        // Priority 6 is Log.ERROR, so this notice itself goes to the system log rather than to the
        // store.
        Log.println(6, owner.q(), "Persisted config not initialized. Not logging error/warn");
    }
}
