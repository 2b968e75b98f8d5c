/*
 * Computes approximate rise and set instants in epoch milliseconds from a day count since a fixed
 * reference instant, sine-series corrections and the latitude, storing them with a state flag in
 * public fields that each call overwrites. The static instance field starts as null.
 */
package unnamed;

public final class SunTimesCalculator {

    public static SunTimesCalculator instance = null;
    public long setMillis;
    public long riseMillis;
    public int polarState;

    // Approximate sunrise and sunset around the given time; polarState is 0 when the time lies between them, else 1.
    public final void computeSunTimes(double lat, double lon, long now) {
        // At 8.64E07 ms per day, an instant exactly one day after the reference gives days = 1.0.
        float days = (now - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lonOffset = -lon / 360.0;
        // lonOffset turns longitude into a fraction of a day; e.g. longitude 90 gives -0.25, so
        // the rounding centers the transit a quarter day later.
        double transitBase = Math.round(days - 0.0009F - lonOffset) + 0.0009F + lonOffset;
        double transitCorrected = Math.sin(anomaly) * 0.0053 + transitBase;
        double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitCorrected;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latRad = 0.01745329238474369 * lat;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        double cosH = numerator / (Math.cos(declination) * cosLat);

        // acos needs a value in [-1, 1]; outside it no hour angle exists, so both times become -1
        // and only the flag differs: 1 when cosH is at least 1, 0 when at most -1.
        if (cosH >= 1.0) {
            this.polarState = 1;
            this.setMillis = -1L;
            this.riseMillis = -1L;
            return;
        }
        if (cosH <= -1.0) {
            this.polarState = 0;
            this.setMillis = -1L;
            this.riseMillis = -1L;
            return;
        }

        // acos divided by a full turn gives a fraction of a day, added to and subtracted from the
        // transit; e.g. cosH 0 gives 0.25, six hours on each side.
        double rawHourAngle = (float) (Math.acos(cosH) / 6.283185307179586);
        this.setMillis = Math.round((transit + rawHourAngle) * 8.64E07) + 946728000000L;
        this.riseMillis = Math.round((transit - rawHourAngle) * 8.64E07) + 946728000000L;
        if (this.riseMillis < now && this.setMillis > now) {
            this.polarState = 0;
        } else {
            this.polarState = 1;
        }
    }
}
