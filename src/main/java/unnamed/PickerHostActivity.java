package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;

/**
 * Base of the design editor's picker screens (stickers, backgrounds, patterns, frames, my art):
 * hosts the screen's fragment in activity_temp, tagged with its class name, with the caller's
 * "bundle" extra as its arguments, and hands activity results (gallery, camera, crop) to it. The
 * fragment finishes the screen with the chosen item as the result.
 */
public abstract class PickerHostActivity extends BaseActivity {
    /** The fragment this screen shows. */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            Bundle arguments = getIntent().getBundleExtra("bundle");
            fragment.setArguments(arguments != null ? arguments : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layoutFHostFragment, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
