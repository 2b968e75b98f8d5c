/*
 * Handles dialog buttons and timeline updates for VideoEditorNewTransitionActivity, with
 * handlerType, fixed at construction, choosing the dialog behaviour. In every type the negative
 * button only closes the dialog, and buttons other than positive or negative do nothing. On
 * positive, type 1 opens this app's system settings page and type 2 schedules a restart through
 * SplashActivity and ends the process. Any other type leaves the editor on positive, returning the
 * re-edit data when there is some. onSeekUpdated and onRangeUpdated turn activity.playbackRatio
 * into a position in milliseconds and push it to the preview manager, seek bar, time labels and
 * preview refreshes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import com.ui.activity.SplashActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;

import java.util.Locale;

public final class VideoEditorActionHandler implements DialogClickListener7 {
    public final int handlerType;
    public final VideoEditorNewTransitionActivity activity;

    public VideoEditorActionHandler(VideoEditorNewTransitionActivity activity, int handlerType) {
        this.handlerType = handlerType;
        this.activity = activity;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object o) {
        VideoEditorNewTransitionActivity activity = this.activity;
        switch (handlerType) {
            case 1:
                // Type 1 closes the dialog with cancel; the other types use dismiss.
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        int flag = VideoEditorNewTransitionActivity.selectedIndex;
                        // Opens the system details screen for this package, and request code 4 is
                        // what startActivityForResult hands back to the activity's result
                        // callback.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 4);
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            case 2:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                        int flag = VideoEditorNewTransitionActivity.selectedIndex;
                        AppPreferences preferences = AppPreferences.getInstance();
                        // commit writes synchronously, so the restart flag is saved before
                        // System.exit below ends the process.
                        preferences.editor.putInt("is_app_restart", 1);
                        preferences.editor.commit();
                        Intent intent = new Intent(activity.getApplicationContext(), SplashActivity.class);
                        // Request code 7 keeps this
                        // PendingIntent apart from others built on the same intent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 7, intent,
                                PendingIntent.FLAG_IMMUTABLE);
                        // restart the app shortly after exiting
                        ((AlarmManager) activity.getApplicationContext().getSystemService("alarm"))
                                .set(1, System.currentTimeMillis() + 100L, pendingIntent);
                        // The process ends here at once, and the restart relies entirely on the
                        // alarm set above.
                        System.exit(0);
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            default:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        // Leaving the editor resets the shared playback position to zero.
                        VideoEditorNewTransitionActivity.sPlaybackPositionMs = 0L;
                        // A reEditId of -1 sets no result, so the caller receives Android's
                        // default RESULT_CANCELED.
                        if (activity.reEditId != -1) {
                            Intent intent = new Intent();
                            intent.putExtra("re_edit_id", activity.reEditId);
                            SlideShowJson slideShowJson = activity.project;
                            if (slideShowJson != null) {
                                // The project is attached only when one is loaded.
                                intent.putExtra("main_json", slideShowJson);
                            }
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        ApiUrls.shouldRefresh = true;
                        activity.finish();
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
        }
    }

    public void onSeekUpdated() {
        int i = VideoEditorNewTransitionActivity.selectedIndex;
        VideoEditorNewTransitionActivity activity = this.activity;
        // Position in milliseconds from the ratio: a ratio of 0.25 over a durationMs of 200000
        // gives 50000.
        long j = (long) (activity.playbackRatio * activity.durationMs);
        VideoPreviewManager videoTimelineEditor = VideoPreviewManager.Holder.instance;
        // The preview manager seeks to its own duration times the same ratio, which can differ
        // from durationMs.
        videoTimelineEditor.seekTo((long) (videoTimelineEditor.getDuration() * activity.playbackRatio));
        HorizontalThumbnailListView horizontalThumbnailListView = activity.thumbnailList;
        // Re-scrolls the thumbnail strip to the position it already holds.
        horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.currentPosition);
        // Seek bar progress is in milliseconds, cast from long to int.
        activity.seekBar.setProgress((int) j);
        VideoEditorNewTransitionActivity.sPlaybackPositionMs = j;
        // Shows whole minutes and seconds: 50000 ms gives 00:50, and minutes do not wrap, so
        // 3900000 ms gives 65:00.
        activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(j / 60000L), Long.valueOf((j / 1000L) % 60L)}));
        // The second time label gets the same text.
        activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(j / 60000L), Long.valueOf((j / 1000L) % 60L)}));
        activity.refreshPreview();
        activity.refreshTransitionPositions();
        activity.resetAndPreview();
    }

    /**
     * Runs the same sequence as onSeekUpdated, except that preview playback is stopped before
     * seeking.
     */
    public void onRangeUpdated() {
        int i = VideoEditorNewTransitionActivity.selectedIndex;
        VideoPreviewManager videoTimelineEditor = VideoPreviewManager.Holder.instance;
        VideoEditorNewTransitionActivity activity = this.activity;
        videoTimelineEditor.stopPlayback();
        long j = (long) (activity.playbackRatio * activity.durationMs);
        videoTimelineEditor.seekTo((long) (videoTimelineEditor.getDuration() * activity.playbackRatio));
        HorizontalThumbnailListView horizontalThumbnailListView = activity.thumbnailList;
        horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.currentPosition);
        activity.seekBar.setProgress((int) j);
        VideoEditorNewTransitionActivity.sPlaybackPositionMs = j;
        activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(j / 60000L), Long.valueOf((j / 1000L) % 60L)}));
        activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Long.valueOf(j / 60000L), Long.valueOf((j / 1000L) % 60L)}));
        activity.refreshPreview();
        activity.refreshTransitionPositions();
        activity.resetAndPreview();
    }
}
