/*
 * Immutable pair of the executor that runs camera work and the handler used for scheduling, with
 * value equality over both. The constructor rejects either being null, so equals and hashCode can
 * dereference both fields without checks.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor executor, Handler handler) {
        if (executor == null) {
            Logger3.log("Null cameraExecutor");
            // Throwing null raises a NullPointerException after the message is logged.
            throw null;
        } else {
            this.cameraExecutor = executor;
            if (handler == null) {
                Logger3.log("Null schedulerHandler");
                throw null;
            } else {
                this.schedulerHandler = handler;
            }
        }
    }

    public final Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public final String toString() {
        String string0 = String.valueOf(this.cameraExecutor);
        String string1 = String.valueOf(this.schedulerHandler);
        int length = string0.length();
        StringBuilder builder0 =
                new StringBuilder(27 + length + string1.length());
        builder0.append("CameraThreadConfig{cameraExecutor=");
        builder0.append(string0);
        builder0.append(", schedulerHandler=");
        builder0.append(string1);
        builder0.append("}");
        return builder0.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraThreadConfig) {
            CameraThreadConfig that = (CameraThreadConfig) o;
            // Two configs are equal only when both executors and both handlers are equal by their
            // own equals.
            return this.cameraExecutor.equals(that.getCameraExecutor()) &&
                    this.schedulerHandler.equals(that.schedulerHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.cameraExecutor.hashCode();
        // Multiplication binds before XOR, so this is handlerHash ^ ((executorHash ^ 1000003) *
        // 1000003) with int overflow; for two hashes of 0 it gives -721379959.
        return this.schedulerHandler.hashCode() ^ (h ^ 1000003) * 1000003;
    }
}
