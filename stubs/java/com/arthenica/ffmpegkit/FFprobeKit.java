// Stand-in for ffmpeg-kit (not served): FFprobeKit.execute runs Debian's ffprobe synchronously;
// the probe output is in the session's logs.
package com.arthenica.ffmpegkit;

import java.util.Date;

public class FFprobeKit {
    public static FFprobeSession execute(String command) {
        FFprobeSession session = new FFprobeSession(FFmpegKitConfig.e(command), FFmpegKitConfig.j);
        session.state = SessionState.RUNNING;
        session.startTime = new Date();
        try {
            session.returnCode = new ReturnCode(FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, session.arguments));
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            session.failStackTrace = String.valueOf(e);
            session.state = SessionState.FAILED;
        }
        session.endTime = new Date();
        return session;
    }
}
