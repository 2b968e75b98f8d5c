/*
 * Runs a ResultHolder's task and hands the result back on the main thread. Mode 0 runs the task on
 * the calling thread, and if a callback is set it posts a mode 1 poster to the main handler, which
 * delivers the result.
 */
package unnamed;

public final class ResultPoster implements Runnable {
    public final int mode;
    public final ResultHolder owner;

    public ResultPoster(ResultHolder resultHolder, int i) {
        this.mode = i;
        this.owner = resultHolder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ResultHolder resultHolder = this.owner;
                resultHolder.task.execute();
                // The result is set only after execute returns, so a task that throws leaves it
                // unset and posts no callback.
                resultHolder.result = Boolean.TRUE;
                if (resultHolder.callback != null) {
                    ResultHolder.mainHandler.post(new ResultPoster(resultHolder, 1));
                    return;
                }
                return;
            default:
                ResultHolder resultHolder2 = this.owner;
                resultHolder2.callback.onResult(resultHolder2.result);
                return;
        }
    }
}
