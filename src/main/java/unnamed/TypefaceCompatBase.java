/*
 * Base class for creating Typefaces from font resources, font info or a file path; in this class
 * every creation method throws instead of returning a Typeface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCompatBase {
    public TypefaceCompatBase() {
        // The map is created but not kept.
        new ConcurrentHashMap<>();
    }

    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyResources.FilesEntry entry, Resources resources, int style) {
        throw null;
    }

    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        // The running API level is not checked here, so any call on this class fails whatever the
        // device.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int style, String path) {
        throw null;
    }
}
