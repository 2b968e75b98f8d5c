/*
 * Shows a bottom sheet with a horizontal list of background patterns for one background option,
 * whose index arrives in the fragment arguments. onAttach takes the host context as the
 * BackgroundListener. onCreateDialog builds the list, and each tap sends the pattern to the host
 * and remembers its position. The yes button stores the option index and chosen position in
 * ProjectConfig and reports the position. Both buttons dismiss the sheet and, when notifyOnDismiss
 * is set, ask the host to reset its tab.
 */
package unnamed;


import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class BackgroundOptionDialogFragment extends NonHideableBottomSheetFragment
        implements View.OnClickListener {

    public final boolean applyChoice = true;
    public BackgroundListener callback;
    public RecyclerView recyclerView;
    public boolean notifyOnDismiss;
    public int selectedIndex;
    public int selectedOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to -1 when the argument is missing, which makes bgOption negative below so
            // the list stays empty.
            selectedIndex = bundle.getInt("EXTRA_BG_OPT_INDEX", -1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BackgroundListener, otherwise this cast throws
        // ClassCastException while attaching.
        callback = (BackgroundListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        //inflate custom layout
        View contentView = View.inflate(getContext(), R.layout.fragment_background_opt, null);
        dialog.setContentView(contentView);
        NonHideableBottomSheetFragment.configureDialog(dialog);

        //setup UI
        recyclerView = (RecyclerView) contentView.findViewById(R.id.listAllBg);

        Button yesButton = (Button) contentView.findViewById(R.id.btnHeaderYes);
        LinearLayout noButton = (LinearLayout) contentView.findViewById(R.id.btnHeaderNo);
        TextView label = (TextView) contentView.findViewById(R.id.txtHeaderNo);

        label.setText(R.string.footer_header_bg_pattern);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager
                .setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView
                .setLayoutManager(layoutManager);

        // Any failure while building the list is only logged, so the sheet still opens with both
        // buttons wired, possibly showing an empty list.
        try {
            if (ActivityUtils.isActivityAlive(getActivity())) {
                // Pattern rows start at option index 4: selectedIndex 6 reads
                // GradientSettings.patterns[2], while 2 gives -2 and no items.
                int bgOption = this.selectedIndex - 4;
                ArrayList imageItems = new ArrayList<>();
                if (bgOption >= 0) {
                    int[] patternList = GradientSettings.patterns[bgOption];
                    for (int j : patternList) {
                        GradientSettings item = new GradientSettings();
                        item.position = j;
                        imageItems.add(item);
                    }
                }
                // A tap previews the pattern at once (first commit: ClickDispatcher kind 2).
                BackgroundOptionAdapter bgListAdapter = new BackgroundOptionAdapter(BackgroundOptionAdapter.PATTERN, imageItems,
                        (position, item) -> {
                            selectedOption = position;
                            if (callback != null) {
                                callback.onPatternSelected(position, (GradientSettings) item);
                            }
                        });
                // Reopening the option that was last applied restores its highlighted entry. The
                // stored sub-index may be -1, so selectedOption is clamped to 0 for the yes
                // button.
                if (ProjectConfig.currentPosition == this.selectedIndex) {
                    bgListAdapter.selectedPosition = ProjectConfig.selectedSubIndex;
                    selectedOption = Math.max(ProjectConfig.selectedSubIndex, 0);
                }
                recyclerView.setAdapter(bgListAdapter);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        //action button
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHeaderYes:
                try {
                    // A failing dismiss is logged and swallowed so the callback below still runs.
                    dismiss();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (this.callback != null) {
                    if (applyChoice) {
                        // applyChoice is final and true, so the yes path always commits the option
                        // and sub-index to ProjectConfig before notifying the host.
                        ProjectConfig.currentPosition = this.selectedIndex;
                        ProjectConfig.selectedSubIndex = selectedOption;
                        this.callback.onPatternIndexSelected(selectedOption);
                    }
                    if (this.notifyOnDismiss) {
                        this.callback.resetTabToPrevPos();
                    }
                }
                break;

            case R.id.btnHeaderNo:
                try {
                    dismiss();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // The cancel path leaves ProjectConfig untouched and does not undo previews
                // already sent by taps.
                if (this.callback != null && notifyOnDismiss) {
                    this.callback.resetTabToPrevPos();
                }
                break;
        }
    }
}
