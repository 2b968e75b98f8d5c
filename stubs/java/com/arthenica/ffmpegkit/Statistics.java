// Stand-in for ffmpeg-kit (not served): statistics parsed from an ffmpeg progress line
// ("frame= fps= q= size= time= bitrate= speed=").
package com.arthenica.ffmpegkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Statistics {
    private static final Pattern FIELD = Pattern.compile("(frame|fps|q|L?size|time|bitrate|speed)=\\s*(\\S+)");

    private final long sessionId;
    private int videoFrameNumber;
    private float videoFps;
    private float videoQuality;
    private long size;
    private double time;
    private double bitrate;
    private double speed;

    public Statistics(long sessionId, int videoFrameNumber, float videoFps, float videoQuality, long size,
                      double time, double bitrate, double speed) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    /**
     * The real ffmpeg-kit receives these values from its native engine, while this stub reads them
     * back out of the printed progress line. Size is therefore only as fine as the printed kB
     * figure times 1024, so "size=512kB" gives 524288. A field that is missing or printed as "N/A"
     * stays 0.
     */
    static Statistics parse(long sessionId, String line) {
        Statistics s = new Statistics(sessionId, 0, 0, 0, 0, 0, 0, 0);
        Matcher m = FIELD.matcher(line);
        while (m.find()) {
            String v = m.group(2);
            try {
                switch (m.group(1)) {
                    case "frame": s.videoFrameNumber = Integer.parseInt(v); break;
                    case "fps": s.videoFps = Float.parseFloat(v); break;
                    case "q": s.videoQuality = Float.parseFloat(v); break;
                    case "time": s.time = toMillis(v); break;
                    case "bitrate": s.bitrate = Double.parseDouble(v.replace("kbits/s", "")); break;
                    case "speed": s.speed = Double.parseDouble(v.replace("x", "")); break;
                    default: s.size = (long) (Double.parseDouble(v.replaceAll("[^0-9.]", "")) * 1024); break;
                }
            } catch (NumberFormatException ignored) {
                // "N/A" values stay 0
            }
        }
        return s;
    }

    private static double toMillis(String hms) {
        boolean negative = hms.startsWith("-");
        String[] p = hms.replace("-", "").split(":");
        double seconds = 0;
        for (String part : p) seconds = seconds * 60 + Double.parseDouble(part);
        return (negative ? -seconds : seconds) * 1000;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public float getVideoFps() {
        return videoFps;
    }

    public float getVideoQuality() {
        return videoQuality;
    }

    /** Output size in bytes. */
    public long getSize() {
        return size;
    }

    /** Position in milliseconds. */
    public double getTime() {
        return time;
    }

    /** Bitrate in kbit/s. */
    public double getBitrate() {
        return bitrate;
    }

    public double getSpeed() {
        return speed;
    }
}
