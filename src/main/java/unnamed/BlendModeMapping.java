/*
 * Builds, once at class load, a table indexed by CompatBlendMode ordinal. Each listed constant
 * gets a fixed number from 1 to 29 that comes from its place in this list and not from its
 * ordinal. Reading a constant's slot gives its number, or 0 if it was not assigned.
 */
package unnamed;

// Maps each blend mode's ordinal to its case number; constants missing at runtime are skipped.
public final class BlendModeMapping {
    /**
     * Sized from the constants present at run time; any slot not set below stays 0, a value that
     * no listed constant receives.
     */
    public static final int[] ORDINAL_CASES = new int[CompatBlendMode.values().length];

    static {
        try {
            // Numbers follow the order of this list, starting at 1; for example, if CLEAR has
            // ordinal 0, slot 0 holds 1.
            ORDINAL_CASES[CompatBlendMode.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // MODULATE is the 14th entry here, so it gets 14 whatever its ordinal is.
            ORDINAL_CASES[CompatBlendMode.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // MULTIPLY gets 25 from its place after EXCLUSION in this list, not from its ordinal.
            ORDINAL_CASES[CompatBlendMode.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_CASES[CompatBlendMode.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // LUMINOSITY closes the list with 29, the highest number in the table.
            ORDINAL_CASES[CompatBlendMode.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}
