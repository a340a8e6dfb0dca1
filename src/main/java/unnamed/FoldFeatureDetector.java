/*
 * Probes, through a supplied class loader, whether the window extensions layout API exposes fold
 * features in the expected form, and returns a Boolean. Any reflection failure is rethrown
 * unchanged rather than turned into false.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FoldFeatureDetector implements Function0 {

  public final LoaderProvider provider;

  public FoldFeatureDetector(LoaderProvider provider) {
    this.provider = provider;
  }

  // Checks that SupportedWindowFeatures.getDisplayFoldFeatures() is public and returns List<DisplayFoldFeature>.
  @Override
  public final Object invoke() {
    try {
      ClassLoader loader = this.provider.loader;
      Class<?> actualType =
          loader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures");
      // getMethod only finds public methods and throws NoSuchMethodException when the method is
      // absent, which reaches the catch below.
      Method method = actualType.getMethod("getDisplayFoldFeatures");
      Type returnType = method.getGenericReturnType();
      // A raw return type is not a ParameterizedType, so this cast then throws ClassCastException.
      Class<?> paramType = (Class<?>) ((ParameterizedType) returnType).getActualTypeArguments()[0];
      boolean supported = false;
      if (Modifier.isPublic(method.getModifiers()) && method.getReturnType().equals(List.class)) {
        Class<?> foldFeatureType =
            loader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature");
        // The element type must be exactly the DisplayFoldFeature class loaded by the same loader.
        if (paramType.equals(foldFeatureType)) {
          supported = true;
        }
      }
      return supported;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
