/*
 * Resolves stream specs for a camera's use cases in two groups. list2 holds use cases that are
 * already attached, whose existing specs are reused. list holds new use cases, whose specs the
 * StreamSession computes. Attached use cases become AttachedSurface descriptors that tell the
 * session what is already streaming, while new ones have their configs merged and their output
 * sizes sorted before the session resolves everything together. The result maps each use case to a
 * spec, along with a frame-rate limit.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UseCaseConfigResolver implements ResolutionResolver {
    /**
     * Left null by the constructor and never assigned in this file. resolveConfigs raises a state
     * error if it is still null when either use case list is non-empty.
     */
    public StreamSession session;
    public final SessionConfigSource cameraConfig;

    public UseCaseConfigResolver(SessionConfigSource sessionConfigSource) {
        sessionConfigSource.getClass();
        this.cameraConfig = sessionConfigSource;
        this.session = null;
    }

    @Override
    public final StreamSpecQueryResult resolveConfigs(int i, EventDispatcher3 eventDispatcher3, ArrayList list, ArrayList list2, CameraSettings cameraSettings, Range range, boolean z) {
        eventDispatcher3.getClass();
        cameraSettings.getClass();
        range.getClass();
        ArrayList arrayList = new ArrayList();
        String cameraId = eventDispatcher3.getCameraId();
        cameraId.getClass();
        // linkedHashMap2 keeps each attached use case's current spec, and map2 links each
        // AttachedSurface back to its use case. Both follow list2's order.
        Map linkedHashMap2 = new LinkedHashMap();
        Map map2 = new LinkedHashMap();
        for (Object item : list2) {
            UseCase useCase = (UseCase) item;
            StreamProfile streamProfile = useCase.attachedStreamSpec;
            // A missing spec or resolution on an attached use case is reported as an argument
            // error, and the method returns null if raise returns.
            if (streamProfile == null) {
                ArgumentErrors.raise("Attached stream spec cannot be null for already attached use cases.");
                return null;
            }
            StreamSession streamSession = this.session;
            if (streamSession == null) {
                StateErrors.raise("Required value was null.");
                return null;
            }
            int inputFormat = useCase.currentConfig.getInputFormat();
            Size attachedResolution = useCase.getAttachedSurfaceResolution();
            if (attachedResolution == null) {
                ArgumentErrors.raise("Attached surface resolution cannot be null for already attached use cases.");
                return null;
            }
            SurfaceSetting surfaceSetting = streamSession.getSurfaceSetting(i, cameraId, inputFormat, attachedResolution, useCase.currentConfig.getSurfaceOptions());
            int format = useCase.currentConfig.getInputFormat();
            Size resolution = useCase.getAttachedSurfaceResolution();
            resolution.getClass();
            RangeProfile rangeProfile = streamProfile.getRangeProfile();
            // A SharedUseCase contributes the capture type of each of its children, and any other
            // use case contributes its own, so one surface can stand for several outputs.
            ArrayList<SessionConfigSource.CaptureType> arrayList2 = new ArrayList<>();
            if (useCase instanceof SharedUseCase) {
                for (UseCase child : (HashSet<UseCase>) ((SharedUseCase) useCase).children.useCases) {
                    arrayList2.add(child.currentConfig.getCaptureType());
                }
            } else {
                arrayList2.add(useCase.currentConfig.getCaptureType());
            }
            StreamOptions options = streamProfile.getOptions();
            int sessionType = useCase.currentConfig.getSessionType();
            // The target frame rate falls back to StreamProfile.DEFAULT_FRAME_RATE. Null is still
            // treated as an argument error.
            Range<Integer> frameRate = useCase.currentConfig.getTargetFrameRate(StreamProfile.DEFAULT_FRAME_RATE);
            if (frameRate == null) {
                ArgumentErrors.raise("Required value was null.");
                return null;
            }
            boolean strictFrameRate = useCase.currentConfig.isStrictFrameRateRequired();
            UseCaseSettings<?> config = useCase.currentConfig;
            Size resolution2 = useCase.getAttachedSurfaceResolution();
            resolution2.getClass();
            AttachedSurface attachedSurface = new AttachedSurface(surfaceSetting, format, resolution, rangeProfile, arrayList2, options, sessionType, frameRate, strictFrameRate, config.getSizeHint(resolution2));
            arrayList.add(attachedSurface);
            map2.put(attachedSurface, useCase);
            linkedHashMap2.put(useCase, streamProfile);
        }
        Pair pair = new Pair(linkedHashMap2, map2);
        Object obj = pair.second;
        obj.getClass();
        Map map3 = (Map) obj;
        // configs pairs each new use case with its extended and default configs. They are drawn
        // from the settings' config source, or SessionConfigSource.EMPTY when none is set, and
        // from this resolver's cameraConfig.
        HashMap configs = UseCaseConfigs.collect(list, cameraSettings.retrieveOption(CameraSettings.OPTION_CONFIG_SOURCE, SessionConfigSource.EMPTY), this.cameraConfig, range);
        String cameraId2 = eventDispatcher3.getCameraId();
        cameraId2.getClass();
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        int frameRateLimit;
        // With no new use cases the session is not consulted and the limit is Integer.MAX_VALUE,
        // so only the reused attached specs are returned.
        if (list.isEmpty()) {
            frameRateLimit = Integer.MAX_VALUE;
        } else {
            LinkedHashMap linkedHashMap4 = new LinkedHashMap();
            LinkedHashMap linkedHashMap5 = new LinkedHashMap();
            Rect sensorRect = null;
            try {
                sensorRect = eventDispatcher3.getSensorRect();
            } catch (NullPointerException e) {
                // Sensor rect may be unavailable; sizes are then sorted without it
            }
            // When the sensor rect could not be read, sensorSize is null and the sorter is built
            // with null.
            Size sensorSize = sensorRect != null ? SizeUtils.toSize(sensorRect) : null;
            OutputSizeSorter sizeSorter = new OutputSizeSorter(eventDispatcher3, sensorSize);
            for (Object item : list) {
                UseCase useCase2 = (UseCase) item;
                Object obj2 = configs.get(useCase2);
                if (obj2 == null) {
                    ArgumentErrors.raise("Required value was null.");
                    return null;
                }
                UseCaseConfigs.ConfigPair configPair = (UseCaseConfigs.ConfigPair) obj2;
                // Each merged config is the key both for its use case and for its sorted candidate
                // sizes, so the session's answer, keyed the same way, can be traced back to a use
                // case.
                UseCaseSettings mergedConfig = useCase2.mergeConfigs(eventDispatcher3, configPair.extendedConfig, configPair.defaultConfig);
                mergedConfig.getClass();
                linkedHashMap4.put(mergedConfig, useCase2);
                linkedHashMap5.put(mergedConfig, sizeSorter.sortedSizes(mergedConfig));
            }
            FlashMode flashMode = UseCaseFeatures.flashModeOf(list, new ColumnResolver(configs, eventDispatcher3));
            StreamSession streamSession2 = this.session;
            if (streamSession2 == null) {
                StateErrors.raise("Required value was null.");
                return null;
            }
            Collection attachedSurfaces = (Collection) map3.keySet();
            // The session receives the attached surfaces, the size lists of the new configs, the
            // flash mode, the feature requirement derived from the new use cases and the flag z.
            StreamSpecResult specResult = streamSession2.resolveStreamSpecs(i, cameraId2, new ArrayList(attachedSurfaces), linkedHashMap5, flashMode, UseCaseFeatures.requirementOf(list), z);
            LinkedHashMap linkedHashMap6 = specResult.useCaseSpecs;
            LinkedHashMap linkedHashMap7 = specResult.attachedSpecs;
            frameRateLimit = specResult.frameRateLimit;
            // Specs keyed by merged config are translated back to their use cases. A config with
            // no spec is an argument error.
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap4.entrySet()) {
                Object value = entry.getValue();
                Object obj3 = linkedHashMap6.get(entry.getKey());
                if (obj3 != null) {
                    linkedHashMap3.put(value, obj3);
                } else {
                    ArgumentErrors.raise("Required value was null.");
                    return null;
                }
            }
            // The session may also return specs for attached surfaces. Those whose surface is in
            // map3 are recorded for the owning use case, and keys not in map3 are skipped.
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap7.entrySet()) {
                if (map3.containsKey(entry2.getKey())) {
                    Object obj4 = map3.get(entry2.getKey());
                    if (obj4 != null) {
                        linkedHashMap3.put(obj4, entry2.getValue());
                    } else {
                        ArgumentErrors.raise("Required value was null.");
                        return null;
                    }
                }
            }
        }
        Object obj5 = pair.first;
        obj5.getClass();
        // Combines the existing specs of the attached use cases with the specs resolved in this
        // call into the map that is returned.
        LinkedHashMap merged = MapUtilsKt.plus((Map) obj5, linkedHashMap3);
        return new StreamSpecQueryResult(merged, frameRateLimit);
    }
}
