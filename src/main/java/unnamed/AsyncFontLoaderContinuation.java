/*
 * Keeps the state of a suspended loadWithTimeoutOrNull call on AsyncFontListLoader: the value it
 * resumed with, a step label and a Font slot. Resuming the call goes back through invokeSuspend.
 */
package unnamed;

import com.airbnb.lottie.model.Font;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = 314, m = "loadWithTimeoutOrNull$ui_text", v = 1)
public final class AsyncFontLoaderContinuation extends ContinuationImpl {
    public Font font;
    public Object result;
    public int label;
    public final AsyncFontListLoader loader;

    public AsyncFontLoaderContinuation(AsyncFontListLoader asyncFontListLoader, ContinuationImpl continuation) {
        this.loader = asyncFontListLoader;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored here so that the re-entered function can read it from this
        // object.
        this.result = obj;
        // Setting the top bit of label marks this as a resumption, so the re-entered function can
        // tell it apart from a fresh call.
        this.label |= 0x80000000;
        // Calls loadWithTimeoutOrNull again, passing this continuation and null as the first
        // argument.
        return this.loader.loadWithTimeoutOrNull(null, this);
    }
}
