/*
 * Abstract base that turns a proxied method call into a result. a(proxy, args) wraps fields a, b
 * and c with the proxy and arguments in a dh7, then hands it to c(requestContext, args). Subclass
 * a returns d.b(requestContext) unchanged. Subclasses c and b first get a v41 from d.b, take the
 * last argument as a qa2, and pass both to helpers whose result is returned.
 */
package unnamed;

public abstract class rg5<ResponseT, ReturnT> extends qea<ReturnT> {

    public final am9 a;
    public final u41.a b;
    public final za2<yn9, ResponseT> c;

    public rg5(am9 retrofit, u41.a callFactory, za2<yn9, ResponseT> responseConverter) {
        this.a = retrofit;
        this.b = callFactory;
        this.c = responseConverter;

    }

    @Override
    public final ReturnT a(Object proxy, Object[] args) {
        // A new dh7 is made for every call, so nothing from one invocation is held in the next.
        return (ReturnT) c(
              new dh7<>(a, proxy, args, b, c), 
              args
        );
    }

    /**
     * args is the proxied method's argument array, and subclasses b and c read its last element.
     */
    public abstract Object c(dh7 requestContext, Object[] args);

    public static final class a<ResponseT, ReturnT> extends rg5<ResponseT, ReturnT> {

        public final w41<ResponseT, ReturnT> d;

        public a(
              am9 retrofit,
              u41.a callFactory,
              za2<yn9, ResponseT> responseConverter,
              w41<ResponseT, ReturnT> callAdapter
        ) {
            super(retrofit, callFactory, responseConverter);

            this.d = callAdapter;
        }

        @Override
        public final Object c(dh7 requestContext, Object[] args) {
            return d.b(requestContext);
        }
    }

    public static final class c<ResponseT> extends rg5<ResponseT, Object> {

        public final w41<ResponseT, v41<ResponseT>> d;

        public c(
              am9 retrofit,
              u41.a callFactory,
              za2<yn9, ResponseT> responseConverter,
              w41<ResponseT, v41<ResponseT>> callAdapter) {
            super(retrofit, callFactory, responseConverter);

            this.d = callAdapter;
        }

        @Override
        public final Object c(dh7 requestContext, Object[] args) {
            v41<ResponseT> call = d.b(requestContext);

            // Requires a non-empty args whose last element is a qa2. An empty array throws
            // ArrayIndexOutOfBoundsException, and any other element type throws
            // ClassCastException.
            qa2 continuation = (qa2) args[args.length - 1];

            try {
                // The xg1 is built around iv5.b(continuation). s() runs first, then u registers an
                // h76 holding the call, and only after that is the call given an i76 wrapping the
                // xg1 through G.
                xg1 cancellable = new xg1<>(
                      1,
                      iv5.b(
                            continuation
                      )
                );
                cancellable.s();
                cancellable.u(new h76(call));

                call.G(new i76(cancellable));

                // q() supplies the value returned to the caller.
                Object result = cancellable.q();
                cd2 coroutineSuspended = cd2.COROUTINE_SUSPENDED;

                return result;
            } catch (Exception exception) {
                // Any Exception from these steps goes to g76.c with the continuation instead of
                // propagating.
                return g76.c(exception, continuation);
            }
        }

    }

    public static final class b<ResponseT> extends rg5<ResponseT, Object> {

        public final w41<ResponseT, v41<ResponseT>> d;
        public final boolean e;

        public b(
              am9 retrofit,
              u41.a callFactory,
              za2 responseConverter,
              w41 callAdapter,
              boolean isNullable
        ) {
            super(retrofit, callFactory, responseConverter);

            this.d = callAdapter;
            this.e = isNullable;
        }

        @Override
        public final Object c(dh7 requestContext, Object[] args) {
            v41<ResponseT> call = d.b(requestContext);
            qa2 continuation = (qa2) args[args.length - 1];

            try {
                // Flag e, set from isNullable, picks g76.b over g76.a. VirtualMachineError,
                // ThreadDeath and LinkageError are rethrown unchanged, and every other Throwable
                // goes to g76.c with the continuation.
                return e
                      ? g76.b(call, continuation)
                      : g76.a(call, continuation);
            } catch (VirtualMachineError | ThreadDeath | LinkageError error) {
                throw error;
            } catch (Throwable throwable) {
                return g76.c(throwable, continuation);
            }
        }

    }

}
