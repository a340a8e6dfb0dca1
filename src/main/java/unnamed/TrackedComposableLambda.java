/*
 * Wraps a block function under a fixed group key and calls it with up to six arguments plus a
 * composer group and a changed mask. Every render method follows one order: open the child group
 * for key, record the scheduler's scope through recordScope, build a dirty mask from whether the
 * group reports this wrapper as changed, pass block through HeadersAccessor.checkArity with the
 * expected parameter count, call it, then give the group's current scope an updater capturing this
 * wrapper and, in the argument forms, the arguments and the caller's changed value. The interface
 * entry points only cast the composer and unbox the trailing changed Number.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class TrackedComposableLambda implements Function2, TriFunction, QuadFunction, FiveArgFunction, SixArgFunction, SevenArgFunction, EightArgFunction, NineArgFunction, TenArgFunction, ElevenArgFunction, TwelveArgFunction, ThirteenArgFunction, FourteenArgFunction, FifteenArgFunction, SixteenArgFunction, SeventeenArgFunction, EighteenArgFunction, NineteenArgFunction, TwentyArgFunction {
    /**
     * Child group key passed to getChild by every render method.
     */
    public final int key;
    /**
     * When false, recordScope returns at once and no scopes are remembered.
     */
    public final boolean tracked;
    /**
     * Called on every render; must be non-null and of the arity expected at each call site.
     */
    public Object block;
    /**
     * Most recently recorded scope; replaced whenever a new scope is compatible with it.
     */
    public RestartScope lastScope;
    /**
     * Created lazily; holds scopes incompatible with lastScope, each replaced in place by a later
     * compatible scope.
     */
    public ArrayList scopes;

    public TrackedComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /**
     * No-argument form: block gets the group and computeShift(2, 0) or computeShift(1, 0) ORed
     * with changed, the second computeShift value being the argument count in every form.
     */
    public final Object renderBlock(ReactiveStore composer, int changed) {
        GroupComposer s = composer.getChild(this.key);
        this.recordScope(s);
        int dirty;
        if (s.changed(this)) {
            dirty = PairUtilsKt.computeShift(2, 0) | changed;
        } else {
            dirty = PairUtilsKt.computeShift(1, 0) | changed;
        }

        Object b = this.block;
        b.getClass();
        HeadersAccessor.checkArity(2, b);
        Object result = ((Function2) b).invoke(s, dirty);

        // The updater is set only when a current scope exists; here it is a ComposableLambdaRef
        // bound to this wrapper.
        MutableMapOwner endRestartGroup = s.currentScope();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ComposableLambdaRef(2, this, TrackedComposableLambda.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8);
        }
        return result;
    }

    @Override
    public final Object invoke3(Object block1, Object composer1, Object changed) {
        return this.renderWithArg(block1, (ReactiveStore) composer1, ((Number) changed).intValue());
    }

    /**
     * One-argument form; the updater captures the argument and the original changed, not the
     * computed dirty mask.
     */
    public final Object renderWithArg(Object block, ReactiveStore composer, int changed) {
        GroupComposer r = composer.getChild(this.key);
        this.recordScope(r);
        int dirty = r.changed(this) ? PairUtilsKt.computeShift(2, 1) : PairUtilsKt.computeShift(1, 1);
        Object b = this.block;
        b.getClass();
        HeadersAccessor.checkArity(3, b);
        Object result = ((TriFunction) b).invoke3(block, r, dirty | changed);

        MutableMapOwner endRestartGroup = r.currentScope();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new RecomposeCallback(this, block, changed);
        }
        return result;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3, Object p4) {
        return this.renderWithTwo(p1, p2, (ReactiveStore) p3, ((Number) p4).intValue());
    }

    /**
     * Two-argument form: block must take four parameters, the two arguments, the group and the
     * dirty mask.
     */
    public final Object renderWithTwo(Object arg1, Object arg2, ReactiveStore composer, int changed) {
        GroupComposer s = composer.getChild(this.key);
        this.recordScope(s);
        int dirty;
        if (s.changed(this)) {
            dirty = PairUtilsKt.computeShift(2, 2) | changed;
        } else {
            dirty = PairUtilsKt.computeShift(1, 2) | changed;
        }

        Object block = this.block;
        block.getClass();
        HeadersAccessor.checkArity(4, block);
        Object result = ((QuadFunction) block).apply(arg1, arg2, s, dirty);

        MutableMapOwner r1 = s.currentScope();
        if (r1 != null) {
            r1.updater = new ComposableInvokerTwo(this, arg1, arg2, changed);
        }
        return result;
    }

    /**
     * Three-argument form, shift value 3, with a five-parameter block.
     */
    public final Object renderWithThree(Object arg1, Object arg2, Object arg3, ReactiveStore composer, int changed) {
        GroupComposer r = composer.getChild(this.key);
        this.recordScope(r);
        int dirty = r.changed(this) ? PairUtilsKt.computeShift(2, 3) : PairUtilsKt.computeShift(1, 3);
        Object b = this.block;
        b.getClass();
        HeadersAccessor.checkArity(5, b);
        Object result = ((FiveArgFunction) b).invoke2(arg1, arg2, arg3, r, dirty | changed);

        MutableMapOwner endRestartGroup = r.currentScope();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ComposableInvokerThree(this, arg1, arg2, arg3, changed);
        }
        return result;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object changed) {
        return this.renderWithFive(arg1, arg2, arg3, arg4, (ReactiveStore) arg5, ((Number) changed).intValue());
    }

    /**
     * Four-argument form; block takes six parameters and the updater captures all four arguments.
     */
    public final Object renderWithFive(Object arg1, Object arg2, Object arg3, Object arg4, ReactiveStore composer, int changed) {
        GroupComposer r1 = composer.getChild(this.key);
        this.recordScope(r1);
        int dirty;
        if (r1.changed(this)) {
            dirty = PairUtilsKt.computeShift(2, 4) | changed;
        } else {
            dirty = PairUtilsKt.computeShift(1, 4) | changed;
        }

        Object b = this.block;
        b.getClass();
        HeadersAccessor.checkArity(6, b);
        Object result = ((SixArgFunction) b).apply(arg1, arg2, arg3, arg4, r1, dirty);

        MutableMapOwner endRestartGroup = r1.currentScope();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ComposableInvoker(this, arg1, arg2, arg3, arg4, changed);
        }
        return result;
    }

    /**
     * Six-argument form; block takes eight parameters, six arguments then group and mask.
     */
    public final Object renderWithSix(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, ReactiveStore composer, int changed) {
        GroupComposer r1 = composer.getChild(this.key);
        this.recordScope(r1);
        int dirty;
        if (r1.changed(this)) {
            dirty = PairUtilsKt.computeShift(2, 6) | changed;
        } else {
            dirty = PairUtilsKt.computeShift(1, 6) | changed;
        }

        Object b = this.block;
        b.getClass();
        HeadersAccessor.checkArity(8, b);
        Object result = ((EightArgFunction) b).apply(arg1, arg2, arg3, arg4, arg5, arg6, r1, dirty);

        MutableMapOwner endRestartGroup = r1.currentScope();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ComposableInvokerSix(this, arg1, arg2, arg3, arg4, arg5, arg6, changed);
        }
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Function2 entry point; p1 is the composer and p2 the changed Number.
        return this.renderBlock((ReactiveStore) p1, ((Number) p2).intValue());
    }

    @Override
    public final Object invoke2(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return this.renderWithThree(p1, p2, p3, (ReactiveStore) p4, ((Number) p5).intValue());
    }

    /**
     * changed arrives typed as Serializable but must be a Number, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Serializable changed) {
        return this.renderWithSix(arg1, arg2, arg3, arg4, arg5, arg6, (ReactiveStore) arg7, ((Number) changed).intValue());
    }

    /**
     * Remembers the composer's current scheduler scope and makes it the composer's listener; a
     * null scheduler records nothing.
     */
    public final void recordScope(ReactiveStore composer) {
        if (!this.tracked) {
            return;
        }

        MutableMapOwner s = composer.getScheduler();
        if (s == null) {
            return;
        }

        composer.setListener(s);

        RestartScope lastScope = this.lastScope;
        // Fast path: a scope compatible with lastScope replaces it, leaving scopes untouched.
        boolean lastScopeIsCompatible = PairUtilsKt.isCompatible(lastScope, s);
        if (lastScopeIsCompatible) {
            this.lastScope = s;
        } else {
            ArrayList scopes = this.scopes;
            // The first incompatible scope creates the list with that single entry.
            if (scopes == null) {
                scopes = new ArrayList();
                this.scopes = scopes;
                scopes.add(s);
            } else {
                int i = 0;
                int size = scopes.size();

                boolean compatibleScope;
                while (true) {
                    if (i >= size) {
                        compatibleScope = false;
                        break;
                    }

                    RestartScope r = (RestartScope) scopes.get(i);
                    if (PairUtilsKt.isCompatible(r, s)) {
                        compatibleScope = true;
                        break;
                    }

                    ++i;
                }

                if (compatibleScope) {
                    // Only the first compatible entry is overwritten; with none, the scope is
                    // appended, e.g. [A, B] plus C compatible with B gives [A, C].
                    scopes.set(i, s);
                } else {
                    scopes.add(s);
                }
            }
        }
    }
}
