/*
 * Builds a gradient dialog in code. onCreate lays out a preview, three type buttons, two colour
 * swatches, an angle bar, a six-column palette and Cancel/OK. Every control writes to the shared
 * fields gradientType, colors, angle and selectedSlot, then calls refreshPreview to redraw. The
 * palette reports taps through onColorSelected, which writes the chosen colour into the selected
 * slot. OK copies that state into a GradientColor for listener and closes the dialog, so listener
 * must be set before the dialog is shown, since onCreate also calls its onPrepare.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the custom gradient dialog of the maker's colour picker library (not served), written
 * from the merge screen's calls: create(activity, style), listener, setColors(colors, refresh),
 * gradientType (1 linear, 2 radial, 3 sweep), refreshPreview(), show(). It shows a preview, the
 * type buttons, the two colour slots (a palette tap sets the chosen slot), an angle bar (linear)
 * and OK/Cancel. OK gives listener a GradientColor (type 0 linear, 1 radial, 2 sweep).
 */
public class GradientEditorDialog extends Dialog implements ColorSelectedListener {
    public static final int DEFAULT_STYLE = 0;

    public final Activity activity;
    public GradientEditorListener listener;
    public int gradientType = 1;
    /**
     * Always holds two entries: this initial pair and setColors both build a two-element array,
     * which onColorSelected and the swatch loop index by slot 0 or 1.
     */
    public int[] colors = {Color.WHITE, Color.BLACK};
    /**
     * Degrees, kept a multiple of 45 by the angle bar: progress 0-7 times 45, so progress 3 gives
     * 135.
     */
    public int angle = 0;
    /**
     * No control in this dialog changes it, so radial previews and the OK result use 100 unless a
     * caller sets it.
     */
    public float gradientRadius = 100f;
    public int selectedSlot = 0;
    public View preview;
    public final View[] slotViews = new View[2];

    public GradientEditorDialog(Activity activity, int style) {
        super(activity);
        this.activity = activity;
    }

    public static GradientEditorDialog create(Activity activity, int style) {
        // Returns null for a missing or finishing activity, so callers must check the result
        // before use.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new GradientEditorDialog(activity, style);
    }

    /** The colours to start with (the first two are edited). */
    public void setColors(int[] newColors, boolean refresh) {
        if (newColors != null && newColors.length > 0) {
            // A single colour fills both slots, so {RED} becomes {RED, RED}; colours past the
            // second are dropped, and null or empty input keeps the current pair.
            colors = new int[]{newColors[0], newColors.length > 1 ? newColors[1] : newColors[0]};
        }
        if (refresh) {
            // Before onCreate the preview is null, so this returns at once and onCreate draws it
            // later.
            refreshPreview();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        preview = new View(activity);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(96 * density)));
        LinearLayout types = new LinearLayout(activity);
        String[] names = {"Linear", "Radial", "Sweep"};
        for (int i = 0; i < names.length; i++) {
            final int type = i + 1;
            Button button = new Button(activity);
            button.setText(names[i]);
            button.setOnClickListener(view -> {
                gradientType = type;
                refreshPreview();
            });
            types.addView(button);
        }
        root.addView(types);
        LinearLayout slots = new LinearLayout(activity);
        for (int i = 0; i < 2; i++) {
            final int slot = i;
            View view = new View(activity);
            view.setOnClickListener(v -> {
                // Tapping a swatch only chooses which slot the next palette colour replaces; the
                // redraw moves the thick frame to it.
                selectedSlot = slot;
                refreshPreview();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density));
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            slots.addView(view, params);
            slotViews[i] = view;
        }
        root.addView(slots);
        SeekBar angleBar = new SeekBar(activity);
        angleBar.setMax(7);
        // Integer division maps the stored angle back to a step, so 90 gives progress 2.
        angleBar.setProgress(angle / 45);
        angleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                angle = progress * 45;
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(angleBar);
        RecyclerView palette = new RecyclerView(activity);
        palette.setLayoutManager(new GridLayoutManager(activity, 6));
        // The dialog itself is passed as the palette's ColorSelectedListener, so palette taps
        // arrive in onColorSelected.
        ColorAdapter adapter = new ColorAdapter(activity, this, Color.TRANSPARENT, Color.DKGRAY);
        adapter.setColors(null);
        palette.setAdapter(adapter);
        root.addView(palette, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(160 * density)));
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> dismiss());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(view -> {
            if (listener != null) {
                GradientColor gradient = new GradientColor();
                // Cloned so that edits to colors after OK cannot change the array held by the
                // GradientColor.
                gradient.setColors(colors.clone());
                // Shifts the dialog's 1-based type to the 0-based one, so sweep 3 becomes 2.
                gradient.setGradientType(gradientType - 1);
                gradient.setAngle(angle);
                gradient.setGradientRadius(gradientRadius);
                // The second argument is the free flag, always 1 from this dialog.
                listener.onGradientSelected(gradient, 1);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
        // Called once, after the views exist but before the first redraw.
        if (listener != null) {
            listener.onPrepare();
        }
        refreshPreview();
    }

    @Override
    public void onColorSelected(int color) {
        colors[selectedSlot] = color;
        refreshPreview();
    }

    /** Redraws the preview and the colour slots (the chosen slot framed). */
    public void refreshPreview() {
        if (preview == null) {
            return;
        }
        // Only linear uses angle and only radial uses gradientRadius; any type other than 2 or 3
        // is drawn as linear.
        GradientDrawableBuilder builder = gradientType == 2 ? GradientDrawableBuilder.createRadial(gradientRadius)
                : gradientType == 3 ? GradientDrawableBuilder.createSweep()
                : GradientDrawableBuilder.createLinear().setAngle((float) angle);
        builder.setColors(colors).applyTo(preview);
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < slotViews.length; i++) {
            android.graphics.drawable.GradientDrawable swatch = new android.graphics.drawable.GradientDrawable();
            swatch.setColor(colors[i]);
            // The chosen swatch gets a 3 dp frame and the other one 1 dp; at density 2 that is 6
            // px against 2 px.
            swatch.setStroke(Math.round((i == selectedSlot ? 3 : 1) * density), Color.DKGRAY);
            slotViews[i].setBackground(swatch);
        }
    }
}
