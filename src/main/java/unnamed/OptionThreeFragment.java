/*
 * The About screen, built in code as a centred vertical column with the app name above the
 * installed version name. The view is built in onCreateView; the toolbar title is set in
 * onViewCreated, once the view exists.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "About us" screen, value 3 of BaseFragmentActivity (Settings → About us): the app's name and
 * installed version.
 */
public class OptionThreeFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24dp of padding, converted to pixels with the screen density (48px at density 2.0).
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView nameView = new TextView(inflater.getContext());
        // Takes the app_name string through that library's generated R class.
        nameView.setText(com.karumi.dexter.R.string.app_name);
        nameView.setTextSize(22);
        nameView.setGravity(Gravity.CENTER);
        layout.addView(nameView);

        TextView versionView = new TextView(inflater.getContext());
        versionView.setGravity(Gravity.CENTER);
        // If the version cannot be read this shows just "Version ".
        versionView.setText("Version " + versionName());
        layout.addView(versionView);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("About us");
    }

    /**
     * Asks the package manager for this package's own info. Both a null versionName and any
     * exception during the lookup give "", so the screen always has text to show.
     */
    public final String versionName() {
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            return "";
        }
    }
}
