/*
 * Keeps what FineListBuilder's buildFinesList needs after a suspension, such as the tab item,
 * presenter state, items under construction, fines, order lists, paid info and config, and header
 * data, along with the resume label and the result it resumes with.
 */
package ru.syredex.android.fines.list;

import java.util.ArrayList;
import java.util.List;

import ru.syredex.android.configurablefeatures.PaidAnotherConfig;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;
import unnamed.FineOrderLists;
import unnamed.FineTabItem;
import unnamed.PaidInfoHolder;

@DebugMetadata(c = "ru.syredex.android.fines.list.FineListBuilder", f = "FineListBuilder.kt", l = {425}, m = "buildList", v = 2)
public final class FineListBuilderBuildListContinuation extends ContinuationImpl {
    public FineTabItem state;
    public FinesListPresenter.FinesListInternalState presenterState;
    public ArrayList<Object> items;
    public List fines;
    public FineOrderLists accountInfo;
    public PaidInfoHolder.PaidInfo paidInfo;
    public PaidAnotherConfig paidConfig;
    public FinesListPresenter.FeatureData2 headerState;
    public Object result;
    public int label;
    // Builder whose buildFinesList is re-entered on resumption; fixed at construction.
    public final FineListBuilder builder;

    public FineListBuilderBuildListContinuation(FineListBuilder builder, ContinuationImpl continuation) {
        super(continuation);
        this.builder = builder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label is set and its lower bits kept before calling back in.
        return this.builder.buildFinesList(null, false, null, this);
    }
}
