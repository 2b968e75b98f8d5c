/*
 * Builds the frame tab in code as a horizontal row whose child 0 is "none", followed by one
 * thumbnail per file in the frames folder. A child's index in frameRow is also its selection
 * position. select stores the pick in ProjectConfig, highlights it and notifies listener.
 * onViewCreated restores the highlight from ProjectConfig.inPoint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Frame tab of both slideshow editors: "none" and the frame overlays the editor copied from
 * assets/frame into ProjectConfig.getFramesFolderPath. A pick is reported with onFrameSelected
 * (path and position; "none" sends an empty path) and remembered in ProjectConfig (name, inPoint).
 */
public class FrameFragment extends BaseProgressFragment {
    public BackgroundListener listener;
    public final ArrayList<File> frames = new ArrayList<>();
    public LinearLayout frameRow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BackgroundListener, or this cast throws on attach.
        listener = (BackgroundListener) context;
        ProjectConfig.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        frameRow = new LinearLayout(context);
        frameRow.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(frameRow);
        return scroller;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frames.clear();
        // listFiles returns null when the folder is missing or unreadable, and then only "none" is
        // shown. Subfolders are left out.
        File[] files = new File(ProjectConfig.getFramesFolderPath(view.getContext())).listFiles(File::isFile);
        if (files != null) {
            // Sorting by path keeps positions stable between openings, so the stored inPoint keeps
            // pointing at the same frame.
            Arrays.sort(files);
            frames.addAll(Arrays.asList(files));
        }
        int size = Math.round(72 * view.getResources().getDisplayMetrics().density);
        TextView none = new TextView(view.getContext());
        none.setText(com.digitalmarketing.slideshowmaker.R.string.none);
        none.setGravity(Gravity.CENTER);
        none.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        none.setOnClickListener(v -> select("", 0));
        frameRow.addView(none);
        for (int i = 0; i < frames.size(); i++) {
            final File frame = frames.get(i);
            // Frames start at 1 because child 0 is the "none" cell.
            final int position = i + 1;
            ImageView item = new ImageView(view.getContext());
            item.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            item.setScaleType(ImageView.ScaleType.FIT_CENTER);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The thumbnail is decoded at a quarter of the width and height, which is 1/16 of the
            // pixels. A failed decode leaves an empty cell that can still be tapped.
            options.inSampleSize = 4;
            Bitmap thumb = BitmapFactory.decodeFile(frame.getAbsolutePath(), options);
            if (thumb != null) {
                item.setImageBitmap(thumb);
            }
            item.setOnClickListener(v -> select(frame.getAbsolutePath(), position));
            frameRow.addView(item);
        }
        // If the stored inPoint is past the end of the row, nothing is highlighted.
        markSelected(ProjectConfig.getInstance().inPoint);
    }

    public final void select(String path, int position) {
        ProjectConfig config = ProjectConfig.getInstance();
        config.name = path;
        config.inPoint = position;
        markSelected(position);
        if (listener != null) {
            listener.onFrameSelected(path, position);
        }
    }

    private void markSelected(int position) {
        if (frameRow == null) {
            return;
        }
        for (int i = 0; i < frameRow.getChildCount(); i++) {
            // Every child is repainted, so exactly one cell, or none, carries the tint.
            frameRow.getChildAt(i).setBackgroundColor(i == position ? Color.parseColor("#33FF4081") : Color.TRANSPARENT);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a select after detach does not call the old activity.
        listener = null;
    }
}
