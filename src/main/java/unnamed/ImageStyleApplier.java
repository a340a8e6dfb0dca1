/*
 * A one-argument function that replays an ImageStyleConfig onto the PlaybackListener passed to
 * invoke. It calls the listener's setters and event methods in a fixed order and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageStyleApplier extends u76 implements Function1 {
    public final ImageStyleConfig config;

    public ImageStyleApplier(ImageStyleConfig imageStyleConfig) {
        super(1);
        this.config = imageStyleConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        ImageStyleConfig imageStyleConfig = this.config;
        listener.onScale(imageStyleConfig.scale);
        listener.onRate(imageStyleConfig.rate);
        listener.onLevel(imageStyleConfig.level);
        // Volume and speed are set to zero here whatever the config holds. The ready, pause, play
        // and finish events fire before position and track are applied, so listeners that depend
        // on order see them in this sequence.
        listener.setVolume(0.0f);
        listener.setSpeed(0.0f);
        listener.onReady();
        listener.onPause();
        listener.onPlay();
        listener.onFinish();
        listener.setPosition(imageStyleConfig.position);
        listener.onTrack(imageStyleConfig.track);
        listener.onMute(imageStyleConfig.muted);
        listener.setOffset(imageStyleConfig.offset);
        listener.onStart();
        listener.onSeek(imageStyleConfig.seek);
        listener.onDuration(imageStyleConfig.duration);
        listener.onEnd();
        listener.onBuffer(imageStyleConfig.buffer);
        listener.onStop();
        return Unit.INSTANCE;
    }
}
