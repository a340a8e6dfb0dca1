/*
 * Runs the resolution of py1's f inside an Android trace section named by sectionName. endSection
 * sits in finally, so the section closes even when b throws.
 */
package unnamed;

import android.os.Trace;

public final class TracedSection implements qz1 {
    public final String sectionName;
    public final py1 delegate;

    public TracedSection(String string, py1 componentDefinition) {
        this.sectionName = string;
        this.delegate = componentDefinition;
    }

    @Override
    public final Object b(so9 scopeArgument) {
        String string = this.sectionName;
        py1 component = this.delegate;
        try {
            Trace.beginSection(string);
            return component.f.b(scopeArgument);
        } finally {
            Trace.endSection();
        }
    }
}
