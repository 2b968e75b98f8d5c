/*
 * Click handler for the video editor screen whose action is fixed by the kind given at
 * construction, each case reading and writing state on the held VideoEditorActivity. Most cases
 * first dismiss the open prompt or save dialog, then check pro status, premium mode or remote
 * config to choose between a paywall, a reward prompt, the zoom editor or an export. Save cases
 * set saveMode and saveRequested and call prepareSave before starting an export.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ui.videoeditor.activity.VideoEditorActivity;

import java.util.ArrayList;

public final class EditorClickListener2 implements View.OnClickListener {
    public final int kind;
    public final VideoEditorActivity activity;

    public EditorClickListener2(VideoEditorActivity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                VideoEditorActivity activity = this.activity;
                // promptDialog can be null or already hidden, so it is dismissed only while
                // showing; cases 1, 6, 7 and 8 repeat this guard.
                if (activity.promptDialog != null && activity.promptDialog.isShowing()) {
                    activity.promptDialog.dismiss();
                }
                // Removing the watermark without paying needs both the remote-config flag and
                // canRemoveWatermark; if either is false the click opens the water_mark paywall.
                if (RemoteConfigHelper.getInstance().isRemoveWatermarkByRewardEnabled()) {
                    if (VideoEditorActivity.canRemoveWatermark()) {
                        activity.removeWatermark();
                    } else {
                        activity.showPaywall("water_mark");
                    }
                } else {
                    activity.showPaywall("water_mark");
                }
                return;
            }
            case 1: {
                VideoEditorActivity activity = this.activity;
                if (activity.promptDialog != null && activity.promptDialog.isShowing()) {
                    activity.promptDialog.dismiss();
                }
                // Below API 33 the zoom flow is skipped and the click only selects tab 1.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Pro users get the reward prompt before any zoom option is read.
                    if (ProStatusManager.getInstance().isPro()) {
                        activity.showRewardPrompt();
                    } else if (activity.zoomEnabled) {
                        ArrayList<ZoomOption> options = ZoomOption.getDefaultZoomOptList(activity);
                        // If the option list is null or empty, or selectedZoomIndex falls outside
                        // it, the click does nothing beyond dismissing the dialog.
                        if (options != null && options.size() > 0 && activity.selectedZoomIndex >= 0 && activity.selectedZoomIndex < options.size()) {
                            boolean isPro = options.get(activity.selectedZoomIndex).isPro();
                            if (ProStatusManager.getInstance().isPro()) {
                                activity.showRewardPrompt();
                            } else if (isPro) {
                                if (activity.isPremiumMode()) {
                                    activity.openZoomEditor(2, options.get(activity.selectedZoomIndex).getZoomTypeName());
                                } else {
                                    activity.openZoomEditor(1, options.get(activity.selectedZoomIndex).getZoomTypeName());
                                }
                            } else if (activity.isPremiumMode()) {
                                activity.openZoomEditor(3, "");
                            } else {
                                activity.showRewardPrompt();
                            }
                        }
                    } else if (activity.isPremiumMode()) {
                        activity.openZoomEditor(3, "");
                    } else {
                        activity.showRewardPrompt();
                    }
                } else {
                    activity.selectTab(1);
                }
                return;
            }
            case 2: {
                // Cases 2 and 9 only close a dialog and expect saveDialog or moreDialog to be
                // non-null.
                this.activity.saveDialog.dismiss();
                return;
            }
            case 3: {
                VideoEditorActivity activity = this.activity;
                activity.saveDialog.dismiss();
                if (ProStatusManager.getInstance().isPro()) {
                    // A ProjectConfig.scaleFactor of 1 routes to exportVideoAlt, any other value
                    // to exportVideo.
                    boolean useExtractors = ProjectConfig.scaleFactor == 1;
                    // Case 3 saves with mode 0, case 4 with 1 and case 5 with 2; saveMode and
                    // saveRequested are in place before prepareSave and the export call run.
                    activity.saveMode = 0;
                    activity.saveRequested = true;
                    activity.prepareSave();
                    if (!useExtractors) {
                        VideoEditorActivity.exportVideo(activity);
                    } else {
                        VideoEditorActivity.exportVideoAlt(activity);
                    }
                } else {
                    activity.showPaywall("editor_save");
                }
                return;
            }
            case 4: {
                VideoEditorActivity activity = this.activity;
                activity.saveDialog.dismiss();
                if (ProStatusManager.getInstance().isPro()) {
                    boolean useExtractors = ProjectConfig.scaleFactor == 1;
                    activity.saveMode = 1;
                    activity.saveRequested = true;
                    activity.prepareSave();
                    if (!useExtractors) {
                        VideoEditorActivity.exportVideo(activity);
                    } else {
                        VideoEditorActivity.exportVideoAlt(activity);
                    }
                } else {
                    activity.showPaywall("editor_save");
                }
                return;
            }
            case 5: {
                VideoEditorActivity activity = this.activity;
                activity.saveDialog.dismiss();
                // Unlike cases 3 and 4, mode 2 skips the pro check and exports for every user.
                boolean useExtractors = ProjectConfig.scaleFactor == 1;
                activity.saveMode = 2;
                activity.saveRequested = true;
                activity.prepareSave();
                if (!useExtractors) {
                    VideoEditorActivity.exportVideo(activity);
                } else {
                    VideoEditorActivity.exportVideoAlt(activity);
                }
                return;
            }
            case 6: {
                VideoEditorActivity activity = this.activity;
                if (activity.promptDialog != null && activity.promptDialog.isShowing()) {
                    activity.promptDialog.dismiss();
                }
                return;
            }
            case 7: {
                VideoEditorActivity activity = this.activity;
                if (activity.promptDialog != null && activity.promptDialog.isShowing()) {
                    activity.promptDialog.dismiss();
                }
                // With reEditId -1 no result Intent is set; otherwise RESULT_OK carries re_edit_id
                // and main_json back to the caller.
                if (activity.reEditId != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("re_edit_id", activity.reEditId);
                    intent.putExtra("main_json", activity.mainJson);
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                // ApiUrls.shouldRefresh is set on both paths before the activity finishes.
                ApiUrls.shouldRefresh = true;
                activity.finish();
                return;
            }
            case 8: {
                VideoEditorActivity activity = this.activity;
                if (activity.promptDialog != null && activity.promptDialog.isShowing()) {
                    activity.promptDialog.dismiss();
                }
                // notifyReEdit runs only when the callback, mainJson and its ReEdit id are all
                // non-null.
                if (activity.reEditCallback != null && activity.mainJson != null && activity.mainJson.getReEdit_Id() != null) {
                    activity.reEditCallback.notifyReEdit(activity.mainJson.getReEdit_Id());
                }
                // finish is skipped when ActivityUtils.isActivityValid rejects the activity.
                if (ActivityUtils.isActivityValid(activity)) {
                    activity.finish();
                }
                return;
            }
            case 9: {
                this.activity.moreDialog.dismiss();
                return;
            }
            // Any kind outside 0 to 9 opens the editor_save paywall.
            default: {
                this.activity.showPaywall("editor_save");
            }
        }
    }
}
