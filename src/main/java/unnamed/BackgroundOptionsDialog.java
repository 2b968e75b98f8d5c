/*
 * Bottom sheet that lets the user pick a background colour from a horizontal list loaded from the
 * colors.json asset. Each tap stores the position and colour and previews it at once through
 * listener.onBackgroundColorSelected. Confirming in background mode saves the colour in
 * ProjectConfig.pendingSaveCount, sets currentPosition to 2 and reports the position through
 * onColorModeSelected. Cancelling only dismisses.
 */
package unnamed;


import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundOptionsDialog extends NonHideableBottomSheetFragment implements View.OnClickListener {
    /**
     * May be null; each call through it is guarded.
     */
    public BackgroundListener listener;
    /**
     * Read from EXTRA_IS_BG, default false. When it is false, preselection and the confirm report
     * are skipped and only previews are sent.
     */
    public boolean isBackground = false;
    /**
     * Last tapped or preselected entry; confirm reads both position and color.
     */
    public int position;
    public int color;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.isBackground = getArguments().getBoolean("EXTRA_IS_BG", false);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View inflate = View.inflate(getContext(), R.layout.fragment_background_opt, null);
        dialog.setContentView(inflate);
        NonHideableBottomSheetFragment.configureDialog(dialog);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllBg);
        Button button = (Button) inflate.findViewById(R.id.btnHeaderYes);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.btnHeaderNo);
        TextView textView = (TextView) inflate.findViewById(R.id.txtHeaderNo);
        textView.setText(R.string.footer_header_bg_color);
        FragmentActivity activity = getActivity();
        // A tap previews the colour at once (first commit: ColorPickerAdapter → the dialog's
        // colour listener).
        ArrayList<Integer> colors = new ArrayList<>();
        // Expects {"colors":[{"rgb":"#RRGGBB"},...]}. A parse error stops the loop, but colours
        // added before it are kept, and a missing asset leaves the list empty.
        try {
            String readAssetText = readAsset(activity, "colors.json");
            JSONArray jSONArray = new JSONObject(readAssetText).getJSONArray("colors");
            for (int i = 0; i < jSONArray.length(); i++) {
                colors.add(Color.parseColor(jSONArray.getJSONObject(i).getString("rgb")));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        BackgroundOptionAdapter colorPickerAdapter = new BackgroundOptionAdapter(BackgroundOptionAdapter.COLOR, colors,
                (pos, item) -> {
                    this.position = pos;
                    // The adapter passes the tapped colour as a boxed Integer.
                    this.color = (Integer) item;
                    if (listener != null) {
                        listener.onBackgroundColorSelected(this.color);
                    }
                });
        if (this.isBackground) {
            // Preselects the stored colour (ProjectConfig.pendingSaveCount); -1 when none matches.
            colorPickerAdapter.selectedPosition = colors.indexOf(ProjectConfig.pendingSaveCount);
            this.color = ProjectConfig.pendingSaveCount;
            if (colorPickerAdapter.selectedPosition >= 0) {
                this.position = colorPickerAdapter.selectedPosition;
            }
        }
        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.setAdapter(colorPickerAdapter);
        linearLayout.setOnClickListener(this);
        button.setOnClickListener(this);
        return dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnHeaderNo) {
            try {
                dismiss();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (id == R.id.btnHeaderYes) {
            try {
                dismiss();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            BackgroundListener backgroundListener = this.listener;
            if (backgroundListener != null && this.isBackground) {
                // Saving and reporting happen only in background mode with a listener present.
                ProjectConfig.pendingSaveCount = this.color;
                ProjectConfig.currentPosition = 2;
                backgroundListener.onColorModeSelected(this.position);
            }
        }
    }

    /**
     * Reads the whole asset as UTF-8 in 8 KB chunks until read returns -1; try-with-resources
     * closes the stream on every path.
     */
    private static String readAsset(android.content.Context context, String name) throws java.io.IOException {
        try (java.io.InputStream in = context.getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
