/*
 * Holds the resume point and last result for the suspending loadDocument call of a DocumentLoader,
 * and hands control back to it when resumed.
 */
package ru.syredex.android.document;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(
    c = "ru.syredex.android.document.GetDocumentUrlUseCase",
    f = "GetDocumentUrlUseCase.kt",
    l = { 16, 17, 18, 23 },
    m = "invoke",
    v = 2
)
public final class GetDocumentUrlUseCaseContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final DocumentLoader useCase;

    public GetDocumentUrlUseCaseContinuation(DocumentLoader useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits before calling back in, with null for
        // the document argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadDocument(null, this);
    }
}
