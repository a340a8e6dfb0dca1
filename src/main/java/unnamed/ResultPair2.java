/*
 * Holds a params object and a result together in final fields, stored as given.
 */
package unnamed;

public final class ResultPair2 {
    public final AnnotatedArrayParams params;
    public final PairedResult result;

    public ResultPair2(AnnotatedArrayParams annotatedArrayParams, PairedResult pairedResult) {
        this.params = annotatedArrayParams;
        this.result = pairedResult;
    }
}
