/*
 * Shows a horizontal list of aspect ratios parsed with Gson from the asset "ratio_custom.json".
 * The hosting Activity must implement RatioListener. Choices come back from the adapter through
 * onRatioChanged and are forwarded to that activity. The entry whose number equals
 * PermissionHelper.selectedRatioNo is highlighted and scrolled to, both when the view is created
 * and whenever the fragment becomes visible. onDestroy clears the lists and drops all view and
 * adapter references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RatioFragment extends BaseProgressFragment implements RatioListener {
    /**
     * Replaced in onViewCreated by the parsed list. That list is null if the JSON lacks the key.
     */
    public ArrayList<OverlayElement> customRatios;
    public Gson gson;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SlideShowJson ratioData;
    public ArrayList ratioItems;
    public ArrayList ratioOptions;
    public RatioAdapter adapter;
    /**
     * The attached Activity, cast in onAttach.
     */
    public RatioListener listener;

    @Override
    public final void onRatioChanged(float ratioX, float ratioY, int index) {
        RatioListener listener = this.listener;
        if (listener != null) {
            listener.onRatioChanged(ratioX, ratioY, index);
        }
    }

    public RatioFragment() {
        super();
        ArrayList old = new ArrayList();
        this.customRatios = old;
        this.ratioItems = new ArrayList();
        this.ratioOptions = new ArrayList();
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement RatioListener.
        this.listener = (RatioListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onViewCreated runs, which is why the parse there checks gson for null.
        this.gson = new Gson();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view1 = inflater.inflate(R.layout.fragment_ratio, container, false);
        // Later steps use recyclerView without a null check, so the layout must contain
        // listAllRatio.
        this.recyclerView = (RecyclerView) view1.findViewById(R.id.listAllRatio);
        return view1;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.recyclerView != null) {
            this.recyclerView = null;
        }

        if (this.layoutManager != null) {
            this.layoutManager = null;
        }

        if (this.ratioData != null) {
            this.ratioData = null;
        }

        // Each list is cleared before it is dropped. customRatios is the same list given to the
        // adapter as items, so clearing it also empties the adapter's data.
        if (this.ratioItems != null) {
            this.ratioItems.clear();
            this.ratioItems = null;
        }

        if (this.ratioOptions != null) {
            this.ratioOptions.clear();
            this.ratioOptions = null;
        }

        if (this.adapter != null) {
            this.adapter = null;
        }

        if (this.customRatios != null) {
            this.customRatios.clear();
            this.customRatios = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<OverlayElement> customRatio;
        if (ActivityUtils.isAlive(this.hostActivity) && this.gson != null) {
            String json = BaseUtils.readAssetContent(this.hostActivity, "ratio_custom.json");

            RatioListConfig config = this.gson.fromJson(json, RatioListConfig.class);
            if (config.getCustomRatio() != null) {
                config.getCustomRatio().size();
            }

            customRatio = config.getCustomRatio();
        } else {
            // When the activity is gone, an empty list makes the later selection loop run zero
            // times.
            customRatio = new ArrayList<>();
        }
        this.customRatios = customRatio;

        // Horizontal and not reversed.
        this.layoutManager = new LinearLayoutManager(this.hostActivity, LinearLayoutManager.HORIZONTAL, false);

        this.recyclerView.setLayoutManager(this.layoutManager);


        if (ActivityUtils.isAlive(this.hostActivity) && this.recyclerView != null) {
            Activity hostActivity = this.hostActivity;
            GlideImageLoader imageLoader = new GlideImageLoader(hostActivity);
            ArrayList ratios = this.customRatios;
            RatioAdapter ratioAdapter = new RatioAdapter();
            new ArrayList<>();
            // -1 means nothing is highlighted until scrollToSelectedRatio finds a match.
            ratioAdapter.selectedPosition = -1;
            ratioAdapter.isSelectable = true;
            ratioAdapter.imageLoader = imageLoader;
            ratioAdapter.context = hostActivity;
            ratioAdapter.items = ratios;
            this.adapter = ratioAdapter;
            // The adapter reports choices back through onRatioChanged.
            ratioAdapter.listener = this;
            this.recyclerView.setAdapter(ratioAdapter);
        }

        // Runs after the adapter is attached, so the highlight can be applied immediately.
        this.scrollToSelectedRatio();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.scrollToSelectedRatio();
        }

    }

    public final void scrollToSelectedRatio() {
        int selectedNo = PermissionHelper.selectedRatioNo;

        try {
            RatioAdapter adapter = this.adapter;
            if (adapter != null && this.recyclerView != null) {

                // If several entries share the number, the last one wins. For numbers [3, 5, 5]
                // and a selected 5, index 2 is chosen. With no match, the list scrolls to 0 and
                // the highlight is -1.
                int position = 0;
                int selectedIndex = -1;
                for (int index = 0; index < this.customRatios.size(); index++) {
                    if (this.customRatios.get(index) != null && (this.customRatios.get(index).getNo() != null) && (this.customRatios.get(index).getNo().intValue() == selectedNo)) {
                        position = index;
                        selectedIndex = index;
                    }
                }
                // selectedPosition receives the list index of the matching ratio number, or -1.
                adapter.selectedPosition = selectedIndex;
                adapter.notifyDataSetChanged();
                this.adapter.notifyDataSetChanged();

                this.recyclerView.scrollToPosition(position);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
