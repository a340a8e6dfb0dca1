/*
 * Coroutine body that turns a list of feature ids into one string, stores it in the toggles'
 * preferences under pref_features and returns it. create copies the captured list and toggles into
 * a fresh instance for each continuation. invoke runs create and then invokeSuspend with Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.managers.FeatureManager$setFeatures$featuresString$1", f = "FeatureManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FeaturesStringCoroutine extends SuspendLambda implements Function2 {
    public final List<Integer> features;
    public final FeatureToggles featureToggles;

    public FeaturesStringCoroutine(List<Integer> list, FeatureToggles featureToggles, Continuation<? super FeaturesStringCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.features = list;
        this.featureToggles = featureToggles;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FeaturesStringCoroutine(this.features, this.featureToggles, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FeaturesStringCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        String joined = CollectionsKt.M(this.features, ", ", null, null, null, 62);
        // The same string is both saved and returned, so the caller gets exactly what was
        // persisted.
        this.featureToggles.preferences.putString("pref_features", joined);
        return joined;
    }
}
