package unnamed;

import android.content.Intent;
import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;

import java.util.List;

/**
 * Receives image-pick and export results for VideoMergeActivity. Every UI action first checks that
 * the activity is still alive.
 */
public final class VideoMergeCallbacks implements ResultCallback7, ImagePickerCallback {
	public final VideoMergeActivity activity;
	
	public VideoMergeCallbacks(final VideoMergeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onImagesSelected(final List list) {
		final VideoMergeActivity activity = this.activity;
		
		// Any failure is printed and swallowed, including a null list or a first entry that is not
		// a PickResult.
		try {
			final int size = list.size();
			// An empty selection counts as a failed pick and shows an alert.
			if (size == 0) {
				if (ActivityUtils.isActivityAlive(activity)) {
					activity.showAlertDialog(activity.getString(R.string.err_failed_to_pick_img), activity.getString(R.string.alert));
				}
			} else {
				// Only the first picked result is used. Any further entries are ignored.
				final PickResult result = (PickResult) list.get(0);
				if (ActivityUtils.isActivityAlive(activity)) {
					activity.runOnUiThread(new ActionRunnable(7, this, result));
				}
			}
		} catch (final Throwable t) {
			t.printStackTrace();
		}
	}
	
	@Override
	public final void onMessage(String message) {
	
	}
	
	@Override
	public final void onResult(Object result) {
		final VideoMergeActivity activity = this.activity;
		
		if (ActivityUtils.isActivityAlive(activity)) {
			activity.runOnUiThread(new SwitchRunnable(this, 10));
			final String imagePath = activity.outputImagePath;
			// The incoming result argument is not read. The variable is reused for the output
			// video path and later for false.
			result = activity.outputVideoPath;
			final int fromVideo = 0;
			
			try {
				ActivityUtils.scanFile(activity, imagePath);
				Intent intent = new Intent(activity, ShareImgActivity.class);
				intent.putExtra("img_path", imagePath);
				intent.putExtra("img_path1", (String) result);
				intent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
				intent.putExtra("video_duration", activity.videoDuration);
				intent.putExtra("video_type", activity.videoType);
				// This screen always sends is_from_video as 0.
				intent.putExtra("is_from_video", fromVideo);
				// isProcessing is cleared on both success and failure, so another export can start
				// either way.
				result = false;
				activity.isProcessing = (boolean) result;
				activity.startActivity(intent);
			} catch (final Throwable t) {
				t.printStackTrace();
				result = false;
				activity.isProcessing = (boolean) result;
				if (ActivityUtils.isActivityAlive(activity)) {
					activity.showAlertDialog(activity.getString(R.string.please_try_again), activity.getString(R.string.alert));
				}
			}
		}
	}
	
	public final void showVideo(int i, String s) {
		// Does nothing if either path is null or empty, or if s matches the current video ignoring
		// case.
		if (s != null && !s.isEmpty() && this.activity.currentVideoPath != null && !this.activity.currentVideoPath.isEmpty()) {
			if (FileHelper.fileExists(s)) {
				if (!s.equalsIgnoreCase(this.activity.currentVideoPath)) {
					this.activity.prepareVideoSwitch();
					this.activity.loadingView.setVisibility(View.VISIBLE);
					this.activity.videoView.setVisibility(View.GONE);
					
					final int previousIndex = this.activity.selectedIndex;
					if (this.activity.videoList != null && this.activity.videoList.size() > 0) {
						if (i < this.activity.videoList.size()) {
							final String s2 = ((VideoItem) this.activity.videoList.get(i)).getPath();
							if (FileHelper.fileExists(s2)) {
								this.activity.selectedIndex = i;
								
								// Unless keepPlaybackState is set, a switch resets trim and seek
								// to 0. The last trim values are set to -1, meaning none recorded.
								if (!this.activity.keepPlaybackState) {
									this.activity.trimStart = 0.0F;
									this.activity.trimEnd = 0.0F;
									this.activity.lastTrimStart = -1.0F;
									this.activity.lastTrimEnd = -1.0F;
									this.activity.seekPosition = 0;
								}
								
								final VideoMergeActivity activity;
								(activity = this.activity).playVideo(activity.trimStart, activity.trimEnd, activity.seekPosition);
								// Refresh so the list reflects the new selectedIndex.
								this.activity.videoAdapter.notifyDataSetChanged();
							} else {
								this.activity.showVideoError(i, this.activity.getString(R.string.error_video_file_not_found));
							}
						}
					} else {
						this.activity.showEmptyState();
					}
				}
			} else {
				this.activity.showVideoError(i, this.activity.getString(R.string.error_video_file_not_found));
			}
		}
	}
}
