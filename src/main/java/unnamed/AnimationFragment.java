/*
 * Builds its layout in code: a horizontal strip of tappable zoom names above a label and a seek
 * bar for the amount. Tapping a name goes through selectZoom, and dragging the bar goes through
 * the listener set in onViewCreated; both write ProjectConfig and then call back the host.
 * refreshSelection redraws the strip highlight and the bar from ProjectConfig, so it also picks up
 * changes made by the editor. The host activity must implement BackgroundListener, and onAttach
 * must run before the view is created.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Animation tab of both slideshow editors (the classic editor's tab 5, the new editor's tab 3):
 * the zoom animations of ZoomOption (none, zoom in, zoom out, in-out, out-in) and the zoom amount.
 * The choice is written to the shared ProjectConfig (isLocked = zoom on, positionX = zoom type,
 * volume = zoom value, the fields the editors read back) and reported with onAnimationChanged.
 */
public class AnimationFragment extends BaseProgressFragment {
    public BackgroundListener listener;
    public ArrayList<ZoomOption> zoomOptions;
    public LinearLayout optionRow;
    public SeekBar zoomValueBar;
    public TextView zoomValueText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement BackgroundListener;
        // the reference is cleared again in onDetach.
        listener = (BackgroundListener) context;
        // Runs on attach, before onViewCreated and the handlers read ProjectConfig.getInstance().
        ProjectConfig.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in pixels, not dp.
        root.setPadding(16, 16, 16, 16);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        optionRow = new LinearLayout(context);
        optionRow.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(optionRow);
        root.addView(scroller);
        zoomValueText = new TextView(context);
        root.addView(zoomValueText);
        zoomValueBar = new SeekBar(context);
        // 0..100 maps to a zoom of 1.0..2.0.
        zoomValueBar.setMax(100);
        root.addView(zoomValueBar);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null list is replaced with an empty one, which leaves the strip blank.
        zoomOptions = ZoomOption.getDefaultZoomOptList(getActivity());
        if (zoomOptions == null) {
            zoomOptions = new ArrayList<>();
        }
        for (int i = 0; i < zoomOptions.size(); i++) {
            final ZoomOption option = zoomOptions.get(i);
            TextView item = new TextView(view.getContext());
            item.setText(option.getZoomTypeName() + (option.isPro() ? " (PRO)" : ""));
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 24, 24, 24);
            // The zoom type is stored as the view's tag; refreshSelection finds the selected entry
            // by comparing this tag.
            item.setTag(option.getType());
            item.setOnClickListener(v -> selectZoom(option.getType()));
            optionRow.addView(item);
        }
        zoomValueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag, e.g. progress 35 shows 1.35x; ProjectConfig is
                // written when the finger lifts.
                showZoomValue(1.0F + progress / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ProjectConfig config = ProjectConfig.getInstance();
                config.volume = 1.0F + seekBar.getProgress() / 100.0F;
                // speed mirrors the zoom amount, and the editor is told only while a zoom type is
                // on.
                config.speed = config.volume;
                if (config.isLocked && listener != null) {
                    listener.onAnimationChanged();
                }
            }
        });
        // Brings the strip and the bar in line with ProjectConfig once the strip is filled.
        refreshSelection();
    }

    /** Applies a zoom type (0 = none) and tells the editor. */
    public final void selectZoom(int type) {
        ProjectConfig config = ProjectConfig.getInstance();
        // Returns early when nothing would change. Tapping the type that is already selected, or
        // tapping none while zoom is off and positionX already holds none, does not call the
        // listener.
        if (config.positionX == type && config.isLocked == (type != ZoomOption.CONST_TYPE_NONE)) {
            return;
        }
        config.positionX = type;
        config.positionY = type;
        // Any type other than none turns zoom on; positionY is kept equal to positionX.
        config.isLocked = type != ZoomOption.CONST_TYPE_NONE;
        if (config.isLocked && config.volume <= 1.0F) {
            // A zoom needs a zoom amount above 1; the default is 1.2.
            config.volume = 1.2F;
            config.speed = config.volume;
        }
        refreshSelection();
        if (listener != null) {
            listener.onAnimationChanged();
        }
    }

    /** Shows the zoom type and value stored in ProjectConfig (after a reset by the editor too). */
    public final void refreshSelection() {
        ProjectConfig config = ProjectConfig.getInstance();
        if (optionRow == null || config == null) {
            return;
        }
        // With zoom off, the none entry is highlighted whatever positionX holds.
        int selected = config.isLocked ? config.positionX : ZoomOption.CONST_TYPE_NONE;
        for (int i = 0; i < optionRow.getChildCount(); i++) {
            View item = optionRow.getChildAt(i);
            boolean on = item.getTag() instanceof Integer && (Integer) item.getTag() == selected;
            item.setSelected(on);
            item.setBackgroundColor(on ? Color.parseColor("#33FF4081") : Color.TRANSPARENT);
        }
        // Values below 1 are clamped to 1 for display: volume 1.2 gives progress 20 and 1.20x,
        // while volume 0.5 gives progress 0 and 1.00x. A changed progress may fire
        // onProgressChanged, which only updates the label.
        zoomValueBar.setProgress(Math.round((Math.max(1.0F, config.volume) - 1.0F) * 100.0F));
        showZoomValue(Math.max(1.0F, config.volume));
    }

    /**
     * Same as refreshSelection; it writes nothing to ProjectConfig.
     */
    public final void resetSelection() {
        refreshSelection();
    }

    private void showZoomValue(float value) {
        if (zoomValueText != null) {
            // The default locale picks the decimal mark, so 1.35 may show as 1,35x.
            zoomValueText.setText(String.format(Locale.getDefault(), "%.2fx", value));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
