/*
 * Map position value made of latitude, longitude and marker type at a fixed zoom of 16. The
 * mutable handled flag takes no part in equals, hashCode or toString.
 */
package unnamed;

public final class MapVo {

    private static final float ZOOM = 16.0F;

    public boolean handled;
    public final double lat;
    public final double lng;
    public final MapMode markerType;

    public MapVo(double lat, double lng, MapMode markerType) {
        this.lat = lat;
        this.lng = lng;
        this.markerType = markerType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapVo)) return false;

        MapVo mapVO = (MapVo) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(lat, mapVO.lat) != 0) return false;
        if (Double.compare(lng, mapVO.lng) != 0) return false;
        if (Float.compare(ZOOM, ZOOM) != 0) return false;
        return markerType == mapVO.markerType;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(lat) * 31;
        // Computes ((h(lat) * 31 + h(lng)) * 31 + h(16f)) * 31 + h(markerType). A null markerType
        // throws here.
        result = (Float.hashCode(ZOOM) + (Double.hashCode(lng) + result) * 31) * 31;
        return markerType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MapVO(lat=" + lat + ", long=" + lng + ", zoom=16.0, markerType=" + markerType + ")";
    }
}
