/*
 * Array parameters that add a mapper builder to the zone key, deprecating versions, max-value
 * exclusion flag and pagination chunk size passed to the base class.
 */
package unnamed;

public final class AnnotatedArrayParams extends BaseArrayParams {
    public final Mapper.Builder mapper;

    public AnnotatedArrayParams(Mapper.Builder mapper, ZoneKey zoneKey, AppVersion[] deprecatingVersions, boolean maxValueExclusionEnabled, int paginationChunkSize) {
        this.mapper = mapper;
        super(zoneKey, deprecatingVersions, maxValueExclusionEnabled, paginationChunkSize);
    }
}
