// Stand-in for ffmpeg-kit (not served): common session state. Registers itself in the
// FFmpegKitConfig session history, collects the logs of its run, and cancel() kills its process.
// Fields are public because the app's code reads and sets them directly.
package com.arthenica.ffmpegkit;

import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSession implements Session {
    static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    public final long sessionId;
    public final String[] arguments;
    public final Date createTime = new Date();
    public Date startTime;
    public Date endTime;
    public SessionState state = SessionState.CREATED;
    public ReturnCode returnCode;
    public String failStackTrace;
    final LogCallback logCallback;
    private final LinkedList<Log> logs = new LinkedList<>();

    protected AbstractSession(String[] arguments, LogCallback logCallback) {
        this.sessionId = sessionIdGenerator.getAndIncrement();
        this.arguments = arguments;
        this.logCallback = logCallback;
        FFmpegKitConfig.addSession(this, sessionId);
    }

    @Override
    public void addLog(Log log) {
        synchronized (logs) {
            logs.add(log);
        }
    }

    @Override
    public String getAllLogsAsString() {
        StringBuilder sb = new StringBuilder();
        synchronized (logs) {
            for (Log log : logs) sb.append(log.message);
        }
        return sb.toString();
    }

    public void cancel() {
        if (state == SessionState.RUNNING) FFmpegKitConfig.nativeFFmpegCancel(sessionId);
    }
}
