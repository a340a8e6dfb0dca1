/*
 * Fails the thread that runs it: it logs the violation with the fragment name under the tag
 * FragmentStrictMode, then throws that same violation.
 */
package unnamed;

import android.util.Log;

public final class StrictModeViolationRunnable implements Runnable {
    public final String fragmentName;
    public final StrictModeViolation violation;

    public StrictModeViolationRunnable(String str, StrictModeViolation strictModeViolation) {
        this.fragmentName = str;
        this.violation = strictModeViolation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = "Policy violation with PENALTY_DEATH in ".concat(this.fragmentName);
        StrictModeViolation strictModeViolation = this.violation;
        Log.e("FragmentStrictMode", str, strictModeViolation);
        // run declares no exceptions, so StrictModeViolation must be an unchecked type for this
        // throw to compile.
        throw strictModeViolation;
    }
}
