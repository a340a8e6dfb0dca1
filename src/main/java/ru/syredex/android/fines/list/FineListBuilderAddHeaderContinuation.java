/*
 * Keeps the local state of FineListBuilder's buildSections across suspension: the feature data,
 * tab, fines and items being built and the account info, plus the resume label and last result.
 */
package ru.syredex.android.fines.list;

import java.util.ArrayList;

import unnamed.CalendarResultHolder;
import unnamed.Continuation;
import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;
import unnamed.FineTabItem;

@DebugMetadata(c = "ru.syredex.android.fines.list.FineListBuilder", f = "FineListBuilder.kt", l = {136, 137, 143, 144, 150, 151, 157, 158}, m = "buildList$addHeaderItemsIfNeed", v = 2)
public final class FineListBuilderAddHeaderContinuation extends ContinuationImpl {
    public FinesListPresenter.FeatureData2 state;
    public FineTabItem tab;
    public ArrayList fines;
    public ArrayList<Object> items;
    public CalendarResultHolder accountInfo;
    public Object result;
    public int label;

    public FineListBuilderAddHeaderContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This object is the only source of data for the call; every other argument is null or
        // false.
        return FineListBuilder.buildSections(null, null, null, null, null, null, null, null, false, this);
    }
}
