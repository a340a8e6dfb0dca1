/*
 * Deferred call that creates a shader for a stored key only when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueThunk implements Function0 {
    public final BaseSession target;
    public final long key;

    public ValueThunk(BaseSession target, long k) {
        this.target = target;
        this.key = k;
    }

    @Override
    public final Object invoke() {
        long currentKey = this.key;
        // The target must be a ShaderPainter, or the cast throws ClassCastException. Every
        // invocation calls createShader again with the same key.
        return ((ShaderPainter) target).createShader(currentKey);
    }
}
