/*
 * Shows a scrollable list of solid colors loaded from the colors.json asset and keeps the
 * highlighted entry in step with the static PermissionHelper.selectedColor. onCreateView looks up
 * the list and, outside portrait, the cancel button; onViewCreated fills the colors list, builds
 * the adapter over that same list and then calls scrollToCurrentColor. The adapter is given the
 * colors list by reference, so inserts made later by scrollToCurrentColor show up in the adapter
 * after notifyDataSetChanged. setUserVisibleHint and refreshColorSelection re-sync the selection
 * when the page becomes visible, and onDestroyView clears the view fields so those paths do
 * nothing until a new view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorBackgroundFragment extends BaseProgressFragment implements View.OnClickListener {
    /**
     * Index 0 holds null and every later entry is a packed ARGB int from Color.parseColor; the
     * adapter's items field points at this same list.
     */
    public final ArrayList colors = new ArrayList();
    public RecyclerView colorList;
    public ImageView cancelButton;
    public PlayerControls playerControls;
    public MultiTypeOptionsAdapter colorAdapter;

    public ColorBackgroundFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled; when the parent manager has a back stack entry it is
        // popped at once, and any error is printed rather than thrown.
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    this.getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("color");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_background, container, false);
        this.colorList = (RecyclerView) view.findViewById(R.id.listAllColors);
        // The cancel button is looked up only outside portrait, and onViewCreated uses the same
        // test before setting its listener, so the two conditions must stay identical or setting
        // the listener hits a null reference.
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and listener and clearing the fields lets the old views be
        // released; scrollToCurrentColor and refreshColorSelection test these fields for null, so
        // they do nothing until the view is recreated.
        if (this.colorList != null) {
            this.colorList.setAdapter(null);
            this.colorList = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            this.cancelButton.setOnClickListener(this);
        }

        ArrayList colorItems = this.colors;

        try {
            // The asset is reread on every view creation; if reading or parsing throws before the
            // clear, the previous list content stays, and if a later entry has a bad rgb string
            // the list keeps only the entries parsed before it.
            String json = ActivityUtils3.readAssetText(this.hostActivity, "colors.json");
            JSONArray colorArray = (new JSONObject(json)).getJSONArray("colors");
            colorItems.clear();
            // The first slot stays empty.
            colorItems.add(null);
            if (colorArray != null) {
                for (int i = 0; i < colorArray.length(); ++i) {
                    JSONObject colorObject = colorArray.getJSONObject(i);
                    colorItems.add(Color.parseColor(colorObject.getString("rgb")));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Setup is skipped when the host activity is not valid, which leaves colorAdapter null so
        // later selection calls return early.
        if (ActivityUtils.isContextValid(this.hostActivity)) {
            Activity activity = this.hostActivity;
            MultiTypeHandler handler = new MultiTypeHandler(this, 8);
            ContextCompat.getColor(activity, android.R.color.transparent);
            ContextCompat.getColor(this.hostActivity, R.color.color_dark);
            MultiTypeOptionsAdapter adapter = new MultiTypeOptionsAdapter(1);
            ArrayList unusedItems = new ArrayList();
            // Starts the adapter at -2, the same marker scrollToCurrentColor uses for "no selected
            // color".
            adapter.selectedPosition = -2;
            adapter.imageLoader = handler;
            adapter.context = activity;
            adapter.items = colorItems;
            this.colorAdapter = adapter;
            adapter.attachedRecyclerView = this.playerControls;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Portrait lays the colors out as a horizontal strip, any other orientation as a
            // vertical column.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }

            this.colorList.setLayoutManager(layoutManager);
            this.colorList.setAdapter(this.colorAdapter);
            this.scrollToCurrentColor();
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.refreshColorSelection();
        }

    }

    /**
     * Maps PermissionHelper.selectedColor to a selection and scroll position: -2 scrolls to the
     * start, -16777216 (0xFF000000, the int value of Color.BLACK) selects the marker -3 at the
     * start, and any other value is searched for in the list.
     */
    public final void scrollToCurrentColor() {
        ArrayList colorItems = this.colors;
        MultiTypeOptionsAdapter adapter;
        if (colorItems != null && (adapter = this.colorAdapter) != null) {
            RecyclerView recyclerView = this.colorList;
            if (recyclerView != null) {
                int selectedColor = PermissionHelper.selectedColor;
                if (selectedColor == -2) {
                    recyclerView.scrollToPosition(0);
                    this.colorAdapter.notifyDataSetChanged();
                } else if (selectedColor == -16777216) {
                    recyclerView.scrollToPosition(0);
                    this.colorAdapter.selectPosition(-3);
                    this.colorAdapter.notifyDataSetChanged();
                } else {
                    adapter.selectPosition(-2);
                    this.colorAdapter.notifyDataSetChanged();

                    // The null check skips the placeholder at index 0; the first matching entry
                    // wins, its color value itself is passed to selectPosition, and its index is
                    // scrolled into view.
                    for (int i = 0; i < colorItems.size(); ++i) {
                        if (colorItems.get(i) != null && PermissionHelper.selectedColor == (Integer) colorItems.get(i)) {
                            this.colorAdapter.selectPosition(PermissionHelper.selectedColor);
                            this.colorList.scrollToPosition(i);
                            this.colorAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    // A color not in the list takes the slot right after the empty one.
                    if (colorItems.size() > 257) {
                        // With 256 colors from the asset the list holds 257 entries; the first
                        // unknown color is inserted at index 1 (size 258), and each later unknown
                        // color replaces that slot, so the list stays at 258.
                        colorItems.remove(1);
                        colorItems.add(1, PermissionHelper.selectedColor);
                        this.colorAdapter.selectPosition(PermissionHelper.selectedColor);
                        this.colorList.scrollToPosition(1);
                        this.colorAdapter.notifyDataSetChanged();
                        return;
                    }

                    // Below 257 entries neither branch runs, so an unknown color leaves the
                    // adapter with the -2 selection set above.
                    if (colorItems.size() == 257) {
                        colorItems.add(1, PermissionHelper.selectedColor);
                        this.colorAdapter.selectPosition(PermissionHelper.selectedColor);
                        this.colorList.scrollToPosition(1);
                        this.colorAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Runs each time the page turns visible; any error is printed rather than thrown, and the
     * final notifyDataSetChanged refreshes the list after either branch.
     */
    public final void refreshColorSelection() {
        try {
            if (this.colorAdapter != null && this.colorList != null) {
                if (PermissionHelper.selectedColor != -2) {
                    this.scrollToCurrentColor();
                } else {
                    // -2 needs no lookup, so the selection is reset and the list returned to its
                    // first entry directly.
                    this.colorAdapter.selectPosition(-2);
                    this.colorList.scrollToPosition(0);
                }

                this.colorAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
