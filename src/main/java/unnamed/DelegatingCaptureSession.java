/*
 * Implements fb1 by passing every call, with the same arguments, to a wrapped fb1 and returning
 * its result unchanged, so wrapping changes no behaviour by itself.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public class DelegatingCaptureSession implements fb1 {
    public final fb1 delegate;

    public DelegatingCaptureSession(fb1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(cfa.b value) {
        this.delegate.a(value);
    }

    @Override
    public final void b() {
        this.delegate.b();
    }

    @Override
    public final void c(l32 config) {
        this.delegate.c(config);
    }

    @Override
    public final void d(int mode) {
        this.delegate.d(mode);
    }

    @Override
    public final void e(vi5.h request) {
        this.delegate.e(request);
    }

    /**
     * Only f and g are not final, so a subclass can override these two calls while every other
     * method always goes straight to the delegate.
     */
    @Override
    public ListenableFuture f(ArrayList list, int mode, int flags) {
        return this.delegate.f(list, mode, flags);
    }

    @Override
    public ListenableFuture<Void> g(boolean enabled) {
        return this.delegate.g(enabled);
    }

    @Override
    public final l32 h() {
        return this.delegate.h();
    }

    @Override
    public final void i() {
        this.delegate.i();
    }

    @Override
    public final ListenableFuture j(int value) {
        return this.delegate.j(value);
    }
}
