/*
 * A one-argument function that reads the flag at index from a ProfileState, stores it in
 * resultRef.element for the caller to pick up later, and also returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanItemReader extends Lambda implements Function1 {
    public final ObjectRef<Boolean> resultRef;
    public final int index;

    public BooleanItemReader(int i, ObjectRef objectRef) {
        this.resultRef = objectRef;
        this.index = i;
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean flag = ((ProfileState) obj).getFlag(index);
        this.resultRef.element = flag;
        return flag;
    }
}
