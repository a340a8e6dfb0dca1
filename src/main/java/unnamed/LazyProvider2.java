/*
 * No-argument function that opens the owner's database under the owner's name and returns the
 * result; each call opens it again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyProvider2 implements Function0 {
    public final ContextBoundRunner owner;

    public LazyProvider2(ContextBoundRunner owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContextBoundRunner owner = this.owner;
        return owner.database.open(owner.name);
    }
}
