/*
 * Abstract source whose subclasses supply a ViewHandle through provideResult.
 */
package unnamed;

public abstract class ReportProvider {
    public abstract ViewHandle provideResult();
}
