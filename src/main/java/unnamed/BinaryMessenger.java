/*
 * Contract for sending and receiving binary messages on named channels. Handlers are registered
 * per channel name, and a message can be sent with a callback that gets the reply. By default,
 * background task queues are not supported.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    public interface BinaryReply {
        void reply(ByteBuffer byteBuffer);
    }

    public interface MessageHandler {
        void handleMessage(ByteBuffer byteBuffer, li2.e binaryReply);
    }

    public static final class TaskQueueOptions {
    }

    public interface TaskQueue {
    }

    void registerHandler(String channel, MessageHandler handler);

    void sendBinaryMessage(String channel, ByteBuffer message, BinaryReply callback);

    /**
     * Implementations that support task queues must override this, because the default always
     * throws UnsupportedOperationException.
     */
    default TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        throw new UnsupportedOperationException("makeBackgroundTaskQueue not implemented.");
    }

    /**
     * With a null queue, the call just registers the handler. With a non-null queue, it passes an
     * error message to StringUtils.throwUnsupported instead of registering.
     */
    default void setMessageHandler(String channel, MessageHandler handler, TaskQueue taskQueue) {
        if (taskQueue == null) {
            registerHandler(channel, handler);
            return;
        }
        StringUtils.throwUnsupported("setMessageHandler called with nonnull taskQueue is not supported.");
    }
}
