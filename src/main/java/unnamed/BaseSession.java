/*
 * Holds the state of one media-tool session: a process-wide unique id, the argument array,
 * creation, start and end times, collected log lines, run state, return code and callbacks. The
 * constructor takes the next id from the shared counter and, under
 * FFmpegKitConfig.sessionHistoryLock, records the session in the library's history map and list,
 * evicting the oldest entries once the list grows past sessionHistorySize. Log lines are appended
 * and read under logLock, so addLog and getAllLogsAsString may run on different threads. cancel
 * forwards to the native cancel only while the session is RUNNING.
 */
package unnamed;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFprobeSessionCompleteCallback;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseSession implements Session {

	/**
	 * Shared by every session subclass; getAndIncrement hands out 1, 2, 3 and so on without
	 * locking, so ids stay unique within the process.
	 */
	public static final AtomicLong sessionIdCounter = new AtomicLong(1);

	public final long sessionId;
	public final String[] arguments;
	public final ResultCallback logCallback;
	public final Date createTime;
	public Date startTime;
	public Date endTime;
	/**
	 * Guarded by logLock; every read and write in this class synchronizes on it.
	 */
	public final LinkedList<Log> logs;
	public final Object logLock;
	public SessionState state;
	public StatisticsCallback statisticsCallback;
	public ReturnCode returnCode;
	public String failStackTrace;
	public final FFprobeSessionCompleteCallback completeCallback;
	public Future future;

	/**
	 * Creates a new session using given parameters.
	 *
	 * @param arguments        command arguments
	 * @param completeCallback session complete callback
	 */
	public BaseSession(final String[] arguments, final FFprobeSessionCompleteCallback completeCallback) {
		// The id must exist before the history step below, because it is the key in
		// sessionHistoryMap.
		this.sessionId = sessionIdCounter.getAndIncrement();

		this.logCallback = null;
		this.createTime = new Date();
		this.startTime = null;
		this.endTime = null;

		this.arguments = arguments;

		this.logs = new LinkedList<>();
		this.logLock = new Object();
		this.state = SessionState.CREATED;
		this.statisticsCallback = null;
		this.failStackTrace = null;

		this.completeCallback = completeCallback;

		// Registers the session in the history and drops the oldest ones past the size limit.
		synchronized (FFmpegKitConfig.sessionHistoryLock) {
			HashMap sessionMap = FFmpegKitConfig.sessionHistoryMap;
			// A session is added to the map and list only once; an id already present leaves both
			// unchanged.
			if (!sessionMap.containsKey(sessionId)) {
				sessionMap.put(sessionId, this);
				FFmpegKitConfig.sessionHistoryList.add(this);
				// Trims from the front until the list fits. Example: with sessionHistorySize 10
				// and 11 entries after the add, index 0 is removed along with its map entry, the
				// size becomes 10, and the loop ends.
				while (true) {
					LinkedList history = FFmpegKitConfig.sessionHistoryList;
					if (history.size() <= FFmpegKitConfig.sessionHistorySize) {
						break;
					}
					try {
						Object oldest = history.remove(0);
						if (oldest != null) {
							// The history list can hold library AbstractSession objects as well as
							// BaseSession ones, so the id is read from whichever type the entry
							// is; Long.valueOf matches the boxed keys stored by put.
							FFmpegKitConfig.sessionHistoryMap.remove(Long.valueOf(oldest instanceof AbstractSession ? ((AbstractSession) oldest).sessionId : ((BaseSession) oldest).sessionId));
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
				}
			}
		}
	}

    @Override
    public final void addLog(Log log) {
		synchronized (logLock) {
			logs.add(log);
		}
	}

    @Override
    public final String getAllLogsAsString() {
		final StringBuilder output = new StringBuilder();
		synchronized (logLock) {
			for (Log sessionLog : logs) {
				// Messages are joined in insertion order with no separator; an empty log list
				// gives an empty string.
				output.append(sessionLog.message);
			}
		}
		return output.toString();
	}

    public final void cancel() {
        // Sessions in any other state are left alone, so cancel is a no-op before start and after
        // completion.
        if (this.state == SessionState.RUNNING) {
            FFmpegKitConfig.nativeFFmpegCancel(sessionId);
        }
    }
}
