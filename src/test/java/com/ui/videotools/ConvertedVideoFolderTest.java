/*
 * Seeds the video database with one GIF made by ffmpeg and opens ConvertedVideoActivity with the
 * extras used for the tools output folder. It then checks the tab pager, the GIF page's list and
 * the activity opened by tapping the row. The row's path, title, type and duration are set before
 * insert, and the page is expected to list it.
 */
package com.ui.videotools;

import static com.ui.templates.TemplatesTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ConvertedVideoActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.audiovideoeditor.activity.CompressShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import unnamed.ConvertedVideoFragment;
import unnamed.VideoDbHelper;
import unnamed.VideoInfo;
import unnamed.VideoToolsFragment;

/**
 * The converted-video folder, opened the way the Tools tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertedVideoFolderTest {
    /**
     * Holds the generated GIF; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void videoFolderListsEachToolsOutputsAndOpensThem() throws Exception {
        File gif = new File(tmp.getRoot(), "gif_1.gif");
        // Makes a real one-second 80x60 GIF at 5 fps, so the stored path points at an existing
        // file.
        TestMedia.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=80x60:rate=5", gif.getAbsolutePath());
        VideoInfo row = new VideoInfo();
        row.setVideoPath(gif.getAbsolutePath());
        row.setVideoTitle(gif.getName());
        // The GIF type places the row on the first pager page, read below as fragments.get(0).
        row.setVideoType(VideoToolsFragment.CONST_OPT_GIF);
        row.setVideoDuration("00:01");
        new VideoDbHelper(RuntimeEnvironment.getApplication()).insert(row);

        // AudioVideoToolsFragment.openConvertedFolder(1).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertedVideoActivity.class);
        // The folder screen reads these two extras: catalog "-1" and the output-folder flag 1.
        intent.putExtra("catalog_id", "-1");
        intent.putExtra("is_from_output_folder", 1);
        ConvertedVideoActivity folder = Robolectric.buildActivity(ConvertedVideoActivity.class, intent).setup().get();
        idleUntil(() -> true, 0);

        ViewPager pager = folder.findViewById(R.id.viewpager);
        // Nine pages, opening on index 0, the GIF page.
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ConvertedVideoFragment gifPage = (ConvertedVideoFragment) folder.fragments.get(0);
        // Only the row inserted above is listed.
        assertEquals(1, gifPage.items.size());
        RecyclerView list = gifPage.getView().findViewById(R.id.recylerConvertedVideo);
        assertEquals(View.VISIBLE, list.getVisibility());
        // An exact measure and layout make the adapter create child views, so getChildAt(0) exists
        // to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        idleUntil(() -> true, 0);
        Intent open = shadowOf(folder).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), open.getComponent().getClassName());
        // The full-screen viewer receives the file's absolute path as "img_path".
        assertEquals(gif.getAbsolutePath(), open.getStringExtra("img_path"));
    }
}
