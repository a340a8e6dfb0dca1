/*
 * Continuation for the collector's checkServicesAndLoad suspend call. When resumed, it stores the
 * result, marks itself as resumed and re-enters checkServicesAndLoad with itself, so that method
 * can pick up where it stopped.
 */
package ru.syredex.android.prepay.revolution.extraservices;

import unnamed.Continuation;
import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter$onFirstViewAttach$4$2", f = "ExtraServicesPresenter.kt", l = {205, 206}, m = "emit", v = 2)
public final class ExtraServicesEmitContinuation extends ContinuationImpl {
    public final ExtraServicesPresenter.ServicesWatcher.ServicesEmptyCollector<Object> collector;
    // Only the sign bit is set here; the other bits are left to checkServicesAndLoad.
    public int labelBits;
    // Set to the value invokeSuspend receives, before checkServicesAndLoad is re-entered.
    public Object result;

    public ExtraServicesEmitContinuation(ExtraServicesPresenter.ServicesWatcher.ServicesEmptyCollector<Object> servicesEmptyCollector, Continuation<? super ExtraServicesEmitContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.collector = servicesEmptyCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the collector continues its state machine
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.checkServicesAndLoad(this);
    }
}
