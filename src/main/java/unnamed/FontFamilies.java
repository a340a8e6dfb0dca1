/*
 * Declares the default family and a resolver contract taking weight, style and synthesis. Class
 * initialization creates four aliases that link generic family names to FontFamily labels, without
 * storing them here.
 */
package unnamed;

public abstract class FontFamilies {
    public static final go2 defaultFamily = new go2();

    static {
        new FontFamilyAlias("sans-serif", "FontFamily.SansSerif");
        new FontFamilyAlias("serif", "FontFamily.Serif");
        new FontFamilyAlias("monospace", "FontFamily.Monospace");
        new FontFamilyAlias("cursive", "FontFamily.Cursive");
    }

    public interface FontResolver {
        StateValue resolve(FontFamilies fontFamilies, ng4 weight, int style, int synthesis);
    }
}
