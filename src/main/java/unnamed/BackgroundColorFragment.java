/*
 * Shows a scrollable list of colors through ColorAdapter, highlighting the color held in the
 * shared static ArgChecks.selectedColor. A picker button calls the listener's onTextMenuRequested,
 * and outside portrait a close button pops the back stack. Views are looked up in onCreateView and
 * wired in onViewCreated, where the adapter is also built, so onViewCreated depends on those
 * lookups. The selection is re-read whenever the fragment becomes visible, and views, adapter,
 * activity and listener are released in onDestroyView, onDestroy and onDetach.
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

import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

public class BackgroundColorFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView colorsRecyclerView;
    /**
     * Only checked and cleared in this class; the picker click does nothing while it is null.
     */
    public PlayerControls colorSelectListener;
    public ColorAdapter colorsAdapter;
    /**
     * closeButton is looked up only outside portrait and stays null in portrait.
     */
    public ImageView closeButton, pickerButton;
    public Activity activity;

    @Override
    public final void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnCancel) {

            closeFragment();
        } else if (id == R.id.btnColorPicker) {

            if (colorSelectListener != null) {
                colorSelectListener.onTextMenuRequested();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the base class's hostActivity once super.onAttach has run; onViewCreated uses it
        // to build the adapter and read resources.
        this.activity = hostActivity;
    }

    /**
     * Pops the fragment's own manager immediately when it has back-stack entries; otherwise
     * nothing is popped. Any Throwable is printed and not rethrown.
     */
    public final void closeFragment() {

        try {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                getChildFragmentManager().getBackStackEntryCount();
            }
        } catch (Throwable e) {

            e.printStackTrace();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {

            arguments.getString("color");

        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_color_fragment, container, false);

        colorsRecyclerView = (RecyclerView) view.findViewById(R.id.listAllFont);
        pickerButton = (ImageView) view.findViewById(R.id.btnColorPicker);

        if (!(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {

            closeButton = (ImageView) view.findViewById(R.id.btnCancel);
        }

        return view;

    }

    /**
     * Detaches the adapter and click listeners and drops the view references, so nothing holds the
     * destroyed views; onViewCreated builds a new adapter for the next view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (colorsRecyclerView != null) {

            colorsRecyclerView.setAdapter(null);
            colorsRecyclerView = null;
        }

        if (pickerButton != null) {

            pickerButton.setOnClickListener(null);
            pickerButton = null;
        }

        if (closeButton != null) {

            closeButton.setOnClickListener(null);
            closeButton = null;
        }

        if (colorsAdapter != null) {

            colorsAdapter = null;
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (activity != null) {

            activity = null;
        }

        if (colorSelectListener != null) {

            colorSelectListener = null;
        }


    }

    /**
     * Refreshes only on becoming visible; before onViewCreated the adapter is null and
     * refreshAdapter does nothing.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            refreshAdapter();
        }
    }

    /**
     * Re-reads the shared selected color and redraws every row; failures are printed and
     * swallowed.
     */
    public final void refreshAdapter() {
        try {

            if (colorsAdapter != null) {

                colorsAdapter.setSelectedColor(ArgChecks.selectedColor);
                colorsAdapter.notifyDataSetChanged();
            }

        } catch (Throwable e) {

            e.printStackTrace();

        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (activity != null) {

            activity = null;
        }

        if (colorSelectListener != null) {

            colorSelectListener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This check must match the one in onCreateView, since closeButton is only found outside
        // portrait and would be null here otherwise.
        if (!(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {

            closeButton.setOnClickListener(this);
        }

        pickerButton.setOnClickListener(this);

        // Colors resolve through activity, so this needs onAttach to have set it; a null activity
        // here fails.
        colorsAdapter = new ColorAdapter(activity, new AppUtilHolder(this, 11), ContextCompat.getColor(activity, android.R.color.transparent), ContextCompat.getColor(activity, R.color.color_dark));

        colorsAdapter.setSelectedColor(ArgChecks.selectedColor);
        colorsAdapter.setSelectedColor(ArgChecks.selectedColor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Portrait shows the colors as a horizontal strip, any other orientation as a vertical
        // list.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        } else {

            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }


        colorsRecyclerView.setLayoutManager(linearLayoutManager);
        colorsRecyclerView.setAdapter(colorsAdapter);


    }
}
