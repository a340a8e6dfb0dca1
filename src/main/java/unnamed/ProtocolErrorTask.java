package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Writes a frame and closes the session with a protocol error if the write fails. */
public final class ProtocolErrorTask implements Function0 {
    public final Http2Session session;

    public ProtocolErrorTask(Http2Session session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        Http2Session session = this.session;
        try {
            session.writer.writeFrame(2, false, 0);
        } catch (IOException e) {
            Http2ErrorCode errorCode = Http2ErrorCode.PROTOCOL_ERROR;
            session.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
