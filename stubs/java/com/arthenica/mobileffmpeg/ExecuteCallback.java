// Stand-in for mobile-ffmpeg (not served): called on the main thread when an async run ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
