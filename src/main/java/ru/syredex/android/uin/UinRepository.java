package ru.syredex.android.uin;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ContinuationImpl;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.DispatcherProvider;
import unnamed.ListFactory2;
import unnamed.ResultCallback3;

/**
 * Also acts as a DispatcherProvider, passing every dispatcher request straight to delegate.
 */
public final class UinRepository implements UinParsingSource, DispatcherProvider {
    
    public final DispatcherProvider delegate;
    public final ResultCallback3 uinStore;
    
    public UinRepository(final DispatcherProvider delegate, final ResultCallback3 uinStore) {
        this.delegate = delegate;
        this.uinStore = uinStore;
    }
    
    @Override
    public Object fetchParsingData(String data, ContinuationImpl completion) {
        // Parsing runs on the default dispatcher with "PayerINN" as the only required key. A new
        // key list and extra-data map are made per call, so calls share no state.
        ArrayList requiredKeys = ListFactory2.arrayListOf(new String[]{"PayerINN"});
        HashMap extraData = new HashMap<>();
        
        return CoroutineBuilders.withContext(delegate.defaultDispatcher(), new ExtraDataParseCoroutine(data, extraData, requiredKeys, this, null), completion);
    }
    
    @Override
    public CoroutineDispatcher mainDispatcher() {
        return delegate.mainDispatcher();
    }
    
    @Override
    public CoroutineDispatcher ioDispatcher() {
        return delegate.ioDispatcher();
    }
    
    @Override
    public CoroutineDispatcher defaultDispatcher() {
        return delegate.defaultDispatcher();
    }
}
