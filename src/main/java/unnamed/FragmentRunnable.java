/*
 * Runnable that, when run, passes the held fragment to the static Sa method of the fragment class.
 */
package unnamed;

public final class FragmentRunnable implements Runnable {
    public final androidx.fragment.app.f fragment;

    public FragmentRunnable(androidx.fragment.app.f fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.fragment.app.f.Sa(this.fragment);
    }
}
