package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds a Typeface by calling Typeface.createFromFamiliesWithDefault through reflection.
 * findCreateMethod looks up that method for an array of the given family class, with a String and
 * two ints, and makes it accessible. createTypeface wraps one family in a one-element array of the
 * inherited family class and invokes the inherited method with "sans-serif", -1 and -1.
 */
public final class ReflectiveTypefaceBuilder extends FontFamilyTypefaceFactory {

    public ReflectiveTypefaceBuilder() {
    }

    @Override
    public final Typeface createTypeface(Object family) {
        try {
            Object families = Array.newInstance(fontFamilyClass, 1);
            Array.set(families, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The null return is reached only if rethrow returns normally.
            JsonMergerAdapter.rethrow(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
