package com.ui.videotools;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.ProjectConfig;
import unnamed.RangeThumb;

/**
 * The trimmer cuts the selected range of a video with ffmpeg and hands the new file and
 * its length back to the screen that opened it (ShareImgActivity's trim button, request 777).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The extras ShareImgActivity.launchEditor puts for its trim action. */
    private Intent trimIntent(File video, int seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class);
        intent.putExtra("selected_video", video.getAbsolutePath());
        intent.putExtra("selected_from_trim_screen", true);
        intent.putExtra("selected_trim_video", ProjectConfig.getTrimVideoPath(RuntimeEnvironment.getApplication()));
        intent.putExtra("max_trim_video_duration", seconds);
        return intent;
    }

    @Test
    public void savingANarrowerRangeWritesTheTrimmedVideoAndReturnsIt() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "clip.mp4", 8);
        ActivityController<VideoTrimmerActivity> controller =
                Robolectric.buildActivity(VideoTrimmerActivity.class, trimIntent(video, 8)).setup();
        VideoTrimmerActivity activity = controller.get();
        VideoTrimmerView trimmer = activity.binding.trimmerView;

        // The frame strip is extracted by ffmpeg first; then the whole 8 s are selected.
        assertTrue(idleUntil(() -> trimmer.exportDialog == null || !trimmer.exportDialog.isShowing(), 60000));
        assertEquals(8000, trimmer.rangeEnd, 300);

        // The user drags the end thumb back to 6 s and releases it, then taps Save.
        trimmer.rangeSeekBar.setSelectedMaxValue(6000);
        trimmer.rangeListener.updateTrimRange(0, 6000, 1, RangeThumb.MAX);
        trimmer.saveButton.performClick();
        assertTrue(idleUntil(activity::isFinishing, 60000));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        File trimmed = new File(result.getStringExtra("selected_trim_video"));
        assertTrue(trimmed.isFile());
        assertNotEquals(video.getAbsolutePath(), trimmed.getAbsolutePath());
        assertEquals(6.0, TestMedia.duration(trimmed), 0.5);
        assertEquals(6000, result.getLongExtra("video_duration", 0), 500);
        assertEquals(video.getAbsolutePath(), result.getStringExtra("selected_video"));
    }

    @Test
    public void savingTheUntouchedRangeHandsBackTheOriginal() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "short.mp4", 3);
        VideoTrimmerActivity activity =
                Robolectric.buildActivity(VideoTrimmerActivity.class, trimIntent(video, 3)).setup().get();
        VideoTrimmerView trimmer = activity.binding.trimmerView;
        assertTrue(idleUntil(() -> trimmer.exportDialog == null || !trimmer.exportDialog.isShowing(), 60000));

        // Ranges ending at or before 5 s are not cut again: the input itself comes back.
        trimmer.saveButton.performClick();
        assertTrue(idleUntil(activity::isFinishing, 10000));
        assertEquals(video.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("selected_trim_video"));
    }
}
