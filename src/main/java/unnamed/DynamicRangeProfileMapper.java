/*
 * Two-way lookup between numeric dynamic range profile ids and DynamicRangeKind values, filled
 * once in a static block. Each id maps to one kind, and each kind maps to an ordered list of
 * candidate ids that findSupportedProfile checks against a camera's DynamicRangeProfiles.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import com.google.android.gms.common.util.CollectionUtils;

public final class DynamicRangeProfileMapper {
    /**
     * Several ids can point to one kind: each Dolby Vision kind has four.
     */
    public static final LinkedHashMap<Long, DynamicRangeKind> idToProfile = new LinkedHashMap<>();
    /**
     * List order is the preference order used by findSupportedProfile.
     */
    public static final LinkedHashMap<DynamicRangeKind, List<Long>> profileToIds = new LinkedHashMap<>();

    static {
        Long lValueOf = 1L;
        DynamicRangeKind sdr = DynamicRangeKind.SDR;
        idToProfile.put(lValueOf, sdr);
        profileToIds.put(sdr, CollectionUtils.singletonList(lValueOf));
        Long lValueOf2 = 2L;
        idToProfile.put(lValueOf2, DynamicRangeKind.HLG_10_BIT);
        // Reads back the kind just stored for 2, so the key is HLG_10_BIT.
        profileToIds.put(idToProfile.get(lValueOf2), CollectionUtils.singletonList(lValueOf2));
        Long lValueOf3 = 4L;
        DynamicRangeKind hdr10 = DynamicRangeKind.HDR10_10_BIT;
        idToProfile.put(lValueOf3, hdr10);
        profileToIds.put(hdr10, CollectionUtils.singletonList(lValueOf3));
        Long lValueOf4 = 8L;
        DynamicRangeKind hdr10Plus = DynamicRangeKind.HDR10_PLUS_10_BIT;
        idToProfile.put(lValueOf4, hdr10Plus);
        profileToIds.put(hdr10Plus, CollectionUtils.singletonList(lValueOf4));
        // Stored in this order, so 64 is tried first for DOLBY_VISION_10_BIT.
        List<Long> dolbyVision10Ids = ListFactory2.listOf(new Long[]{64L, 128L, 16L, 32L});
        for (Long l : dolbyVision10Ids) {
            idToProfile.put(l, DynamicRangeKind.DOLBY_VISION_10_BIT);
        }
        profileToIds.put(DynamicRangeKind.DOLBY_VISION_10_BIT, dolbyVision10Ids);
        List<Long> dolbyVision8Ids = ListFactory2.listOf(new Long[]{1024L, 2048L, 256L, 512L});
        for (Long l2 : dolbyVision8Ids) {
            idToProfile.put(l2, DynamicRangeKind.DOLBY_VISION_8_BIT);
        }
        profileToIds.put(DynamicRangeKind.DOLBY_VISION_8_BIT, dolbyVision8Ids);
    }

    /**
     * Returns the first listed id the device supports, or null when the kind has no list or none
     * match. Example: DOLBY_VISION_10_BIT with supported {1, 16, 32} skips 64 and 128 and returns
     * 16.
     */
    public static Long findSupportedProfile(DynamicRangeKind dynamicRangeProfile, DynamicRangeProfiles dynamicRangeProfiles) {
        List<Long> list = profileToIds.get(dynamicRangeProfile);
        if (list != null) {
            Set<Long> allProfiles = dynamicRangeProfiles.getSupportedProfiles();
            Iterator<Long> it = list.iterator();
            while (it.hasNext()) {
                long jLongValue = ((Number) it.next()).longValue();
                // Set.contains compares by equals, so the reboxed Long matches a supported value
                // whatever its instance.
                if (allProfiles.contains(Long.valueOf(jLongValue))) {
                    return Long.valueOf(jLongValue);
                }
            }
        }
        return null;
    }
}
