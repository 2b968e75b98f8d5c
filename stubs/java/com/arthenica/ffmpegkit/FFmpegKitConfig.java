// Stand-in for ffmpeg-kit (not served): FFmpegKitConfig. The "native" calls run Debian's
// ffmpeg/ffprobe through FFmpegProcess; each output line becomes a Log for the session and the log
// callbacks, and progress lines become Statistics. Short field/method names (g, a, j, e, a(..),
// b(..)) are the R8 names the app's code uses.
package com.arthenica.ffmpegkit;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {
    /** Global log callback (set by the app before each run). */
    public static LogCallback g;
    /** Global FFmpeg session complete callback. */
    public static FFmpegSessionCompleteCallback a;
    /** Global FFprobe session complete callback. */
    public static FFprobeSessionCompleteCallback j;
    static StatisticsCallback globalStatisticsCallback;

    public static final Object sessionHistoryLock = new Object();
    public static final HashMap<Long, Object> sessionHistoryMap = new HashMap<>();
    public static final LinkedList<Object> sessionHistoryList = new LinkedList<>();
    public static int sessionHistorySize = 10;

    static final FFmpegProcess processes = new FFmpegProcess();
    static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(10, r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        globalStatisticsCallback = callback;
    }

    /** parseArguments: splits on spaces outside single or double quotes, dropping the quotes. */
    public static String[] e(String command) {
        LinkedList<String> list = new LinkedList<>();
        StringBuilder current = new StringBuilder();
        boolean single = false, dbl = false;
        for (int i = 0; i < command.length(); i++) {
            char prev = i > 0 ? command.charAt(i - 1) : 0;
            char c = command.charAt(i);
            if (c == ' ') {
                if (single || dbl) {
                    current.append(c);
                } else if (current.length() > 0) {
                    list.add(current.toString());
                    current.setLength(0);
                }
            } else if (c == '\'' && prev != '\\') {
                if (single) single = false;
                else if (dbl) current.append(c);
                else single = true;
            } else if (c == '"' && prev != '\\') {
                if (dbl) dbl = false;
                else if (single) current.append(c);
                else dbl = true;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) list.add(current.toString());
        return list.toArray(new String[0]);
    }

    public static String argumentsToString(String[] arguments) {
        if (arguments == null) return "null";
        return String.join(" ", arguments);
    }

    public static String a(String[] arguments) {
        return argumentsToString(arguments);
    }

    /** ffmpegExecute: runs the session on the calling thread and records its outcome. */
    public static void b(FFmpegSession session) {
        session.state = SessionState.RUNNING;
        session.startTime = new java.util.Date();
        try {
            session.returnCode = new ReturnCode(nativeFFmpegExecute(session.sessionId, session.arguments));
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            session.failStackTrace = sw.toString();
            session.state = SessionState.FAILED;
        }
        session.endTime = new java.util.Date();
    }

    static void asyncFFmpegExecute(final FFmpegSession session) {
        asyncExecutorService.submit(() -> {
            b(session);
            FFmpegSessionCompleteCallback callback = session.getCompleteCallback();
            if (callback != null) {
                try {
                    callback.apply(session);
                } catch (Exception ignored) {
                }
            }
            FFmpegSessionCompleteCallback global = a;
            if (global != null) {
                try {
                    global.apply(session);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Unlike ffmpeg-kit, which runs its bundled native library in-process, this stub starts an
     * external ffmpeg program through FFmpegProcess; output lines feed log and the exit value
     * becomes the return code.
     */
    public static int nativeFFmpegExecute(long sessionId, String[] arguments) throws Exception {
        return processes.run("ffmpeg", sessionId, arguments, line -> log(sessionId, line));
    }

    public static int nativeFFprobeExecute(long sessionId, String[] arguments) throws Exception {
        return processes.run("ffprobe", sessionId, arguments, line -> log(sessionId, line));
    }

    public static void nativeFFmpegCancel(long sessionId) {
        processes.cancel(sessionId);
    }

    /** Logs are delivered on the executing thread before the run returns, so none are pending. */
    public static int messagesInTransmit(long sessionId) {
        // Always 0 here, while ffmpeg-kit asks its native layer how many log messages are still
        // pending for the session.
        return 0;
    }

    static void addSession(Object session, long sessionId) {
        synchronized (sessionHistoryLock) {
            if (!sessionHistoryMap.containsKey(sessionId)) {
                sessionHistoryMap.put(sessionId, session);
                sessionHistoryList.add(session);
                while (sessionHistoryList.size() > sessionHistorySize) {
                    Object oldest = sessionHistoryList.remove(0);
                    sessionHistoryMap.values().remove(oldest);
                }
            }
        }
    }

    private static void log(long sessionId, String text) {
        Object session;
        synchronized (sessionHistoryLock) {
            session = sessionHistoryMap.get(sessionId);
        }
        Log log = new Log(sessionId, text);
        if (session instanceof Session) {
            ((Session) session).addLog(log);
        }
        if (session instanceof AbstractSession && ((AbstractSession) session).logCallback != null) {
            try {
                ((AbstractSession) session).logCallback.apply(log);
            } catch (Exception ignored) {
            }
        }
        LogCallback global = g;
        if (global != null) {
            try {
                global.apply(log);
            } catch (Exception ignored) {
            }
        }
        // In ffmpeg-kit statistics arrive from the native layer as separate callbacks; this stub
        // derives them from ffmpeg's progress lines, those starting with frame= or size= and
        // holding time=.
        if (text.contains("time=") && (text.startsWith("frame=") || text.startsWith("size="))) {
            Statistics statistics = Statistics.parse(sessionId, text);
            if (session instanceof FFmpegSession && ((FFmpegSession) session).statisticsCallback != null) {
                try {
                    ((FFmpegSession) session).statisticsCallback.apply(statistics);
                } catch (Exception ignored) {
                }
            }
            StatisticsCallback globalStatistics = globalStatisticsCallback;
            if (globalStatistics != null) {
                try {
                    globalStatistics.apply(statistics);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
