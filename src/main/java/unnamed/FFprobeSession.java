/*
 * A BaseSession for ffprobe commands: isFFmpegCommand reports false, and toString prints the
 * session id, the create, start and end times, the joined arguments, every log, the state, the
 * return code and the failure trace.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFprobeSessionCompleteCallback;

public final class FFprobeSession extends BaseSession {
    @Override
    public final boolean isFFmpegCommand() {
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FFprobeSession{sessionId=");
        sb.append(sessionId);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", arguments=");
        sb.append(FFmpegKitConfig.argumentsToString(arguments));
        sb.append(", logs=");
        sb.append(getAllLogsAsString());
        sb.append(", state=");
        sb.append(state);
        sb.append(", returnCode=");
        sb.append(returnCode);
        sb.append(", failStackTrace='");
        // appendTwoStrings adds the trace and then the closing quote and brace, so the trace ends
        // up between single quotes.
        return MiscUtils.appendTwoStrings(sb, this.failStackTrace, "'}");
    }

    /**
     * Arguments and the completion callback go straight to BaseSession; nothing else is set here.
     */
    public FFprobeSession(String[] args, FFprobeSessionCompleteCallback completeCallback) {
        super(args, completeCallback);
    }
}
