/*
 * Adapts camera2 DynamicRangeProfiles to the DynamicRange model. Profile ids from the framework
 * arrive as sets of longs and are mapped to DynamicRange objects through the mapper's idToProfile
 * table; unknown ids are logged and dropped. Compatible ranges for a range are found by resolving
 * it to a supported profile id and then converting that profile's capture request constraints.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import ru.syredex.android.common.utils.ErrorUtils;

public final class DynamicRangeProfilesWrapper implements DynamicRangeSupport.DynamicRangeSource {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles dynamicRangeProfiles) {
        this.profiles = dynamicRangeProfiles;
    }

    /**
     * Keeps the input's iteration order and returns an unmodifiable set. An empty input returns
     * the shared EMPTY set without allocating.
     */
    public static Set toDynamicRanges(Set set) {
        if (set.isEmpty()) {
            return EmptySets.EMPTY;
        }
        Set linkedHashSet = new LinkedHashSet<>();
        for (Number number : (Set<Number>) set) {
            long longValue = number.longValue();
            DynamicRange dynamicRange = (DynamicRange) DynamicRangeProfileMapper.idToProfile.get(longValue);
            // Level 5 is Log.WARN; an id with no mapping in idToProfile is reported under tag CXCP
            // and then skipped.
            if (dynamicRange == null && CameraLog.isLoggable(5, "CXCP")) {
                Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + longValue);
            }
            if (dynamicRange != null) {
                linkedHashSet.add(dynamicRange);
            }
        }
        Set unmodifiableSet = Collections.unmodifiableSet(linkedHashSet);
        return unmodifiableSet;
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return this.profiles;
    }

    @Override
    public final Set<DynamicRange> getCompatibleRanges(DynamicRange dynamicRange) {
        LinkedHashMap profileMap = DynamicRangeProfileMapper.idToProfile;
        Long findSupportedProfile = DynamicRangeProfileMapper.findSupportedProfile(dynamicRange, this.profiles);
        if (findSupportedProfile != null) {
            Set<Long> profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(findSupportedProfile);
            return toDynamicRanges(profileCaptureRequestConstraints);
        }
        // An unsupported range goes to ErrorUtils.fail; null is returned only if that call
        // returns.
        ErrorUtils.fail(dynamicRange, "DynamicRange is not supported: ");
        return null;
    }

    @Override
    public final Set<DynamicRange> getSupportedRanges() {
        Set<Long> supportedProfiles = this.profiles.getSupportedProfiles();
        return toDynamicRanges(supportedProfiles);
    }
}
