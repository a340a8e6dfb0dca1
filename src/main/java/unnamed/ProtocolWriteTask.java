/*
 * Resets one HTTP/2 stream by writing RST_STREAM with the given error code through the
 * connection's writer.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProtocolWriteTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public ProtocolWriteTask(Http2Connection http2Connection, int i, ErrorCode errorCode) {
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        ErrorCode errorCode = this.errorCode;
        try {
            // A null errorCode throws NullPointerException here, before anything is written.
            errorCode.getClass();
            http2Connection.writer.rstStream(i, errorCode);
        } catch (IOException e) {
            ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
            http2Connection.closeWithError(errorCode2, errorCode2, e);
        }
        return Unit.INSTANCE;
    }
}
