/*
 * Fragment that shows a list of colors with a cancel button and a color-picker button, and reports
 * user actions to a PlayerControls listener. onAttach stores the host activity and onCreateView
 * inflates the layout and finds its views. onViewCreated then wires the clicks and fills the
 * RecyclerView from ArgChecks.colorList, so it relies on both earlier steps. Either cancel button
 * notifies the listener and pops the back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

public class ColorPickerFragment2 extends BaseProgressFragment implements View.OnClickListener {
    public Activity activity;
    public ImageView cancelButton;
    public RecyclerView fontList;
    public PlayerControls listener;
    public ImageView pickerButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onViewCreated, which uses it to resolve colors and to read the screen
        // orientation.
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // btnCancel and btnLandCancel both fall through to the closing code after this block.
        // btnColorPicker only notifies the listener, and any other id is ignored.
        if (id != R.id.btnCancel) {
            if (id == R.id.btnColorPicker) {
                PlayerControls listener = this.listener;
                if (listener != null) {
                    listener.onColorPickerClick();
                    return;
                }
                return;
            }
            if (id != R.id.btnLandCancel) {
                return;
            }
        }
        PlayerControls listener2 = this.listener;
        if (listener2 != null) {
            listener2.onColorPanelClosed();
        }
        // Pops the top entry only when this fragment's manager has one; anything thrown by the pop
        // is printed rather than propagated.
        try {
            androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                getChildFragmentManager().getBackStackEntryCount();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.background_color_fragment_new, group, false);
        this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        this.fontList = (RecyclerView) view.findViewById(R.id.listAllFont);
        this.pickerButton = (ImageView) view.findViewById(R.id.btnColorPicker);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.cancelButton.setOnClickListener(this);
        this.pickerButton.setOnClickListener(this);
        Activity activity = this.activity;
        DispatchHolder dispatchHolder = new DispatchHolder(this, 9);
        // The adapter gets transparent and color_dark as its two colors, plus a DispatchHolder
        // built with this fragment and 9.
        ColorAdapter adapter = new ColorAdapter(activity, dispatchHolder, ContextCompat.getColor(activity, android.R.color.transparent), ContextCompat.getColor(this.activity, R.color.color_dark));
        adapter.setColors(ArgChecks.colorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Portrait lays the colors out in a horizontal row, landscape in a vertical column.
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        this.fontList.setLayoutManager(linearLayoutManager);
        this.fontList.setAdapter(adapter);
    }
}
