/*
 * Extracts extra payment data from a scanned string by running parseExtraData on the background
 * dispatcher. It exposes the delegate's dispatchers as its own, so it can be passed wherever a
 * DispatcherProvider is needed.
 */
package ru.syredex.android.uin;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherProvider;
import unnamed.ResultCallback3;

public final class UinRepository implements UinParsingSource, DispatcherProvider {
    
    public final DispatcherProvider delegate;
    public final ResultCallback3 uinStore;
    
    public UinRepository(final DispatcherProvider delegate, final ResultCallback3 uinStore) {
        this.delegate = delegate;
        this.uinStore = uinStore;
    }
    
    @Override
    public Object fetchParsingData(String data, Continuation<? super ExtraParsingData> completion) {
        // A fresh key list and result map are built for each call, so separate calls share
        // neither; PayerINN is the only required key.
        ArrayList<String> requiredKeys = new ArrayList<>();
        requiredKeys.add("PayerINN");
        HashMap<String, String> extraData = new HashMap<>();
        
        return CoroutineBuilders.withContext(delegate.background(),
            (scope, continuation) -> ExtraDataParseCoroutineKt.parseExtraData(data, extraData, requiredKeys, this, continuation), completion);
    }
    
    /**
     * Each dispatcher accessor forwards to the delegate unchanged.
     */
    @Override
    public CoroutineDispatcher main() {
        return delegate.main();
    }
    
    @Override
    public CoroutineDispatcher io() {
        return delegate.io();
    }
    
    @Override
    public CoroutineDispatcher background() {
        return delegate.background();
    }
}
