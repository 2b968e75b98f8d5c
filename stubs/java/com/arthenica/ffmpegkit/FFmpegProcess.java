// Stand-in for ffmpeg-kit / mobile-ffmpeg (not served): not a class of the real library. It runs
// Debian's ffmpeg/ffprobe (/usr/bin, or the system properties ffmpeg.path / ffprobe.path) in place
// of the native code, hands each output line to a consumer and returns the real exit code
// (255 when cancelled, as ffmpeg-kit reports a cancel).
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class FFmpegProcess {
    public static final int CANCEL = 255;

    private final Map<Process, Long> running = new HashMap<>();
    private final Set<Long> cancelled = new HashSet<>();

    /** tool is "ffmpeg" or "ffprobe"; each line is passed with its '\n' or '\r' terminator. */
    public int run(String tool, long id, String[] args, Consumer<String> onLine) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty(tool + ".path", "/usr/bin/" + tool));
        List<String> given = Arrays.asList(args);
        if (!given.contains("-hide_banner")) cmd.add("-hide_banner");
        // No key presses can reach ffmpeg in the app either; without it ffmpeg would ask on stdin.
        if (tool.equals("ffmpeg") && !given.contains("-nostdin")) cmd.add("-nostdin");
        cmd.addAll(given);
        Process process;
        synchronized (this) {
            if (cancelled.remove(id)) return CANCEL;
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            running.put(process, id);
        }
        process.getOutputStream().close();
        try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                line.append((char) c);
                if (c == '\n' || c == '\r') {
                    if (line.length() > 1) onLine.accept(line.toString());
                    line.setLength(0);
                }
            }
            if (line.length() > 0) onLine.accept(line.toString());
        } catch (IOException e) {
            // destroy() closes the stream of a cancelled process
            synchronized (this) {
                if (!cancelled.contains(id)) throw e;
            }
        }
        int rc = process.waitFor();
        synchronized (this) {
            running.remove(process);
            if (cancelled.remove(id)) rc = CANCEL;
        }
        return rc;
    }

    /** Kills the process of this id; an id not started yet returns CANCEL when it starts. */
    public synchronized void cancel(long id) {
        cancelled.add(id);
        for (Map.Entry<Process, Long> e : running.entrySet()) {
            if (e.getValue() == id) e.getKey().destroy();
        }
    }

    public synchronized void cancelAll() {
        for (Map.Entry<Process, Long> e : running.entrySet()) {
            cancelled.add(e.getValue());
            e.getKey().destroy();
        }
    }
}
