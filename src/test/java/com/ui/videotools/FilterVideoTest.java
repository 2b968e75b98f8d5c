/*
 * Builds short test videos with TestMedia and opens FilterVideoActivity with a "videoPath" extra.
 * The tests use idleUntil to wait for work on other threads, first the duration load (trimDuration
 * above 0), then the export, which ends when ShareImgActivity is started. The tests check the
 * filter strip and the chosen filter, the size, length and type of the exported file, that a
 * fractional length is kept, and that destroying the screen removes only its temporary files.
 * FilterManager.getInstance() supplies the filter state the strip changes.
 */
package com.ui.videotools;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.FilterManager;
import unnamed.FilterType;
import unnamed.ProjectConfig;
import unnamed.VideoToolsFragment;

/**
 * The filter screen, opened the way the Tools tab opens it (FilterVideoActivity with
 * "videoPath"); picking a filter and exporting writes the filtered video and opens the result
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterVideoTest {
    /**
     * Holds the source videos; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filterScreenOpensWithItsFilterStripAndExportsTheChosenFilter() throws Exception {
        // A two-second source; the export below is expected to be 320x240 and about 2 s long.
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterVideoActivity.class);
        intent.putExtra("videoPath", video.getAbsolutePath());
        FilterVideoActivity screen = Robolectric.buildActivity(FilterVideoActivity.class, intent).setup().get();

        LinearLayout strip = screen.findViewById(R.id.ll_effect_container);
        // Fourteen filter entries in the strip.
        assertEquals(14, strip.getChildCount());
        assertEquals(FilterType.NONE, FilterManager.getInstance().currentFilter);
        // The length is read on the IO scheduler and the selection set on the main thread.
        assertTrue(idleUntil(() -> screen.trimDuration > 0, 10000));
        // The duration is in milliseconds: 2000 ± 300 for the two-second source.
        assertEquals(2000, screen.videoDuration, 300);

        // Sepia is the third entry; then Save.
        strip.getChildAt(2).performClick();
        // The strip click sets the shared filter state straight away, without idling.
        assertEquals(FilterType.SEPIA, FilterManager.getInstance().currentFilter);
        screen.findViewById(R.id.btnfilter).performClick();

        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the recorded intent, so it is saved in the same poll
        // that finds it; encoding gets up to 90 s.
        assertTrue(idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null, 90000));
        assertEquals(ShareImgActivity.class.getName(), started[0].getComponent().getClassName());
        File out = new File(started[0].getStringExtra("img_path"));
        assertTrue(out.getName().startsWith("filter_video"));
        assertEquals("320x240", TestMedia.size(out));
        assertEquals(2.0, TestMedia.duration(out), 0.4);
        // The result screen is told the output came from the filter tool.
        assertEquals(VideoToolsFragment.CONST_OPT_FILTER, started[0].getIntExtra("video_type", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exportKeepsTheLastFractionOfASecond() throws Exception {
        // A 2.6 s source, exported with no filter picked.
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2.6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterVideoActivity.class);
        intent.putExtra("videoPath", video.getAbsolutePath());
        FilterVideoActivity screen = Robolectric.buildActivity(FilterVideoActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> screen.trimDuration > 0, 10000));
        screen.findViewById(R.id.btnfilter).performClick();

        final Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null, 90000));
        // A tolerance of 0.2 s catches a cut to whole seconds: 2.6 − 2.0 = 0.6, which is over the
        // limit.
        assertEquals(2.6, TestMedia.duration(new File(started[0].getStringExtra("img_path"))), 0.2);
    }

    @Test
    public void closingTheScreenAfterExportKeepsTheExportsAndDropsItsTemporaryFiles() throws Exception {
        // An unrelated file in the output directory, which must survive the screen's cleanup.
        File earlier = new File(ProjectConfig.getOutputDirectory(RuntimeEnvironment.getApplication()), "earlier.mp4");
        // createNewFile returns true only if the file did not already exist.
        assertTrue(earlier.createNewFile());
        File video = TestMedia.video(tmp.getRoot(), "in.mp4", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterVideoActivity.class);
        intent.putExtra("videoPath", video.getAbsolutePath());
        ActivityController<FilterVideoActivity> controller =
                Robolectric.buildActivity(FilterVideoActivity.class, intent).setup();
        FilterVideoActivity screen = controller.get();
        assertTrue(idleUntil(() -> screen.trimDuration > 0, 10000));
        screen.findViewById(R.id.btnfilter).performClick();

        final Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null, 90000));
        // The export opened the share screen and finished this one, which is then destroyed.
        controller.pause().stop().destroy();
        // The exported video outlives the screen.
        assertTrue(new File(started[0].getStringExtra("img_path")).isFile());
        assertTrue(earlier.isFile());
        // The trimmed copy and the screen's working directory, read from its fields, are gone
        // after destroy.
        assertFalse(new File(screen.trimmedPath).exists());
        assertFalse(new File(screen.outputDir).exists());
    }
}
