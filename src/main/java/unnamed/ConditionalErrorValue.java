/*
 * Holds a value together with a log tag, a message and an ErrorMode, and decides what build
 * returns. The constructor prepares a ThrowableWrapper2 whose message includes the value and whose
 * stack trace is cut down. build then throws that exception under STRICT, writes the message to
 * Log.d under LOG, and returns null under both LOG and QUIET. withClickAction ignores its
 * arguments and returns this object.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import com.google.common.collect.Lists;
import com.google.common.base.Strings;
import com.google.android.gms.common.util.ArrayUtils;

public final class ConditionalErrorValue<T> extends TextSpanBuilder {
    public final T value;
    public final String tag;
    public final String message;
    public final Logger2 debugSink;
    public final ErrorMode mode;
    public final ThrowableWrapper2 exception;

    public ConditionalErrorValue(T value, String tag, String message, Logger2 debugSink, ErrorMode mode) {
        this.value = value;
        this.tag = tag;
        this.message = message;
        this.debugSink = debugSink;
        this.mode = mode;
        ThrowableWrapper2 error = new ThrowableWrapper2(message + " value: " + value);
        StackTraceElement[] stackTrace = error.getStackTrace();
        // Keep only the last (length - 2) frames, dropping the two innermost ones
        int count = stackTrace.length - 2;
        // Example: a trace with 5 frames gives count 3, so copyOfRange(2, 5) keeps frames 2 to 4.
        // A trace with 3 frames gives count 1 and keeps only the last frame. A trace with 1 frame
        // gives -1, which is raised to 0 and leaves an empty trace.
        if (count < 0) {
            count = 0;
        }
        if (count < 0) {
            Requirements.fail(Strings.concat(count, "Requested element count ", " is less than zero."));
            throw null;
        }
        Collection frames;
        if (count == 0) {
            frames = EmptyList.INSTANCE;
        } else {
            int length = stackTrace.length;
            frames = count >= length ? ArrayConverter.toList(stackTrace)
                    : count == 1 ? Lists.listOf(stackTrace[length - 1]) : ArrayUtils.asList(ArrayUtils.copyOfRange(length - count, length, stackTrace));
        }
        error.setStackTrace((StackTraceElement[]) frames.toArray(new StackTraceElement[0]));
        this.exception = error;
    }

    @Override // unnamed.TextSpanBuilder
    public final T build() {
        switch (mode) {
            case STRICT:
                // The exception was built in the constructor, so its trace points to where this
                // object was created, not to this call.
                throw rethrow(this.exception);
            case LOG:
                String str = this.message + " value: " + this.value;
                Log.d(this.tag, str);
                return null;
            case QUIET:
                return null;
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }
    }

    @Override // unnamed.TextSpanBuilder
    public final TextSpanBuilder withClickAction(String str, Function1<? super T, Boolean> function1) {
        return this;
    }

    // Throws the given throwable without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
