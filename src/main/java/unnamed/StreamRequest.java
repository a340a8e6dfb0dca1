/*
 * Holds, in final fields, one camera capture request: the target streams, CaptureRequest settings,
 * metadata tags, listeners, an optional template and optional extras. Every method of
 * CaptureListener defaults to doing nothing, so an implementer overrides only the per-capture or
 * per-sequence events it needs.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import androidx.constraintlayout.motion.widget.Key;

public final class StreamRequest {

    public final List<UseCaseId> streams;
    public final Map<CaptureRequest.Key<?>, Object> settings;
    public final Map<Metadata.Key<?>, Object> resultTags;
    public final List<CaptureListener> listeners;
    public final Template template;
    public final InputRequest extras;

    public StreamRequest(List list, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, ArrayList arrayList, Template template, int i) {
        // Each bit of i replaces an argument with a default: 2 for settings, 4 for result tags, 8
        // for listeners and 16 for template. No bit applies to streams, and extras is always null
        // here. For example, i = 6 keeps the given listeners and template but uses
        // EmptyMaps.INSTANCE for both maps.
        this(list, (i & 2) == 0 ? linkedHashMap : EmptyMaps.INSTANCE, (i & 4) == 0 ? linkedHashMap2 : EmptyMaps.INSTANCE, (i & 8) == 0 ? arrayList : EmptyList.INSTANCE, (i & 16) != 0 ? null : template, null);
    }

    @Override
    public final String toString() {
        Template template = this.template;
        // Without a template the suffix is empty, so the output is "Request(streams=...)@"
        // followed by the hex of hashCode(), which this class doesn't override.
        String str = template == null ? "" : ", template=" + Template.format(template.text);
        return "Request(streams=" + this.streams + str + ")@" + Integer.toHexString(hashCode());
    }

    public StreamRequest(List list, Map map, Map map2, List list2, Template template, InputRequest inputRequest) {
        this.streams = list;
        this.settings = map;
        this.resultTags = map2;
        this.listeners = list2;
        this.template = template;
        this.extras = inputRequest;
    }

    public StreamRequest() {
        // The no-argument constructor always throws a NullPointerException.
        throw null;
    }

    public interface CaptureListener {

        default void onCaptureAborted(CaptureSession captureSession) {
        }

        default void onCaptureBufferLost(CaptureSession captureSession, long j, OutputTarget videoTarget) {
        }

        default void onCaptureFailed(CaptureSession captureSession) {
        }

        default void onCapturePartial(CaptureSession captureSession, long j, PartialCaptureResult partialCaptureResult) {
        }

        default void onCaptureProgressed(CaptureSession captureSession, long j, PartialCaptureResult partialCaptureResult) {
        }

        default void onCaptureRecovered(CaptureSession captureSession, long j, CaptureFailureInfo info) {
        }

        default void onCaptureResult(CaptureSession captureSession, long j, int partialId, int timestamp) {
        }

        default void onCaptureSequenceAborted(CaptureSession captureSession, int sequenceId) {
        }

        default void onCaptureSequenceCompleted(CaptureSession captureSession) {
        }

        default void onCaptureStarted(CaptureSession captureSession, long j, long j2) {
        }

        default void onCaptureTimestamp(CaptureSession captureSession, long frameNumber, long timestamp) {
        }

        default void onReadoutStarted(CaptureSession captureSession, long j) {
        }

        default void onRequestQueued(StreamRequest streamRequest) {
        }
    }
}
