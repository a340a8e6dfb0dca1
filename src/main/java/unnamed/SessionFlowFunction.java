/*
 * Function that, given a Boolean, launches a coroutine that fetches the profile id from the
 * repository as a single. It then maps the result through ProfileIdMapper. The Boolean is only
 * null-checked, and a null throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SessionFlowFunction implements Function1 {
    public final FineRepository3 source;

    public SessionFlowFunction(FineRepository3 fineRepository3) {
        this.source = fineRepository3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        bool.getClass();
        GetProfileIdCoroutine coroutine = new GetProfileIdCoroutine(this.source, null);
        CoroutineSingle single = CoroutineLauncher2.launchSingle(kotlin.coroutines.e.a, coroutine);
        ProfileIdMapper mapper = new ProfileIdMapper();
        return new SingleMap<>(single, new FunctionAdapter(mapper));
    }
}
