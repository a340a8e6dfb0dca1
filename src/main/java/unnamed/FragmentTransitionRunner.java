/*
 * Defers a call to FragmentTransitionKt.defaultFactory until run, passing values read from two
 * holders and one transition object.
 */
package unnamed;

public final class FragmentTransitionRunner implements Runnable {
        public final androidx.fragment.app.u.c firstHolder;
        public final androidx.fragment.app.u.c secondHolder;
        public final androidx.fragment.app.c.g transition;

        public FragmentTransitionRunner(androidx.fragment.app.u.c firstHolder, androidx.fragment.app.u.c secondHolder, androidx.fragment.app.c.g transition) {
            super();
            this.firstHolder = firstHolder;
            this.secondHolder = secondHolder;
            this.transition = transition;
        }

        @Override
        public final void run() {
            // Fields are read when run executes, not at construction, so later changes are seen:
            // the c_3 of each holder, then the transition's o and n.
            FragmentTransitionKt.defaultFactory(this.firstHolder.c_3, this.secondHolder.c_3, this.transition.o, this.transition.n);
        }
    }
