package unnamed;

import android.os.Bundle;

/**
 * Base of the gallery picker screen: the screen names its layout and gets it set as the content
 * view before its own onCreate code runs.
 */
public abstract class PickerBaseActivity extends BaseActivity {
    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
