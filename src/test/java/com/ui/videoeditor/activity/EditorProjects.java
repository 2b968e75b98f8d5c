package com.ui.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.templates.TemplatesTestSupport;

import unnamed.BusinessCardDao;
import unnamed.DesignJson;
import unnamed.SlideShowJson;

import static org.robolectric.Shadows.shadowOf;

/**
 * A slideshow project as the photo picker hands it to the editors: a few picked images as the
 * slides (DesignJson with the image as sample image), stored in the drafts table first
 * (PhotoPickerActivity.persistDesignJson) and then passed with the extras video_json, re_edit_id,
 * sample_width, sample_height and is_come_from_my_design.
 */
final class EditorProjects {
    private EditorProjects() {
    }

    /** count real JPEG files (different colours) in the app's files folder. */
    static ArrayList<String> pickedImages(int count) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked");
        dir.mkdirs();
        Color[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE};
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(colours[i % colours.length]);
            g.fillRect(0, 0, 320, 240);
            g.setColor(Color.WHITE);
            g.fillOval(100, 60, 120, 120);
            g.dispose();
            File file = new File(dir, "img_" + i + ".jpg");
            ImageIO.write(image, "jpg", file);
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * The picker's project: one DesignJson per image, numbered 1..n (EditActivity.openVideoEditor),
     * on the program's new-project preset (SlideShowJson.createVideoJsonFromImages: 16:9, 2 s per
     * slide and per transition, no theme).
     */
    static SlideShowJson project(ArrayList<String> images) {
        ArrayList<DesignJson> sequence = new ArrayList<>();
        int id = 1;
        for (String path : images) {
            DesignJson slide = new DesignJson();
            slide.setSampleImg(path);
            slide.setWidth(320F);
            slide.setHeight(240F);
            slide.setTemp_unique_Id(id++);
            sequence.add(slide);
        }
        return SlideShowJson.createVideoJsonFromImages(sequence);
    }

    /** Stores the project as the picker does (drafts provider) and builds the editor's Intent. */
    static Intent editorIntent(Class<? extends Activity> editor, SlideShowJson project) {
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        BusinessCardDao drafts = new BusinessCardDao(RuntimeEnvironment.getApplication());
        int reEditId = Integer.parseInt(drafts.insert(new com.google.gson.GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create()
                .toJson(project, SlideShowJson.class)));
        project.setReEdit_Id(reEditId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor);
        intent.putExtra("video_json", project);
        intent.putExtra("re_edit_id", reEditId);
        intent.putExtra("sample_width", 320F);
        intent.putExtra("sample_height", 240F);
        intent.putExtra("is_come_from_my_design", false);
        return intent;
    }

    /**
     * The editor's Save button as a free user: "No" to the watermark offer (if asked), then the SD
     * quality (the one open to every user).
     */
    static void saveInSd(Activity editor) {
        editor.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int step = 0; step < 3; step++) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                break;
            }
            android.view.View sd = dialog.findViewById(com.digitalmarketing.slideshowmaker.R.id.cardSDVideo);
            android.view.View no = dialog.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnNegative);
            if (sd != null) {
                sd.performClick();
            } else if (no != null) {
                no.performClick();
            } else {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits (running the main looper) for the editor to start the result screen; its Intent or null. */
    static Intent awaitShareScreen(Activity editor, long timeoutMs) throws InterruptedException {
        final Intent[] next = new Intent[1];
        boolean opened = TemplatesTestSupport.idleUntil(() -> {
            Intent started = shadowOf(editor).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && "com.ui.activity.ShareImgActivity".equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        }, timeoutMs, 100);
        return opened ? next[0] : null;
    }

    /** ffprobe's codec_name, width, height and duration lines for the first video stream. */
    static String probe(String video) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=codec_name,width,height:format=duration", "-of", "default=nw=1", video)
                .redirectErrorStream(true).start();
        String out = new String(probe.getInputStream().readAllBytes());
        return probe.waitFor() == 0 ? out : "ffprobe failed: " + out;
    }

    /**
     * The frame at second s of the video: the number of pixels of its lower right quarter whose
     * colour is far from that of their mirror image on the left. The test slides are symmetric, so
     * these are the watermark's (drawn in the lower right corner).
     */
    static int watermarkPixels(String video, double s) throws Exception {
        BufferedImage frame = frame(video, s);
        int w = frame.getWidth(), h = frame.getHeight(), count = 0;
        for (int y = h * 3 / 4; y < h; y++) {
            for (int x = w / 2; x < w; x++) {
                int a = frame.getRGB(x, y), b = frame.getRGB(w - 1 - x, y);
                if (Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255))
                        + Math.abs((a & 255) - (b & 255)) > 150) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The frame at second s of the video. */
    static BufferedImage frame(String video, double s) throws Exception {
        File png = File.createTempFile("frame", ".png");
        png.deleteOnExit();
        com.ui.videotools.TestMedia.run("ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(s), "-i", video,
                "-frames:v", "1", png.getAbsolutePath());
        return ImageIO.read(png);
    }

    static double durationOf(String probeOutput) {
        return Double.parseDouble(probeOutput.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    }
}
