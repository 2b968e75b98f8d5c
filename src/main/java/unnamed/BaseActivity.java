package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens (splash, home, editors, result screens ...). Besides AppCompatActivity
 * it only calls initView() at the end of onCreate.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /** Screens that build their views here instead of in onCreate (VideoTrimmerActivity) override it. */
    public void initView() {
    }
}
