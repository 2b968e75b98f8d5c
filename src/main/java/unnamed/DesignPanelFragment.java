package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the design editor's tool panels (design_editor_panel): a row of action buttons over
 * tabbed pages; each panel adds its actions and pages. editor is set by the editor that opens it.
 */
public abstract class DesignPanelFragment extends BaseFragment {
    public EditorFragment2 editor;
    public TabPagerAdapter4 pagerAdapter;
    public LinearLayout actionsRow;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /** Adds the panel's buttons (addAction) and pages (pagerAdapter.addFragment). */
    protected abstract void buildPanel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.design_editor_panel, container, false);
        actionsRow = view.findViewById(R.id.panelActions);
        tabLayout = view.findViewById(R.id.panelTabs);
        viewPager = view.findViewById(R.id.panelPager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new TabPagerAdapter4(getChildFragmentManager(), 0);
        buildPanel();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected final void addAction(int labelRes, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(labelRes);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        actionsRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
    }

    /** New arguments while the panel is open (another sticker was selected). */
    public void updateArguments(Bundle bundle) {
        updateFromBundle(bundle);
    }

    /** Takes the selected item's values from the bundle. */
    public abstract void updateFromBundle(Bundle bundle);
}
