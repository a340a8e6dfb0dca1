package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that reads CachedPermissions.advisor and always returns null, whatever
 * that field holds.
 */
public final class EmptyResultFunction2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdvisorInterviewAdvisor advisorInterviewAdvisor = CachedPermissions.advisor;
        return null;
    }
}
