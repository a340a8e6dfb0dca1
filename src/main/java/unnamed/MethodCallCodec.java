/*
 * Converts method calls and their replies to and from ByteBuffers, and lets ValueSerializer encode
 * each value. A call is two values, the method name and then its arguments. A reply starts with a
 * byte: 0 for success, followed by one value, or 1 for an error, followed by the error fields.
 * decodeResult turns the error form into a thrown PlatformException. Both decoders set native byte
 * order on the incoming buffer and accept it only when every byte has been read.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MethodCallCodec implements MessageCodec {
    /**
     * Shared instance built on ValueSerializer.INSTANCE; the public constructor lets a caller
     * supply another serializer.
     */
    public static final MethodCallCodec INSTANCE = new MethodCallCodec(ValueSerializer.INSTANCE);
    public final ValueSerializer valueSerializer;

    public MethodCallCodec(ValueSerializer valueSerializer) {
        this.valueSerializer = valueSerializer;
    }

    @Override // unnamed.MessageCodec
    public final PropagatingCallable decodeEnvelope(ByteBuffer byteBuffer) {
        byteBuffer.order(ByteOrder.nativeOrder());
        ValueSerializer valueSerializer = this.valueSerializer;
        Object name = valueSerializer.readValue(byteBuffer);
        Object arguments = valueSerializer.readValue(byteBuffer);
        // A call is accepted only when the name decoded as a String and no bytes remain. A
        // non-String name or trailing data goes to ArgumentChecks.fail, and the null return is
        // reached only if that call returns.
        if (name instanceof String) {
            if (!byteBuffer.hasRemaining()) {
                return new PropagatingCallable(0, (String) name, arguments);
            }
        }
        ArgumentChecks.fail("Method call corrupted");
        return null;
    }

    @Override // unnamed.MessageCodec
    public final ByteBuffer encodeEnvelope(PropagatingCallable propagatingCallable) {
        ValueSerializer.Buffer buffer = new ValueSerializer.Buffer();
        // The cast throws ClassCastException when tracingContext is not a String. Writing
        // tracingContext and then delegate matches the name-then-arguments order that
        // decodeEnvelope reads.
        String name = (String) propagatingCallable.tracingContext;
        ValueSerializer valueSerializer = this.valueSerializer;
        valueSerializer.writeValue(buffer, name);
        valueSerializer.writeValue(buffer, propagatingCallable.delegate);
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(buffer.size());
        byteBuffer.put(buffer.rawBuffer(), 0, buffer.size());
        return byteBuffer;
    }

    @Override // unnamed.MessageCodec
    public final ByteBuffer encodeSuccess(Object value) {
        try {
            ValueSerializer.Buffer buffer = new ValueSerializer.Buffer();
            buffer.write(0);
            this.valueSerializer.writeValue(buffer, value);
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(buffer.size());
            byteBuffer.put(buffer.rawBuffer(), 0, buffer.size());
            return byteBuffer;
        } catch (Throwable th) {
            // This throw is never reached, because rethrowUnchecked throws th itself; the original
            // throwable reaches the caller unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    @Override // unnamed.MessageCodec
    public final ByteBuffer encodeError(String message, String details) {
        try {
            ValueSerializer.Buffer buffer = new ValueSerializer.Buffer();
            // The leading 1 marks an error. After it come the fixed code "error", the message, a
            // null, and then details.
            buffer.write(1);
            ValueSerializer valueSerializer = this.valueSerializer;
            valueSerializer.writeValue(buffer, "error");
            valueSerializer.writeValue(buffer, message);
            valueSerializer.writeValue(buffer, null);
            valueSerializer.writeValue(buffer, details);
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(buffer.size());
            byteBuffer.put(buffer.rawBuffer(), 0, buffer.size());
            return byteBuffer;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // unnamed.MessageCodec
    public final ByteBuffer encodeErrorWithDetails(String code, String message, Object details) {
        try {
            ValueSerializer.Buffer buffer = new ValueSerializer.Buffer();
            buffer.write(1);
            ValueSerializer valueSerializer = this.valueSerializer;
            valueSerializer.writeValue(buffer, code);
            valueSerializer.writeValue(buffer, message);
            // A Throwable is written as its stack-trace text from Log.getStackTraceString; any
            // other details value is written as is.
            if (details instanceof Throwable) {
                valueSerializer.writeValue(buffer, Log.getStackTraceString((Throwable) details));
            } else {
                valueSerializer.writeValue(buffer, details);
            }
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(buffer.size());
            byteBuffer.put(buffer.rawBuffer(), 0, buffer.size());
            return byteBuffer;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // unnamed.MessageCodec
    public final Object decodeResult(ByteBuffer byteBuffer) {
        byteBuffer.order(ByteOrder.nativeOrder());
        byte type = byteBuffer.get();
        ValueSerializer valueSerializer = this.valueSerializer;
        // Type byte 0 reads one value and returns it if nothing follows; 1 goes straight to the
        // error fields; any other byte is reported as corruption.
        if (type != 0) {
            if (type != 1) {
                ArgumentChecks.fail("Envelope corrupted");
                return null;
            }
        } else {
            Object result = valueSerializer.readValue(byteBuffer);
            if (!byteBuffer.hasRemaining()) {
                return result;
            }
        }
        // a success envelope with trailing data is read on as an error envelope
        Object code = valueSerializer.readValue(byteBuffer);
        Object message = valueSerializer.readValue(byteBuffer);
        Object details = valueSerializer.readValue(byteBuffer);
        // Example: byte 1, then "denied", null and 7 with nothing left, throws
        // PlatformException("denied", null, 7). A non-String code, a message that is neither null
        // nor a String, or leftover bytes fall through to the corruption report.
        if (code instanceof String && (message == null || message instanceof String) && !byteBuffer.hasRemaining()) {
            throw new PlatformException((String) code, (String) message, details);
        }
        ArgumentChecks.fail("Envelope corrupted");
        return null;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at runtime and th is thrown as
        // is, even when it is a checked exception.
        throw (T) th;
    }
}
