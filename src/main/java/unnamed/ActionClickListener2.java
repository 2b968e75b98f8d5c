/*
 * Handles clicks for three kinds of action, chosen by kind. Kind 0 asks the user to confirm
 * deleting a clip from a list adapter. Kind 1 hands the ad app at position to the adapter's
 * listener. Kind 2, and any other value, dismisses a "try for free" dialog on one of two editor
 * activities and resets paid editing choices. For kinds 0 and 1, position is a list index; for the
 * rest it is a reset mode. After a reset, open tool and theme fragments, found by their class-name
 * tag, go back to their first entry.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All three fields are final and set once in the constructor. A listener therefore keeps the kind,
 * payload and position it was built with. The runtime type of payload must match kind, or the cast
 * in onClick throws ClassCastException.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * 0 means clip delete on a MultiListAdapter, 1 means ad pick on an AdAppListAdapter, and 2
     * means a reset on VideoEditorActivity. Any other value means a reset on
     * VideoEditorNewTransitionActivity.
     */
    public final int kind;
    public final Object payload;
    public final int position;

    /**
     * The arguments come in the order position, kind, payload, which differs from the order the
     * fields are declared in.
     */
    public ActionClickListener2(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MultiListAdapter multiListAdapter = (MultiListAdapter) payload;
                // The adapter's items field is cast to Context and used both for the strings and
                // for building the dialog. Nothing happens unless that context passes
                // isContextValid.
                if (ActivityUtils.isContextValid((Context) multiListAdapter.items)) {
                    // The filtered list size is read when the dialog opens. It is passed to
                    // DeleteClipDialogListener together with this listener and the clicked
                    // position.
                    int size = ((ArrayList) multiListAdapter.filteredItems).size();
                    ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(
                            ((Context) multiListAdapter.items).getString(R.string.delete_clip),
                            ((Context) multiListAdapter.items).getString(R.string.delete_clip_message),
                            ((Context) multiListAdapter.items).getString(R.string.yes),
                            ((Context) multiListAdapter.items).getString(R.string.no));
                    confirmDialog.listener = new DeleteClipDialogListener(this, size, position);
                    Dialog dialog = confirmDialog.buildDialog((Context) multiListAdapter.items);
                    // buildDialog can return null, and then the click has no visible effect.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            case 1:
                AdAppListAdapter adAppListAdapter = (AdAppListAdapter) payload;
                PickCallback adAppListener = adAppListAdapter.listener;
                // With no listener set the click is ignored. apps.get(position) throws if position
                // is outside the list.
                if (adAppListener != null) {
                    adAppListener.onResult2((AdApp) adAppListAdapter.apps.get(position));
                    return;
                }
                return;
            case 2:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) payload;
                // The dialog is dismissed without a null check, so tryForFreeDialog must exist
                // whenever a kind 2 click fires.
                videoEditorActivity.tryForFreeDialog.dismiss();
                Toast.makeText(videoEditorActivity, videoEditorActivity.getString(R.string.try_for_free_dialog_msg_text), Toast.LENGTH_LONG).show();
                // position selects what to reset: 1 zoom, 3 theme, 2 both
                int mode = position;
                // Modes other than 1, 2 and 3 skip both resets. They still show the toast and
                // still reach the fragment updates below.
                if (mode == 2) {
                    videoEditorActivity.isZoomChecked = false;
                    videoEditorActivity.zoomType = 0;
                    videoEditorActivity.zoomValue = 1.0f;
                    // The zoom reset unlocks the config, sets volume and speed back to 1.0 and
                    // moves the position to 0,0.
                    ProjectConfig projectConfig = videoEditorActivity.editorConfig;
                    projectConfig.isLocked = false;
                    projectConfig.volume = 1.0f;
                    projectConfig.positionX = 0;
                    projectConfig.speed = 1.0f;
                    projectConfig.positionY = 0;
                    SlideShowJson slideShowJson = videoEditorActivity.slideShowJson;
                    // Without a slideShowJson, only the in-memory zoom fields are reset, and
                    // autoSave is not called.
                    if (slideShowJson != null) {
                        slideShowJson.setZoomChecked(false);
                        videoEditorActivity.slideShowJson.setZoomValue(videoEditorActivity.zoomValue);
                        videoEditorActivity.slideShowJson.setCurrZoomType(videoEditorActivity.zoomType);
                        videoEditorActivity.autoSave();
                    }
                    // The first StickerTheme constant, with index 0 and label "NONE", is used as
                    // "no theme". Reordering that enum would change what this reset selects.
                    ArrayList themes = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                    videoEditorActivity.onThemeSelected(new ThemeType((StickerTheme) themes.get(0)), 0, "NONE");
                } else if (mode == 1) {
                    videoEditorActivity.isZoomChecked = false;
                    videoEditorActivity.zoomType = 0;
                    videoEditorActivity.zoomValue = 1.0f;
                    ProjectConfig projectConfig2 = videoEditorActivity.editorConfig;
                    projectConfig2.isLocked = false;
                    projectConfig2.volume = 1.0f;
                    projectConfig2.positionX = 0;
                    projectConfig2.speed = 1.0f;
                    projectConfig2.positionY = 0;
                    SlideShowJson slideShowJson2 = videoEditorActivity.slideShowJson;
                    if (slideShowJson2 != null) {
                        slideShowJson2.setZoomChecked(false);
                        videoEditorActivity.slideShowJson.setZoomValue(videoEditorActivity.zoomValue);
                        videoEditorActivity.slideShowJson.setCurrZoomType(videoEditorActivity.zoomType);
                        videoEditorActivity.autoSave();
                    }
                } else if (mode == 3) {
                    ArrayList themes2 = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                    videoEditorActivity.onThemeSelected(new ThemeType((StickerTheme) themes2.get(0)), 0, "NONE");
                }
                // Each fragment lookup runs only while the activity is valid. It finds a fragment
                // only if it was added with its class name as tag. A missing manager, fragment or
                // adapter skips that step.
                if (ActivityUtils.isContextValid(videoEditorActivity)) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = videoEditorActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        AnimationFragment editorToolsFragment = (AnimationFragment) supportFragmentManager.findFragmentByTag(AnimationFragment.class.getName());
                        if (editorToolsFragment != null) {
                            editorToolsFragment.resetSelection();
                        }
                    }
                }
                if (ActivityUtils.isContextValid(videoEditorActivity)) {
                    androidx.fragment.app.FragmentManager supportFragmentManager2 = videoEditorActivity.getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        ThemeListFragment themeListFragment = (ThemeListFragment) supportFragmentManager2.findFragmentByTag(ThemeListFragment.class.getName());
                        if (themeListFragment != null) {
                            FontThemeAdapter fontThemeAdapter = themeListFragment.adapter;
                            if (fontThemeAdapter != null) {
                                // Selecting item 0 and scrolling to the top makes the theme list
                                // match the "NONE" theme applied above.
                                fontThemeAdapter.selectItem(0, themeListFragment.requestHelper.getThemeNames());
                                themeListFragment.themeList.scrollToPosition(0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // This branch handles every kind other than 0, 1 and 2.
                VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) payload;
                videoEditorNewTransitionActivity.tryForFreeDialog.dismiss();
                Toast.makeText(videoEditorNewTransitionActivity, videoEditorNewTransitionActivity.getString(R.string.try_for_free_dialog_msg_text), Toast.LENGTH_LONG).show();
                // position selects what to reset: 1 zoom, 0 transition, 2 both
                int resetMode = position;
                // Mode 2 resets zoom and then the transition, mode 1 resets zoom only, and mode 0
                // resets the transition only. Any other mode goes straight to the fragment
                // updates. In this activity the zoom state lives in hasZoomOptions, aspectMode,
                // zoomValue, editOptions and project.
                if (resetMode == 2) {
                    videoEditorNewTransitionActivity.hasZoomOptions = false;
                    videoEditorNewTransitionActivity.aspectMode = 0;
                    videoEditorNewTransitionActivity.zoomValue = 1.0f;
                    ProjectConfig projectConfig3 = videoEditorNewTransitionActivity.editOptions;
                    projectConfig3.isLocked = false;
                    projectConfig3.volume = 1.0f;
                    projectConfig3.positionX = 0;
                    projectConfig3.speed = 1.0f;
                    projectConfig3.positionY = 0;
                    SlideShowJson slideShow = videoEditorNewTransitionActivity.project;
                    if (slideShow != null) {
                        slideShow.setZoomChecked(false);
                        videoEditorNewTransitionActivity.project.setZoomValue(videoEditorNewTransitionActivity.zoomValue);
                        videoEditorNewTransitionActivity.project.setCurrZoomType(videoEditorNewTransitionActivity.aspectMode);
                        // The zoom values are written to the project and saved only when a project
                        // exists.
                        videoEditorNewTransitionActivity.saveProject();
                    }
                    // The transition reset clears rotation, tag and duration and sets the label to
                    // "NONE". It then calls resetTransitionsToNone and refreshes the preview once,
                    // after both resets in mode 2.
                    ProjectConfig projectConfig4 = videoEditorNewTransitionActivity.editOptions;
                    projectConfig4.rotation = 0;
                    projectConfig4.label = "NONE";
                    projectConfig4.tag = "";
                    projectConfig4.duration = 0;
                    videoEditorNewTransitionActivity.resetTransitionsToNone();
                    videoEditorNewTransitionActivity.refreshPreview();
                } else if (resetMode == 1) {
                    videoEditorNewTransitionActivity.hasZoomOptions = false;
                    videoEditorNewTransitionActivity.aspectMode = 0;
                    videoEditorNewTransitionActivity.zoomValue = 1.0f;
                    ProjectConfig projectConfig5 = videoEditorNewTransitionActivity.editOptions;
                    projectConfig5.isLocked = false;
                    projectConfig5.volume = 1.0f;
                    projectConfig5.positionX = 0;
                    projectConfig5.speed = 1.0f;
                    projectConfig5.positionY = 0;
                    SlideShowJson slideShow2 = videoEditorNewTransitionActivity.project;
                    if (slideShow2 != null) {
                        slideShow2.setZoomChecked(false);
                        videoEditorNewTransitionActivity.project.setZoomValue(videoEditorNewTransitionActivity.zoomValue);
                        videoEditorNewTransitionActivity.project.setCurrZoomType(videoEditorNewTransitionActivity.aspectMode);
                        videoEditorNewTransitionActivity.saveProject();
                    }
                    // Mode 1 also refreshes the preview even though no transition changed.
                    videoEditorNewTransitionActivity.refreshPreview();
                } else if (resetMode == 0) {
                    ProjectConfig projectConfig6 = videoEditorNewTransitionActivity.editOptions;
                    projectConfig6.rotation = 0;
                    projectConfig6.label = "NONE";
                    projectConfig6.tag = "";
                    projectConfig6.duration = 0;
                    videoEditorNewTransitionActivity.resetTransitionsToNone();
                    videoEditorNewTransitionActivity.refreshPreview();
                }
                if (ActivityUtils.isContextValid(videoEditorNewTransitionActivity)) {
                    androidx.fragment.app.FragmentManager supportFragmentManager3 = videoEditorNewTransitionActivity.getSupportFragmentManager();
                    if (supportFragmentManager3 != null) {
                        // This lookup works the same way as the kind 2 branch: the fragment is
                        // found by its class-name tag and its selection is reset when present.
                        AnimationFragment editorToolsFragment2 = (AnimationFragment) supportFragmentManager3.findFragmentByTag(AnimationFragment.class.getName());
                        if (editorToolsFragment2 != null) {
                            int state = VideoEditorNewTransitionActivity.selectedIndex;
                            editorToolsFragment2.resetSelection();
                        } else {
                            int state = VideoEditorNewTransitionActivity.selectedIndex;
                        }
                    }
                }
                if (ActivityUtils.isContextValid(videoEditorNewTransitionActivity)) {
                    androidx.fragment.app.FragmentManager supportFragmentManager4 = videoEditorNewTransitionActivity.getSupportFragmentManager();
                    if (supportFragmentManager4 != null) {
                        // Unlike the kind 2 branch, the theme fragment here only has its list
                        // refreshed, rather than item 0 being selected.
                        VideoThemeFragment videoThemeFragment = (VideoThemeFragment) supportFragmentManager4.findFragmentByTag(VideoThemeFragment.class.getName());
                        if (videoThemeFragment != null) {
                            int state = VideoEditorNewTransitionActivity.selectedIndex;
                            videoThemeFragment.refreshThemeList();
                        } else {
                            int state = VideoEditorNewTransitionActivity.selectedIndex;
                        }
                    }
                }
                return;
        }
    }
}
