package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * The hosting activity must implement BackgroundListener, because onAttach casts it.
 */
public class BackgroundFragment extends BaseProgressFragment implements View.OnClickListener {
    public BackgroundListener listener;

    public RecyclerView recyclerView;
    public MultiTypeOptionsAdapter adapter;
    public boolean shouldLoad = true;


    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement BackgroundListener.
        listener = (BackgroundListener) activity;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_background_main, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllBg);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 0 is LinearLayoutManager's horizontal orientation.
        linearLayoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // tabs is null when the activity is not alive, and then no adapter is attached.
        ArrayList<GradientSettings> tabs = getMainTab(getActivity());
        if (tabs != null) {
            if (ActivityUtils.isActivityAlive(getActivity())) {
                FragmentActivity activity = getActivity();
                ImageLoader imageLoader = new GlideImageLoader(getActivity());
                ColorCompat.getColor(getActivity(), R.color.color_light);
                ColorCompat.getColor(getActivity(), R.color.color_dark);
                MultiTypeOptionsAdapter optionsAdapter = new MultiTypeOptionsAdapter(0);
                ArrayList items = new ArrayList();
                optionsAdapter.items = items;
                // Selection starts at -1, outside the item range.
                optionsAdapter.selectedPosition = -1;
                optionsAdapter.context = activity;
                optionsAdapter.imageLoader = imageLoader;
                items.clear();
                items.addAll(tabs);
                this.adapter = optionsAdapter;
            }
            this.adapter.attachedRecyclerView = new TaggedHolder(this, 5);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Both header buttons make the same listener call. Errors from it are printed, not passed
        // on.
        if (id == R.id.btnHeaderYes || id == R.id.btnHeaderNo) {
            try {
                listener.onHeaderAction();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    /**
     * Returns null unless the context is a live activity. Ids run 0 to 14 in list order, so each
     * id equals its position: blur, white, color and gradient first, then eleven pattern tabs.
     */
    private static ArrayList<GradientSettings> getMainTab(Context context) {
        if (!ActivityUtils.isActivityAlive(context)) {
            return null;
        }
        ArrayList<GradientSettings> arrayList = new ArrayList<>();
        arrayList.add(new GradientSettings(0, context.getString(R.string.blur_bg), R.drawable.coll_bg_blur));
        arrayList.add(new GradientSettings(1, context.getString(R.string.white), R.drawable.bg_white));
        arrayList.add(new GradientSettings(2, context.getString(R.string.color), R.drawable.coll_bg_color));
        arrayList.add(new GradientSettings(3, context.getString(R.string.gradient), R.drawable.coll_bg_gradient));
        arrayList.add(new GradientSettings(4, context.getString(R.string.abstract_ptn), R.drawable.pattern_thumb_abstract));
        arrayList.add(new GradientSettings(5, context.getString(R.string.artistic), R.drawable.pattern_thumb_artistic));
        arrayList.add(new GradientSettings(6, context.getString(R.string.dot), R.drawable.pattern_thumb_dot));
        arrayList.add(new GradientSettings(7, context.getString(R.string.emoji), R.drawable.pattern_thumb_emoji));
        arrayList.add(new GradientSettings(8, context.getString(R.string.flower), R.drawable.pattern_thumb_flower));
        arrayList.add(new GradientSettings(9, context.getString(R.string.food), R.drawable.pattern_thumb_food));
        arrayList.add(new GradientSettings(10, context.getString(R.string.love), R.drawable.pattern_thumb_love));
        arrayList.add(new GradientSettings(11, context.getString(R.string.matrix), R.drawable.pattern_thumb_matrix));
        arrayList.add(new GradientSettings(12, context.getString(R.string.mix), R.drawable.pattern_thumb_mix));
        arrayList.add(new GradientSettings(13, context.getString(R.string.pattern), R.drawable.pattern_thumb));
        arrayList.add(new GradientSettings(14, context.getString(R.string.texture), R.drawable.pattern_thumb_texture));
        return arrayList;
    }

}
