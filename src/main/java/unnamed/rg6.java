/*
 * Holds one m59 in a, chosen once when the class loads. It loads
 * androidx.compose.ui.platform.AndroidCompositionLocals_androidKt by name and calls its static
 * getLocalLifecycleOwner, keeping the result only if it is an m59. Otherwise it falls back to a
 * vza built around qg6(0).
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class rg6 {

    public static final m59<bc6> a;

    static {
        Object composition;
        try {
            vo9.a resultCompanion = vo9.a;

            ClassLoader loader = bc6.class.getClassLoader();
            loader.getClass();
            Class<?> compositionLocalsClass = loader
                  .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt");

            Method method = compositionLocalsClass.getMethod(
                  "getLocalLifecycleOwner",
                  (Class[]) null
            );

            Annotation[] annotations = method.getAnnotations();
            m59 result = null;
            int index = 0;
            // Scans the method's annotations. Finding a cv2 stops the scan without invoking the
            // method, which leaves result null and forces the fallback.
            while (true) {
                if (index >= annotations.length) {
                    Object methodResult = method.invoke(null, (Object[]) null);
                    if (methodResult instanceof m59) {
                        result = (m59) methodResult;
                    }
                    break;
                } else if (annotations[index] instanceof cv2) {
                    break;
                } else {
                    index++;
                }
            }

            composition = result;
        } catch (Throwable e) {
            vo9.a resultCompanion = vo9.a;
            composition = new vo9.b(e);
        }

        vo9.a resultCompanion = vo9.a;
        m59 cpmposition = (m59) (composition instanceof vo9.b ? null : composition);
        // A null result, a non-m59 result or a captured failure all lead to the fallback.
        if (cpmposition == null) {
            qg6 factory = new qg6(0);
            cpmposition = new vza<>(factory);
        }

        a = cpmposition;

    }

}
