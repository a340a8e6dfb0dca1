/*
 * Builds ordinal-to-case tables for Paint.Style and Paint.Join for use by switch statements, and
 * exposes the platform Paint held inside a Paint2 wrapper.
 */
package unnamed;

import android.graphics.Paint;

public final class NativePaintUtils {
    public static final class PaintMappings {
        public static final int[] $SwitchMap$android$graphics$Paint$Style;
        public static final int[] $SwitchMap$android$graphics$Paint$Join;

        static {
            // Tables are indexed by enum ordinal, and a slot left at 0 matches no case; in the
            // style table only STROKE is mapped, to 1.
            int[] styleMap = new int[Paint.Style.values().length];
            // Each assignment is guarded by NoSuchFieldError, so a constant missing from the
            // runtime enum leaves its slot at 0 instead of breaking class initialization.
            try {
                styleMap[Paint.Style.STROKE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            int[] capMap = new int[Paint.Cap.values().length];
            try {
                capMap[Paint.Cap.BUTT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                capMap[Paint.Cap.ROUND.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                capMap[Paint.Cap.SQUARE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$android$graphics$Paint$Style = styleMap;
            // MITER, BEVEL and ROUND map to 1, 2 and 3, in that order.
            int[] joinMap = new int[Paint.Join.values().length];
            try {
                joinMap[Paint.Join.MITER.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                joinMap[Paint.Join.BEVEL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                joinMap[Paint.Join.ROUND.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$android$graphics$Paint$Join = joinMap;
        }
    }

    /**
     * Returns the nativePaint field of the wrapper, which is the platform Paint behind a Paint2.
     */
    public static final Paint access$getNativePaint(Paint2 paint) {
        if (!(paint instanceof Paint2)) {
            ArgumentErrors.raise("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + ClassReferenceFactory.create(paint.getClass()).getName());
        }
        return paint.nativePaint;
    }
}
