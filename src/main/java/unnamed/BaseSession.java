package unnamed;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseSession implements SessionHandle {

	public static final AtomicLong sessionIdCounter = new AtomicLong(1);

	public final long sessionId;
	public final String[] arguments;
	public final ResultCallback logCallback;
	public final Date createTime;
	public Date startTime;
	public Date endTime;
	public final LinkedList<SessionLog> logs;
	public final Object logLock;
	public SessionStatus state;
	public BillingLogger statisticsCallback;
	public String failStackTrace;
	public final SessionCallback completeCallback;
	public Future future;

	/**
	 * Creates a new session using given parameters.
	 *
	 * @param arguments        command arguments
	 * @param completeCallback session complete callback
	 */
	public BaseSession(final String[] arguments, final SessionCallback completeCallback) {
		// Ids start at 1 and are unique across all sessions in the process, since the counter is
		// shared and atomic.
		this.sessionId = sessionIdCounter.getAndIncrement();

		this.logCallback = null;
		this.createTime = new Date();
		this.startTime = null;
		this.endTime = null;

		this.arguments = arguments;

		this.logs = new LinkedList<>();
		this.logLock = new Object();
		this.state = SessionStatus.CREATED;
		this.statisticsCallback = null;
		this.failStackTrace = null;

		this.completeCallback = completeCallback;

		// Registers the session in the history and drops the oldest ones past the size limit.
		synchronized (FFmpegKitConfig.sessionHistoryLock) {
			HashMap sessionMap = FFmpegKitConfig.sessionHistoryMap;
			if (!sessionMap.containsKey(sessionId)) {
				sessionMap.put(sessionId, this);
				FFmpegKitConfig.sessionHistoryList.add(this);
				// Trims from the oldest end until the list fits sessionHistorySize. With a limit
				// of 10 and 11 entries, one entry is removed from both list and map.
				while (true) {
					LinkedList history = FFmpegKitConfig.sessionHistoryList;
					if (history.size() <= FFmpegKitConfig.sessionHistorySize) {
						break;
					}
					try {
						SessionHandle oldest = (SessionHandle) history.remove(0);
						if (oldest != null) {
							FFmpegKitConfig.sessionHistoryMap.remove(Long.valueOf(((BaseSession) oldest).sessionId));
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
				}
			}
		}
	}

    @Override
    public final String getAllLogsAsString() {
		final StringBuilder output = new StringBuilder();
		// logs is read and written under logLock, so the copy sees a consistent list.
		synchronized (logLock) {
			for (SessionLog sessionLog : logs) {
				output.append(sessionLog.message);
			}
		}
		return output.toString();
	}

    public final void cancel() {
        // The native cancel is sent only while RUNNING. Sessions in any other state are left
        // unchanged.
        if (this.state == SessionStatus.RUNNING) {
            FFmpegKitConfig.nativeFFmpegCancel(sessionId);
        }
    }
}
