/*
 * Loads preset gradients from a JSON asset into a list, shows them in a RecyclerView through a
 * CategoryAdapter, and keeps the adapter's highlighted entry in step with the static selection
 * held in PermissionHelper. onCreateView finds the views, and onViewCreated then fills the list,
 * builds the adapter and runs scrollToSelectedGradient once. When the fragment becomes visible
 * again, refreshIfVisible repeats that sync, but only after the adapter exists. In landscape a
 * cancel button pops the fragment back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientColorFragment extends BaseProgressFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Stays null until onViewCreated builds it, so onResume and refreshIfVisible treat null as
     * "not ready yet".
     */
    public CategoryAdapter gradientAdapter = null;
    /**
     * Slot 0 holds null and presets start at index 1. The same list object is handed to the
     * adapter, so inserts and removals here show up after a notifyDataSetChanged call.
     */
    public final ArrayList colorItems = new ArrayList<>();
    public ImageView cancelButton;

    public PlayerControls dataHolder;


    @Override
    public final void onClick(View view) {

        // popBackStackImmediate pops at once rather than queueing the pop. With an empty back
        // stack nothing is popped.
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View rootView = layoutInflater.inflate(R.layout.background_gradient_fragment, viewGroup, false);
        try {
            recyclerView = rootView.findViewById(R.id.listAllFont);
            // The cancel button is looked up only in landscape and stays null in portrait, so
            // onViewCreated checks both conditions before wiring it.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                cancelButton = rootView.findViewById(R.id.btnCancel);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        return rootView;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaching the adapter lets the RecyclerView drop its item views. The gradientAdapter
            // field is kept, so onResume can still notify it.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

    }


    @Override
    public final void onDetach() {
        super.onDetach();


    }


    @Override
    public final void onResume() {
        super.onResume();
        // Items are redrawn on resume only while this preference reports enabled.
        if (AppPreferences.getInstance().isEnabled()) {
            RecyclerView.Adapter adapter = this.gradientAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        ArrayList<GradientInfo> items = this.colorItems;
        try {
            // The asset must be a JSON object whose "gradient_colors" array holds objects with
            // gradientType, isFree and a colors array.
            JSONArray gradientArray = new JSONObject(ActivityUtils3.readAssetText(this.hostActivity, "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
            items.clear();
            // Keeps position 0 as a null placeholder ahead of the presets.
            items.add(null);
            for (int i = 0; i < gradientArray.length(); i++) {
                JSONObject gradientObject = gradientArray.getJSONObject(i);
                int i2 = gradientObject.getInt("gradientType");
                int i3 = gradientObject.getInt("isFree");
                JSONArray colorArray = gradientObject.getJSONArray("colors");
                ArrayList colorValues = new ArrayList();
                for (int i4 = 0; i4 < colorArray.length(); i4++) {
                    // Color.parseColor throws on a malformed string. That exception jumps to the
                    // outer catch and stops loading, so items keeps only the entries added before
                    // the bad one.
                    colorValues.add(Color.parseColor(ActivityUtils.normalizeColor(colorArray.get(i4).toString())));
                }
                GradientInfo gradientInfo = new GradientInfo();
                gradientInfo.setGradientType(Integer.valueOf(i2));
                gradientInfo.setIsFree(Integer.valueOf(i3));
                // Every preset gets angle 0 and radius 100. scrollToSelectedGradient relies on
                // these, so a selection matches a preset only if its angle or radius equals these
                // defaults.
                gradientInfo.setAngle(Float.valueOf(0.0f));
                gradientInfo.setGradientRadius(Float.valueOf(100.0f));
                int size = colorValues.size();
                int[] colors = new int[size];
                for (int i5 = 0; i5 < size; i5++) {
                    colors[i5] = ((Integer) colorValues.get(i5));
                }
                gradientInfo.setColorList(ActivityUtils.copyColors(colors));
                items.add(gradientInfo);
            }
            items.size();


        } catch (Throwable th) {
            th.printStackTrace();
        }

        Activity activity = this.hostActivity;
        // The fields are filled by hand after construction. The adapter shares the items list
        // rather than receiving a copy.
        CategoryAdapter obGradientListAdapter = new CategoryAdapter(1);
        obGradientListAdapter.selectionState = -2;
        new ArrayList();
        obGradientListAdapter.context = activity;
        obGradientListAdapter.items = items;
        gradientAdapter = obGradientListAdapter;
        obGradientListAdapter.clickListener = new MultiTypeHandler(this, 9);
        // Pre-highlights the shared selection before the adapter is attached, so the first draw
        // already shows it.
        GradientInfo selectedGradient = PermissionHelper.selectedGradient;
        if (selectedGradient != null) {
            obGradientListAdapter.selectGradient(selectedGradient);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Portrait lays the list out as a horizontal strip; landscape lays it out as a vertical
        // column.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(gradientAdapter);

        scrollToSelectedGradient();
    }


    @Override
    public final void setUserVisibleHint(boolean z) {
        // Re-syncs the selection only when the fragment becomes visible, not when it is hidden.
        super.setUserVisibleHint(z);
        if (z) {
            refreshIfVisible();
        }
    }




    public final void scrollToSelectedGradient() {

        // If the shared colour equals -16777216, the list scrolls to the top, selectionState
        // becomes -3 and the gradient selection is cleared without any search.
        if (PermissionHelper.selectedColor == -16777216) {
            recyclerView.scrollToPosition(0); // Scroll to top

            gradientAdapter.selectionState = -3;
            gradientAdapter.selectGradient(null);
            gradientAdapter.notifyDataSetChanged();
            return;
        }

        gradientAdapter.selectionState = -2;
        gradientAdapter.notifyDataSetChanged();

        ArrayList<GradientInfo> gradients = this.colorItems;
        if (gradients != null && gradientAdapter != null && recyclerView != null) {
            ArrayList<GradientInfo> items = gradients;
            boolean gradientFound = false;
            if (PermissionHelper.selectedGradient != null) {
                items.size();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) == null) continue;
                    GradientInfo selected = PermissionHelper.selectedGradient;
                    // A match needs more than one colour, equal colour arrays element by element,
                    // and the same gradient type.
                    if (selected != null && selected.getColorList().length > 1 &&
                            items.get(i) != null &&
                            Arrays.equals(PermissionHelper.selectedGradient.getColorList(), items.get(i).getColorList()) &&
                            PermissionHelper.selectedGradient.getGradientType() == items.get(i).getGradientType()) {

                        // Type 1 compares radius and every other type compares angle. For example,
                        // a type 0 selection with angle 45 never matches a preset, because presets
                        // carry angle 0.
                        if (PermissionHelper.selectedGradient.getGradientType() == 1) {
                            gradientFound = PermissionHelper.selectedGradient.getGradientRadius().equals(items.get(i).getGradientRadius());
                        } else {
                            gradientFound = PermissionHelper.selectedGradient.getAngle().equals(items.get(i).getAngle());
                        }

                        if (gradientFound) {
                            gradientAdapter.selectGradient(PermissionHelper.selectedGradient);
                            recyclerView.scrollToPosition(i);
                            gradientAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                // Selected gradient is not in the list: show it at position 1, replacing an earlier custom entry
                if (!gradientFound) {
                    // When no preset matches, a list above 51 entries has position 1 replaced, and
                    // a list of exactly 51 has the selection inserted at 1, growing it to 52 and
                    // shifting the old entry to 2. Below 51 nothing is inserted and nothing is
                    // scrolled.
                    if (items.size() > 51) {
                        items.remove(1);
                        items.add(1, PermissionHelper.selectedGradient);
                        gradientAdapter.selectGradient(PermissionHelper.selectedGradient);
                        recyclerView.scrollToPosition(1);
                        gradientAdapter.notifyDataSetChanged();

                        return;
                    } else if (items.size() == 51) {
                        items.add(1, PermissionHelper.selectedGradient);
                        gradientAdapter.selectGradient(PermissionHelper.selectedGradient);
                        recyclerView.scrollToPosition(1);
                        gradientAdapter.notifyDataSetChanged();
                        return;
                    }
                }

            } else {
                // With no shared gradient, a list above 51 entries drops position 1, and the
                // highlight is cleared in both branches.
                if (items.size() > 51) {
                    items.remove(1);
                    gradientAdapter.selectGradient(null);
                    gradientAdapter.notifyDataSetChanged();
                } else {
                    gradientAdapter.selectGradient(null);
                    gradientAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    public final void refreshIfVisible() {
        // Any exception thrown during the sync is printed and swallowed. The sync is skipped until
        // onViewCreated has built the adapter.
        try {
            Objects.toString(PermissionHelper.selectedGradient);
            if (gradientAdapter != null) {
                scrollToSelectedGradient();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
