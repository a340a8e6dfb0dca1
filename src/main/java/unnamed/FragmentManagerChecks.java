/*
 * Builds a message from the given prefix, the fragment's string form and a fixed suffix, then
 * always throws IllegalStateException, so the method never returns normally.
 */
package unnamed;

public final class FragmentManagerChecks {
    public static void throwIfAlreadyAttached(androidx.fragment.app.f fragment, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        throw new IllegalStateException(sb.toString());
    }
}
