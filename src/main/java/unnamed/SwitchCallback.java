/*
 * One-argument callback in which kind chooses the action. Kind 0 treats target as an
 * AddOnlyStsPresenter and exits through its navigator. Any other kind treats target as a
 * StateObserver and records the argument as a read in the observer's current scope. Both branches
 * return Unit.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.sts.AddOnlyStsPresenter;

public final class SwitchCallback implements Function1 {
    public final int kind;
    public final Object target;
    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                AddOnlyStsPresenter presenter = (AddOnlyStsPresenter) target;
                NumberFormat format = AppUtils.numberFormat;
                presenter.getNavigator().exit();
                return Unit.INSTANCE;
            }
            default: {
                StateObserver provider = (StateObserver) target;
                // All reads and updates of the current scope map happen while holding
                // provider.lock.
                synchronized (provider.lock) {
                    StateObserver.ScopeMap scopeMap = provider.currentMap;
                    Object scope = scopeMap.currentScope;
                    // Recording a read with no current scope fails here, so a scope must be set
                    // before this callback is invoked.
                    if (scope == null) {
                        throw null;
                    }
                    int token = scopeMap.currentToken;
                    ReadSet<Object> reads = scopeMap.currentReads;
                    // The read set for the current scope is created lazily and registered once.
                    if (reads == null) {
                        reads = new ReadSet<>(null);
                        scopeMap.currentReads = reads;
                        // The new set is stored both as currentReads and in scopeToReads, so later
                        // reads in the same scope reuse it without another map write.
                        scopeMap.scopeToReads.set(scope, reads);
                        Unit unit = Unit.INSTANCE;
                    }
                    // The token captured above is passed along with the scope and its read set.
                    scopeMap.recordRead(value, token, scope, reads);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
