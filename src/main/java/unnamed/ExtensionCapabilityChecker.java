/*
 * Lazily answers one of two yes-or-no capability questions, chosen by caseIndex when invoke runs.
 * Case 0 loads the window extensions DisplayFoldFeature class through the payload's class loader
 * and checks the signatures of three of its methods; any other index asks the payload's
 * authGateway. Errors from loading or method lookup leave invoke unchanged.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function0;

public final class ExtensionCapabilityChecker implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ExtensionCapabilityChecker(int i, Object obj) {
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            boolean z = true;
            switch (this.caseIndex) {
                case 0:
                    // The payload must be a LoaderHolder here, and getMethod throws
                    // NoSuchMethodException for an absent method, so a missing method escapes
                    // instead of giving false.
                    Class<?> loadClass = ((LoaderHolder) this.payload).classLoader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature");
                    Method method = loadClass.getMethod("getType", new Class[0]);
                    Method method2 = loadClass.getMethod("hasProperty", Integer.TYPE);
                    Method method3 = loadClass.getMethod("hasProperties", int[].class);
                    boolean isPublic = Modifier.isPublic(method.getModifiers());
                    Class<?> cls = Integer.TYPE;
                    // z stays true only when getType returns int and hasProperty and hasProperties
                    // both return boolean, all three public.
                    if (isPublic && method.getReturnType().equals(cls)) {
                        if (Modifier.isPublic(method2.getModifiers()) && method2.getReturnType().equals(Boolean.TYPE)) {
                            if (!Modifier.isPublic(method3.getModifiers()) || !method3.getReturnType().equals(Boolean.TYPE)) {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                default:
                    return ((TaxSyncModel) this.payload).authGateway.isSupported();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
