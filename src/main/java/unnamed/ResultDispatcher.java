/*
 * Routes an FFmpegKit Log callback by kind to work passed to PermissionHelper.execute. Kind 0
 * wraps the log in a ResultRunnable with selector 1 and kind 1 uses selector 0. Any other kind
 * runs IndexedRunnable 26 on the owner and drops the log.
 */
package unnamed;

import com.arthenica.ffmpegkit.Log;

public final class ResultDispatcher implements ResultCallback {
  public final int kind;
  public final VideoToolsFragment owner;

  public ResultDispatcher(VideoToolsFragment videoToolFragment, int i) {
    this.kind = i;
    this.owner = videoToolFragment;
  }

  @Override
  public final void accept(Log obj) {
    switch (this.kind) {
      case 0:
        VideoToolsFragment videoToolFragment = this.owner;
        PermissionHelper.execute(new ResultRunnable(videoToolFragment, obj, 1));
        break;
      case 1:
        VideoToolsFragment videoToolFragment2 = this.owner;
        PermissionHelper.execute(new ResultRunnable(videoToolFragment2, obj, 0));
        break;
      default:
        VideoToolsFragment videoToolFragment3 = this.owner;
        PermissionHelper.execute(new IndexedRunnable(videoToolFragment3, 26));
        break;
    }
  }
}
