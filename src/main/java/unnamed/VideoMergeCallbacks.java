/*
 * Handles results for the video merge screen. onImagesPicked reacts to an image pick. onResult
 * finishes a completed export by scanning the saved file and opening ShareImgActivity with the
 * output paths. showVideo forwards a thumbnail tap to the activity's listener. UI steps first
 * check ActivityUtils.isActivityAlive, and failures are printed or shown as an alert.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;

import java.util.List;

public final class VideoMergeCallbacks implements ResultCallback7, ImagePickerCallback {
	public final VideoMergeActivity activity;
	
	public VideoMergeCallbacks(final VideoMergeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onImagesPicked(final List list) {
		final VideoMergeActivity activity = this.activity;
		
		try {
			final int size = list.size();
			// An empty list shows the failed-pick alert. Otherwise only the first element is used.
			if (size == 0) {
				if (ActivityUtils.isActivityAlive(activity)) {
					activity.showAlert(activity.getString(R.string.err_failed_to_pick_img), activity.getString(R.string.alert));
				}
			} else {
				final PickResult result = (PickResult) list.get(0);
				if (ActivityUtils.isActivityAlive(activity)) {
					// runOnUiThread runs at once when already on the main thread, and otherwise
					// posts there. The runnable gets 7, this callback and the pick result.
					activity.runOnUiThread(new ActionRunnable(7, this, result));
				}
			}
		} catch (final Throwable t) {
			// Every error, including a ClassCastException from a first element that is not a
			// PickResult, is only printed.
			t.printStackTrace();
		}
	}
	
	@Override
	public final void onError(String message) {
	
	}
	
	@Override
	public final void onResult(Object result) {
		final VideoMergeActivity activity = this.activity;
		
		if (ActivityUtils.isActivityAlive(activity)) {
			// The result argument is not read: the variable is reused for exportedVideoPath and
			// later for false.
			activity.runOnUiThread(new SwitchRunnable(this, 10));
			final String imagePath = activity.savedFilePath;
			result = activity.exportedVideoPath;
			final int fromVideo = 0;
			
			try {
				ActivityUtils.scanFile(activity, imagePath);
				Intent intent = new Intent(activity, ShareImgActivity.class);
				// img_path carries savedFilePath, img_path1 carries exportedVideoPath, and
				// is_from_video is 0.
				intent.putExtra("img_path", imagePath);
				intent.putExtra("img_path1", (String) result);
				intent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
				intent.putExtra("video_duration", activity.exportDurationMs);
				intent.putExtra("video_type", VideoToolsFragment.CONST_OPT_MERGE);
				intent.putExtra("is_from_video", fromVideo);
				result = false;
				// isExporting is cleared before startActivity and again in the catch block, so it
				// ends false whether or not the launch succeeds.
				activity.isExporting = (boolean) result;
				activity.startActivity(intent);
			} catch (final Throwable t) {
				t.printStackTrace();
				result = false;
				activity.isExporting = (boolean) result;
				if (ActivityUtils.isActivityAlive(activity)) {
					activity.showAlert(activity.getString(R.string.please_try_again), activity.getString(R.string.alert));
				}
			}
		}
	}
	
	/**
	 * Does nothing while thumbnailClickListener is null.
	 */
	public final void showVideo(int i, String s) {
		// The merge screen's thumbnail tap (the activity's own, fuller version of this
		// step: preview switch, ratio reset, missing-file alert).
		if (this.activity.thumbnailClickListener != null) {
			this.activity.thumbnailClickListener.onItemClick(i, s);
		}
	}
}
