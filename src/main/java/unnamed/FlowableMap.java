/*
 * Maps each item through the pr4 mapper before handing it on. c wraps the incoming subscriber in
 * one of two inner classes and passes the wrapper to this.b.b. Both inner classes apply the mapper
 * on the push path a and on the pull path poll. A mapper failure during a push calls bg3.a, then
 * b.cancel(), then onError.
 */
package unnamed;

public final class FlowableMap<T, U> extends l1<T, U> {
    public final pr4<? super T, ? extends U> mapper;

    public FlowableMap(pa4<T> source, pr4<? super T, ? extends U> function) {
        super(source);
        this.mapper = function;
    }

    @Override
    public final void c(ab4 ab) {

        // A wu0 gets the conditional wrapper so its boolean c path keeps working; any other ab
        // gets MapSubscriber.
        if (ab instanceof wu0) {
            this.b.b(new MapConditionalSubscriber<>((wu0) ab, this.mapper));
        } else {
            this.b.b(new MapSubscriber<>(ab, this.mapper));
        }

    }

    /**
     * Mapping wrapper for wu0 subscribers; it maps in a, c and poll using the same null check.
     */
    public static final class MapConditionalSubscriber<T, U> extends wu0<T, U> {
        public final pr4<? super T, ? extends U> mapper;
        public MapConditionalSubscriber(wu0 downstream, pr4<? super T, ? extends U> function) {
            super(downstream);
            this.mapper = function;
        }

        @Override
        public final void a(T o) {
            // Once d is set, further items are dropped without calling the mapper.
            if (this.d) {
                return;
            }
            Object apply = null;

            try {
                pr4<? super T, ? extends U> mapper = this.mapper;

                apply = mapper.apply_2(o);
                // A null result is passed to lf7.b with this message; anything it throws lands in
                // the catch below, like a mapper exception.
                lf7.b(apply, "The mapper function returned a null value.");
            } catch (Throwable e) {
                // Order here is bg3.a, b.cancel(), then onError; return then skips forwarding the
                // item.
                bg3.a(e);
                this.b.cancel();
                onError(e);
                return;
            }
            this.a.a(apply);
        }

        /**
         * Unlike a, reports a boolean: false when d is set, true after a mapping failure, and
         * otherwise whatever a.c returns for the mapped value.
         */
        @Override
        public final boolean c(T o) {
            if (this.d) {
                return false;
            }
            Object apply = null;

            try {
                pr4<? super T, ? extends U> mapper = this.mapper;

                apply = mapper.apply_2(o);
                lf7.b(apply, "The mapper function returned a null value.");
            } catch (Throwable e) {
                bg3.a(e);
                this.b.cancel();
                onError(e);
                return true;
            }
            return this.a.c(apply);
        }

        /**
         * Always answers 0, whatever mode is requested.
         */
        public final int requestFusion(int i) {
            return 0;
        }

        @Override
        public final U poll() {

            U value;
            T poll;

            // A null from c means nothing is ready and is returned unchanged. Here a mapper
            // exception is not caught and goes to the caller of poll.
            poll = this.c.poll();
            if (poll != null) {
                pr4<? super T, ? extends U> mapper = this.mapper;
                value = mapper.apply_2(poll);
                lf7.b(value, "The mapper function returned a null value.");
                return value;
            } else {
                return null;
            }
        }

    }

    /**
     * Mapping wrapper for any other ab; it behaves like the conditional one but has no boolean c
     * path.
     */
    public static final class MapSubscriber<T, U> extends xu0<T, U> {
        public final pr4<? super T, ? extends U> mapper;

        public MapSubscriber(ab4 ab, pr4 mapper) {
            super(ab);
            this.mapper = mapper;
        }

        @Override
        public final void a(T o) {
            if (this.d) {
                return;
            }

            Object apply = null;

            try {
                apply = this.mapper.apply_2(o);
                lf7.b(apply, "The mapper function returned a null value.");
            } catch (Throwable e) {
                bg3.a(e);
                this.b.cancel();
                onError(e);
                return;
            }
            this.a.a(apply);
        }

        public final int requestFusion(int mode) {
            return 0;
        }

        @Override
        public final U poll() {

            Object maybeValue;

            T obj;
            // Same pull mapping as the conditional poll: null passes through, and mapper
            // exceptions propagate.
            obj = this.c.poll();

            if (obj != null) {
                maybeValue = this.mapper.apply_2(obj);
                lf7.b(maybeValue, "The mapper function returned a null value.");
                return (U) maybeValue;
            } else {
                return null;
            }
        }

    }
}
