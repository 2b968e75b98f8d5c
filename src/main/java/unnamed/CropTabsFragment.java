/*
 * Crop panel fragment. In portrait it fills a non-swipeable pager with two tabs, a rotation
 * control and a size control, both given the same CropActionListener, and links the pager to a
 * TabLayout. The adapter is made in onAttach, the views are found in onCreateView and the tabs are
 * added in onViewCreated. So listener must be set before the view is created for the tab fragments
 * to get it. onDestroy detaches listeners and clears every reference.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.digitalmarketing.slideshowmaker.R;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

public class CropTabsFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    public CropActionListener listener;
    public ObCShapeNonSwipeableViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter4 adapter;
    public MaterialButton cancelButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the child fragment manager, so the tab fragments belong to this fragment and not to
        // the host.
        adapter = new TabPagerAdapter4(getChildFragmentManager(), 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In any other orientation the pager gets no
        // adapter and no tabs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Any exception while building the tabs is printed and then ignored; the listeners
            // below are still set.
            try {
                // Tab setup is skipped if there is no adapter yet or the layout has no pager.
                if (adapter != null && viewPager != null) {
                    CropActionListener cropActionListener = listener;
                    RotationControlFragment rotationControlFragment = new RotationControlFragment();
                    rotationControlFragment.listener = cropActionListener;
                    String  description = getString(R.string.ob_cs_rotate);
                    // fragments and titles are added to together, so they stay in step: rotation
                    // is at index 0 and size at index 1.
                    adapter.fragments.add(rotationControlFragment);
                    adapter.titles.add(description);

                    TabPagerAdapter4 tabPagerAdapter4 = adapter;
                    CropActionListener cropActionListener2 = listener;
                    ZoomControlFragment2 zoomControlFragment = new ZoomControlFragment2();
                    zoomControlFragment.listener = cropActionListener2;
                    String description2 = getString(R.string.ob_cs_size);
                    tabPagerAdapter4.fragments.add(zoomControlFragment);
                    tabPagerAdapter4.titles.add(description2);
                    // The adapter must be set first, because setupWithViewPager builds the tabs
                    // from the pager's current adapter.
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (tabLayout != null) {
            // Set whenever the tab layout exists, including in landscape, where no tabs are added.
            tabLayout.setOnTabSelectedListener(new TabSelectionListener2());
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Only finds the views here; the tab content is added later, in onViewCreated.
        View inflate = inflater.inflate(R.layout.ob_cs_sub_fragment_new, container, false);
        viewPager = inflate.findViewById(R.id.viewpager);
        tabLayout = inflate.findViewById(R.id.tabLayout);
        cancelButton = inflate.findViewById(R.id.btnCancel);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each field is checked for null first, because the views stay null if onCreateView never
        // ran.
        if (adapter != null) {
            adapter = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            // The listener is the hosting screen; cancel closes this panel there
            if (listener != null) {
                listener.removeCropFragment();
            }
            try {
                // Uses the manager this fragment was added to, not the child manager. It pops one
                // entry there if the stack has any; otherwise it only logs the child manager's
                // count.
                androidx.fragment.app.FragmentManager supportFragmentManager = getFragmentManager();
                if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {
                    Log.println(Log.INFO, "wO", "Remove Fragment : " + supportFragmentManager.popBackStackImmediate());
                } else {
                    Log.println(Log.INFO, "wO", "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
                }
            } catch (Throwable th) {
                // Any failure while popping is printed and then ignored.
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
