package unnamed;

public final class TwilightCalculator {
    public static TwilightCalculator instance;
    public long sunset;
    public long sunrise;
    public int state;

    // Stores the sunset and sunrise times for the given place and time; state is 0 while the sun
    // is up and 1 otherwise.
    public final void calculateTwilight(double latitude, double longitude, long time) {
        // Days since the reference instant, at 8.64E07 ms per day. For example, 36 hours after it
        // gives 1.5.
        float days = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double arcLongitude = -longitude / 360.0;
        // The day count is rounded to a whole number, then shifted by the longitude term.
        double noon = Math.round(days - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double transitBase = Math.sin(anomaly) * 0.0053 + noon;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitBase;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLat);

        // At 1 or above the sun stays down all day: state is 1 and both times are -1.
        if (cosHourAngle >= 1.0) {
            this.state = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }

        // At -1 or below the sun never sets: state is 0 and both times are -1.
        if (cosHourAngle <= -1.0) {
            this.state = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }

        // Hour angle as a fraction of a day. For example, acos of π/2 gives 0.25, which is six
        // hours on each side of transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);

        this.sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;

        // state is 0 only when the time lies strictly between sunrise and sunset.
        if (this.sunrise < time && this.sunset > time) {
            this.state = 0;
            return;
        }
        this.state = 1;
    }
}
