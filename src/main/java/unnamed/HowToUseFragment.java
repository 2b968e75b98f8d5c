/*
 * Shows two child fragments, each with a title, in a pager under a tab strip. onCreateView
 * inflates the layout and links the tabs to the pager, and onViewCreated fills the adapter and
 * attaches it. onDestroyView releases the adapter, the pager and the tabs so that none outlive the
 * view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.ui.view.MyViewPager;

public class HowToUseFragment extends BaseFragment2 implements View.OnClickListener {
    private TabLayout tabLayout;
    private MyViewPager viewPager;
    FragmentTabAdapter adapter;
    private String TAG = "HowToUseFragment";

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.how_to_use_feature);
        setToolbarTitleBold();
        removeToolBarElevation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_to_use, container, false);

        viewPager = (MyViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // No adapter is set yet; TabLayout watches the pager and rebuilds its tabs when
        // onViewCreated calls setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.TAG != null) {
            this.TAG = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null) {
            this.adapter = null;
        }
        // Detaching the adapter and clearing the tab listeners before dropping the references
        // stops the old views from keeping this fragment's adapter and listener reachable.
        if (this.viewPager != null) {
            this.viewPager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.tabLayout != null) {
            this.tabLayout.clearOnTabSelectedListeners();
            this.tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = this.viewPager;
        // When the activity is gone or the fragment is detached, no pages are built and the pager
        // stays empty.
        if (ActivityUtils.isActivityValid(getActivity()) && isAdded()) {
            this.adapter = new FragmentTabAdapter(getChildFragmentManager());
            if (viewPager != null) {
                try {

                    LoadMoreController toolsFragment = new LoadMoreController();
                    String toolsTitle = getString(R.string.learn_tools);
                    // Fragments and titles are appended in pairs, so position 0 holds the first
                    // fragment and its title, and position 1 the second.
                    this.adapter.fragments.add(toolsFragment);
                    this.adapter.titles.add(toolsTitle);

                    DesignFragment designFragment = new DesignFragment();
                    String designTitle = getString(R.string.learn_design);
                    this.adapter.fragments.add(designFragment);
                    this.adapter.titles.add(designTitle);

                    viewPager.setAdapter(this.adapter);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on each view creation, even when no pages were built; clearOnTabSelectedListeners
        // in onDestroyView keeps listeners from piling up.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    }
}
