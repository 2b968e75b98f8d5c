/*
 * Presents a bottom sheet with a horizontal list of preset gradient backgrounds and commits the
 * chosen one to the host activity. A tap on a gradient records its position and tells the listener
 * at once. The Yes header stores that position in ProjectConfig.selectedIndex and reports it
 * again, while the No header only closes the sheet and, when confirmOnNo is set, asks the host to
 * restore its previous tab. The host activity must implement BackgroundListener, since onAttach
 * casts the context to it.
 */
package unnamed;


import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import java.util.List;

public class BackgroundOptionDialog extends NonHideableBottomSheetFragment implements View.OnClickListener {

    /**
     * Always true, so the Yes branch always stores and reports the selection.
     */
    public final boolean allowSelection = true;
    public BackgroundListener listener;
    public RecyclerView optionsView;
    /**
     * Never set in this class; while false, No closes the sheet without calling resetTabToPrevPos.
     */
    public boolean confirmOnNo;
    /**
     * Position last tapped in the list, or the stored ProjectConfig value when one exists; it
     * stays 0 when nothing is stored and nothing is tapped, so Yes then commits the first
     * gradient.
     */
    public int selectedIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity without BackgroundListener makes this cast throw ClassCastException when
        // the fragment attaches.
        listener = (BackgroundListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHeaderNo:

                // Dismissal comes first and its failure is only printed, so the listener calls
                // below still run even if the sheet could not be closed.
                try {
                    dismiss();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                BackgroundListener listener = this.listener;
                if (listener == null || !confirmOnNo) {
                    break;
                }
                listener.resetTabToPrevPos();
                break;

            case R.id.btnHeaderYes:
                try {
                    dismiss();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                BackgroundListener listener2 = this.listener;
                if (listener2 == null) {
                    break;
                }
                if (allowSelection) {
                    // The index is written to the shared config before the callback, so a listener
                    // reading ProjectConfig.selectedIndex sees the new value; resetTabToPrevPos
                    // then runs after every confirmed choice.
                    ProjectConfig.selectedIndex = selectedIndex;
                    listener2.onGradientIndexSelected(selectedIndex);
                }
                this.listener.resetTabToPrevPos();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_background_opt, null);
        dialog.setContentView(view);
        // Applies the shared non-hideable setup from the parent class to this dialog.
        NonHideableBottomSheetFragment.configureDialog(dialog);
        this.optionsView = view.findViewById(R.id.listAllBg);
        Button btnYes = view.findViewById(R.id.btnHeaderYes);
        LinearLayout btnNo = view.findViewById(R.id.btnHeaderNo);
        ((TextView) view.findViewById(R.id.txtHeaderNo)).setText(R.string.footer_header_bg_gradient);

        FragmentActivity activity = getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation so the swatches scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.optionsView.setLayoutManager(layoutManager);

        // Twenty-three presets, each an orientation with two or three colours. The list position
        // doubles as the index stored in ProjectConfig, so reordering or removing entries changes
        // which gradient a saved index selects.
        List<Object> data = new ArrayList<>();
        data.add(new GradientSettings(GradientDrawable.Orientation.BL_TR, new int[]{Color.parseColor("#EAF599"), Color.parseColor("#7BF6F5")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#63C1FE"), Color.parseColor("#FBC1F2")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#6FE9D3"), Color.parseColor("#9082E6")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#FED3FE"), Color.parseColor("#FBCBBF")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#9DF1EC"), Color.parseColor("#4ACBC3")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#FFB983"), Color.parseColor("#FE6DE5")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#C9FEBE"), Color.parseColor("#FEADBA")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FA7491"), Color.parseColor("#FF9A88")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FD7096"), Color.parseColor("#FEE331")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#00A9C1"), Color.parseColor("#E6F97E")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#19D2E5"), Color.parseColor("#4326CA")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#FCAC39"), Color.parseColor("#FF4A86")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#FECF08"), Color.parseColor("#FE18BD")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#31D9FF"), Color.parseColor("#F08887"), Color.parseColor("#FF5E4F")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#42C14A"), Color.parseColor("#00AB81"), Color.parseColor("#003B8E")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#004ABF"), Color.parseColor("#CB33A5"), Color.parseColor("#F76061")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.BL_TR, new int[]{Color.parseColor("#9BEFE1"), Color.parseColor("#4925F4")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.BL_TR, new int[]{Color.parseColor("#FF7BF5"), Color.parseColor("#5A86FF")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#FAC8FC"), Color.parseColor("#D100E0")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#36D08E"), Color.parseColor("#C8E077"), Color.parseColor("#FF54CE")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#8977EB"), Color.parseColor("#35F4FB"), Color.parseColor("#F5FE7E")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#634EF4"), Color.parseColor("#EBC7FA"), Color.parseColor("#5FE9C9")}));
        data.add(new GradientSettings(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#6DCDD0"), Color.parseColor("#BDD7B9"), Color.parseColor("#FFA86D")}));

        // Highlights the previously stored choice (ProjectConfig.selectedIndex, -1 none). A tap
        // previews the gradient at once (first commit: ClickDispatcher kind 0).
        BackgroundOptionAdapter adapter = new BackgroundOptionAdapter(BackgroundOptionAdapter.GRADIENT, data,
                (position, item) -> {
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onGradientSelected(position, (GradientSettings) item);
                    }
                });
        // A stored index is both highlighted in the adapter and copied to selectedIndex, so
        // pressing Yes without a new tap commits the same gradient again.
        adapter.selectedPosition = ProjectConfig.selectedIndex;
        if (ProjectConfig.selectedIndex >= 0) {
            selectedIndex = ProjectConfig.selectedIndex;
        }
        this.optionsView.setAdapter(adapter);

        // Both headers route to onClick, which tells them apart by view id.
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);

        return dialog;
    }
}
