/*
 * Holds the resumed result and state label for a suspending PayObjectsPresenter call, and when
 * resumed re-enters PayObjectsPresenter.loadItems with the presenter, a null argument and itself.
 */
package ru.syredex.android.prepay.revolution.payobjects;

import org.jetbrains.annotations.NotNull;

import unnamed.Continuation2;
import unnamed.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter", f = "PayObjectsPresenter.kt", l = { 353 }, m = "buildListAndUpdateItems", v = 2)
public final class BuildListAndUpdateItemsContinuation extends Continuation2 {

    public Object result;
    public final PayObjectsPresenter presenter;
    public int labelState;

    public BuildListAndUpdateItemsContinuation(final PayObjectsPresenter presenter, final Continuation2 completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // -2_147_483_648 is 0x80000000, so the OR sets the top bit and leaves the lower label
        // bits, e.g. 1 becomes 0x80000001.
        this.labelState |= -2_147_483_648;
        return PayObjectsPresenter.loadItems(this.presenter, null, this);
    }
}
