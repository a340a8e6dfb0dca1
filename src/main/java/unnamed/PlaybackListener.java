/*
 * Callback set for playback events. The start, buffering, seek, stop, duration and end callbacks
 * default to doing nothing, while position, volume and the remaining callbacks must be
 * implemented.
 */
package unnamed;

public interface PlaybackListener extends Density {

    default void onStart() {}

    default void onBuffer(int percent) {}

    default void onSeek(long positionMs) {}

    default void onStop() {}

    default void onDuration(long durationMs) {}

    default void onEnd() {}

    void setPosition(long position);

    void setVolume(float volume);

    void onScale(float scale);

    void onSpeed(float speed);

    void onTrack();

    void onOffset(float offset);

    void onRate();

    void onLevel(TrackInfo trackInfo);

    void onPlay(float value);

    void onPause();

    void onReady(boolean ready);

    void onFinish();

    void onMute(float value);
}
